/*
 * Forwards each message into errorEvents with postValue, so showToast can be called from any
 * thread and observers receive it on the main thread.
 */
package com.dk.betterbill.http

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/** Hands a failed request's message to the screen that observes the view model's errors. */
class ToastHelper(private val errorEvents: UnPeekLiveData<String>) {
    fun showToast(msg: String) = errorEvents.postValue(msg)
}
