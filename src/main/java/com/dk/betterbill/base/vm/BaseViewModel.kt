/*
 * Holds state shared by screens: loading events sent through dispatchLoading and
 * dispatchExtraLoading, and two network loads whose results go into observable fields. Each load
 * starts a coroutine in viewModelScope, so clearing the view model cancels it. It posts a body
 * built from a map and writes the response's data, or null on error, into its backing LiveData.
 * Screens observe loadingEvents, deviceIdResult and pageResult, and toastHelper wraps errorEvents.
 */
package com.dk.betterbill.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.http.data.UserInfoData
import com.dk.betterbill.http.onError
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch
import com.dk.betterbill.http.ToastHelper
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import loading.BaseLoading

abstract class BaseViewModel : ViewModel(), BaseLifecycleObserver {

    private val _loadingChange = UnPeekLiveData<BaseLoading>()
    private val _extraLoadingChange = UnPeekLiveData<BaseLoading>()
    private val _deviceIdChange = MutableLiveData<UserInfoData?>()
    private val _pageDataChange = MutableLiveData<SafeData?>()

    /**
     * This uses setValue, so as with any LiveData it must be called on the main thread.
     */
    open fun dispatchLoading(loadingEvent: BaseLoading) {
        _loadingChange.setValue(loadingEvent)
    }

    open fun dispatchExtraLoading(loadingEvent: BaseLoading) {
        _extraLoadingChange.setValue(loadingEvent)
    }

    val loadingEvents: UnPeekLiveData<BaseLoading> get() = _loadingChange
    val extraLoadingEvents: UnPeekLiveData<BaseLoading> get() = _extraLoadingChange
    val deviceLoadingEvents: UnPeekLiveData<BaseLoading> = UnPeekLiveData()
    val pageLoadingEvents: UnPeekLiveData<BaseLoading> = UnPeekLiveData()

    /** Messages of requests that the server refused. */
    val errorEvents: UnPeekLiveData<String> = UnPeekLiveData()

    fun toastHelper() = ToastHelper(errorEvents)


    /** 获取数据  **/
    fun loadDeviceId(map: Map<String, Any>) {
        viewModelScope.launch {
            postFlow(false) { fetchUserStatus(buildRequestBody(map)) }
                .onError { _deviceIdChange.value = null }
                .next {
                    _deviceIdChange.value = it.data
                }
        }
    }

    fun loadPage() {
        viewModelScope.launch {
            // The body is built from an empty map, so this request carries no caller parameters.
            postFlow { fetchSafeStatus(buildRequestBody(HashMap<String, Any>())) }
                .onError {
                    _pageDataChange.value = null

                }.next {
                    _pageDataChange.value = it.data
                }
        }
    }


    val deviceIdResult: MutableLiveData<UserInfoData?> get() = _deviceIdChange

    /**
     * Follows the same null-on-error rule as deviceIdResult. As a MutableLiveData it also gives
     * its latest value to observers that attach later.
     */
    val pageResult: MutableLiveData<SafeData?> get() = _pageDataChange
}
