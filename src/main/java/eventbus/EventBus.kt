/*
 * Hands out one shared LiveData channel per event class; each is created on first request and kept
 * for the life of the process.
 */
package eventbus

import android.os.Looper
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * One channel per event class. An observer gets only the events posted after it started
 * observing; post may be called from any thread.
 */
object EventBus {
    private val channels = HashMap<Class<*>, Channel<*>>()

    class Channel<T> : UnPeekLiveData<T>() {
        fun post(event: T) {
            // On the main thread the value is delivered at once. From other threads postValue
            // defers it, and when several posts come before delivery, only the last is kept.
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(event) else postValue(event)
        }
    }

    /**
     * The cast holds because each channel is created under its own class key; the lock guards the
     * shared map.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(type: Class<T>): Channel<T> = channels.getOrPut(type) { Channel<T>() } as Channel<T>
}
