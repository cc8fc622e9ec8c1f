/*
 * Shows a live back-camera preview on a SurfaceView and adds shake-triggered autofocus and still
 * capture. The surface callbacks drive the camera's life: surfaceCreated opens and configures it,
 * surfaceChanged reattaches and restarts the preview, and surfaceDestroyed releases it. The other
 * camera methods do nothing while camera is null. Every instance shares the single ShakeDetector,
 * whose trigger calls autoFocus once startShakeFocus has run; stopShakeDetector unregisters it and
 * drops that listener.
 */
package com.dk.betterbill.ui.view

import android.content.Context
import android.content.res.Configuration
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

class WealthCameraPreview : SurfaceView, SurfaceHolder.Callback {
    private var camera: Camera? = null
    private var holder: SurfaceHolder? = null
    private var shakeDetector: ShakeDetector? = null

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * The preview is stopped and the frame callback cleared before release, and the field is
     * nulled so later calls skip the camera. If a step throws, the field keeps the old object.
     */
    private fun releaseCamera() {
        try {
            if (this.camera != null) {
                this.camera!!.stopPreview()
                this.camera!!.setPreviewCallback(null)
                this.camera!!.release()
                this.camera = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this view for surface events and keeps the screen on while the surface is shown.
     * The detector is fetched with the application context, so the shared instance is built from
     * it rather than from an activity.
     */
    private fun setup() {
        this.holder = getHolder()
        this.holder!!.addCallback(this)
        this.holder!!.setKeepScreenOn(true)
        this.holder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)

        this.shakeDetector = ShakeDetector.getInstance(context.applicationContext)
    }

    /**
     * start resets the detector before the listener is set, so a shake from before this call
     * cannot trigger a focus.
     */
    fun startShakeFocus() {
        addHolderCallback()

        if (this.shakeDetector != null) {
            this.shakeDetector!!.start()
            this.shakeDetector!!.setListener(object : ShakeDetector.TriggerListener {
                override fun onTrigger() {
                    autoFocus()
                }
            })
        }
    }

    /**
     * Only the JPEG callback is passed; the shutter and raw callbacks are null.
     */
    fun takePicture(pictureCallback: Camera.PictureCallback) {
        if (this.camera != null) {
            this.camera!!.takePicture(null, null, pictureCallback)
        }
    }

    fun stopShakeDetector() {
        if (this.shakeDetector != null) {
            this.shakeDetector!!.stop()
        }
    }

    /**
     * Runs only when the camera supports FOCUS_MODE_AUTO. Any running focus is cancelled before
     * the parameters are applied, and this replaces the continuous mode set in surfaceCreated. No
     * focus result is reported because the callback is null.
     */
    fun autoFocus() {
        try {
            if (this.camera != null) {
                val parameters = this.camera!!.getParameters()
                if (parameters.getSupportedFocusModes()
                        .contains(Camera.Parameters.FOCUS_MODE_AUTO)
                ) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                    this.camera!!.cancelAutoFocus()
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                    this.camera!!.setParameters(parameters)
                    this.camera!!.autoFocus(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addHolderCallback() {
        this.holder?.addCallback(this)
    }

    fun startPreview() {
        if (this.camera != null) {
            this.camera!!.startPreview()
        }
    }

    /**
     * The two try blocks are separate, so a failed stopPreview still lets the display be
     * reattached and the preview restarted.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        if (this.holder!!.getSurface() != null) {
            try {
                camera!!.stopPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                camera!!.setPreviewDisplay(this.holder)
                camera!!.startPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // openCamera returns null on failure; the surface then shows nothing, and the camera
        // methods do nothing.
        this.camera = openCamera()
        if (this.camera == null) return
        try {
            this.camera!!.setPreviewDisplay(holder)

            val parameters = this.camera!!.getParameters()

            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)

            // Portrait rotates both the on-screen preview and the saved picture by 90 degrees;
            // landscape leaves both at 0.
            if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT
            ) {
                this.camera!!.setDisplayOrientation(90)
                parameters.setRotation(90)
            } else {
                this.camera!!.setDisplayOrientation(0)
                parameters.setRotation(0)
            }

            val sizes = parameters.getSupportedPreviewSizes()
            // The picture size is set to the same 16:9 size as the preview. With no exact 16:9
            // entry, 1920x1080 is requested anyway.
            val bestSize = chooseWideSize(sizes)
            if (bestSize != null) {
                parameters.setPreviewSize(bestSize.width, bestSize.height)
                parameters.setPictureSize(bestSize.width, bestSize.height)
            } else {
                parameters.setPreviewSize(1920, 1080)
                parameters.setPictureSize(1920, 1080)
            }

            this.camera!!.setParameters(parameters)

            this.camera!!.startPreview()
            autoFocus()
        } catch (e: Exception) {
            // The retry reapplies only the orientation settings to fresh parameters, so a rejected
            // focus mode or size cannot make it fail a second time.
            try {
                val parameters = this.camera!!.getParameters()
                if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT
                ) {
                    this.camera!!.setDisplayOrientation(90)
                    parameters.setRotation(90)
                } else {
                    this.camera!!.setDisplayOrientation(0)
                    parameters.setRotation(0)
                }
                this.camera!!.setParameters(parameters)
                this.camera!!.startPreview()
                autoFocus()
            } catch (ex: Exception) {
                e.printStackTrace()
                // If the retry also fails, the camera is released and later calls do nothing.
                releaseCamera()
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    /**
     * Keeps the widest size whose float ratio equals 16f/9f exactly. Among 1280x720, 1920x1080 and
     * 1440x1080 it picks 1920x1080, since 1440x1080 gives about 1.33. An empty list, or one with
     * no exact match, returns null.
     */
    private fun chooseWideSize(sizes: List<Camera.Size>): Camera.Size? {
        var best: Camera.Size? = null
        val targetRatio = 16f / 9f
        for (size in sizes) {
            val ratio = size.width.toFloat() / size.height.toFloat()
            if (ratio == targetRatio) {
                if (best == null || size.width > best.width) {
                    best = size
                }
            }
        }
        return best
    }

    companion object {
        /**
         * Camera.open takes the first back-facing camera. An exception, such as one thrown when
         * the camera is in use, is printed and null is returned.
         */
        fun openCamera(): Camera? {
            try {
                return Camera.open()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
