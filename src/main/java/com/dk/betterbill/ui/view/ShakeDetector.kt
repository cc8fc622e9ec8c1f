/*
 * Turns accelerometer readings into one trigger callback that fires after the device has been
 * shaken and then held still for more than 500 ms. A single shared instance is built by
 * getInstance. start registers that instance with the SensorManager and stop unregisters it.
 * onSensorChanged runs a small state machine over successive samples, keeping the previous
 * whole-number axis values and the time the movement last settled. stop also drops the listener,
 * so setListener must be called again after a restart.
 */
package com.dk.betterbill.ui.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.util.Calendar

/**
 * Senses accelerometer shake gesture and triggers when it happens.
 */
class ShakeDetector private constructor(context: Context) : SensorEventListener {
    private val sensorManager: SensorManager
    private val accelerometer: Sensor?
    private var listener: TriggerListener? = null

    private var suppressed: Boolean = false

    /**
     * 0 means no previous sample yet, 1 means the last comparison was calm, and 2 means the last
     * sample moved past the threshold.
     */
    private var state: Int = 0
    /**
     * Set when movement settles after a shake; cleared when the trigger fires or the state is
     * reset.
     */
    private var pendingTrigger: Boolean = false
    /**
     * Holds the time of the first sample or of the moment movement last settled; the 500 ms quiet
     * period is measured from it.
     */
    private var lastTriggerMillis: Long = 0

    /**
     * Previous sample's axis values, truncated to whole numbers, used to measure movement between
     * samples.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var lastZ: Int = 0
    private var sampleTime: Calendar? = null

    private var phase: Int = 1

    private var listening: Boolean = false

    init {
        this.sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * State 0 makes the next sample only a baseline, so a stale sample is never compared with a
     * fresh one.
     */
    private fun resetState() {
        this.state = 0
        this.pendingTrigger = false
        this.lastX = 0
        this.lastY = 0
        this.lastZ = 0
    }

    /**
     * Resets first so that a trigger pending from an earlier session cannot fire; samples arrive
     * at the normal sensor delay.
     */
    fun start() {
        this.resetState()
        this.listening = true
        this.sensorManager.registerListener(
            this,
            this.accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Also drops the listener, so a caller that restarts must call setListener again.
     */
    fun stop() {
        this.listener = null
        this.sensorManager.unregisterListener(this, this.accelerometer)
        this.listening = false
    }

    interface TriggerListener {
        fun onTrigger()
    }

    fun setListener(listener: TriggerListener) {
        this.listener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Accuracy changes are not used
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor: Sensor = event.sensor ?: return

        // While suppressed, every sample wipes the state, so a shake in progress or a pending
        // trigger is discarded.
        if (this.suppressed) {
            this.resetState()
            return
        }

        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // toInt truncates toward zero, so readings only count in whole steps; for example, 9.7
            // and 9.1 both become 9.
            val ax = event.values[0].toInt()
            val ay = event.values[1].toInt()
            val az = event.values[2].toInt()

            this.sampleTime = Calendar.getInstance()
            val nowMillis: Long = this.sampleTime!!.getTimeInMillis()

            if (this.state == 0) {
                this.lastTriggerMillis = nowMillis
                this.state = 1
            } else {
                val deltaX = Math.abs(this.lastX - ax)
                val deltaY = Math.abs(this.lastY - ay)
                val deltaZ = Math.abs(this.lastZ - az)
                val movement = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble())
                // The deltas are integers, so the sum of their squares must be at least 2 to pass:
                // deltas (1,1,0) give about 1.41 and count as a shake, while (1,0,0) gives 1 and
                // does not.
                if (movement > 1.4) {
                    this.state = 2
                } else {
                    // Movement settled after a shake: fire once it stays still for 500 ms
                    if (this.state == 2) {
                        // Settling restarts the timer, so the check below cannot pass on this same
                        // sample. It passes on a later calm sample more than 500 ms on, and any
                        // new shake in between restarts the wait.
                        this.lastTriggerMillis = nowMillis
                        this.pendingTrigger = true
                    }
                    if (this.pendingTrigger
                        && (nowMillis - this.lastTriggerMillis > 500L)
                        && !this.suppressed
                    ) {
                        this.pendingTrigger = false
                        if (this.listener != null) {
                            this.listener!!.onTrigger()
                        }
                    }
                    this.state = 1
                }
            }
            this.lastX = ax
            this.lastY = ay
            this.lastZ = az
        }
    }

    /**
     * Holds one detector per process; getInstance builds it on the first call, and later calls
     * ignore the context they pass.
     */
    companion object {
        fun currentInstance(): ShakeDetector? {
            return instance
        }

        private fun setInstance(instance: ShakeDetector?) {
            ShakeDetector.instance = instance
        }

        fun getInstance(context: Context): ShakeDetector {
            if (currentInstance() == null) {
                val newInstance: ShakeDetector? = ShakeDetector(context)
                setInstance(newInstance)
            }

            return currentInstance()!!
        }

        private var instance: ShakeDetector? = null
    }
}
