/*
 * Wraps ApiService calls in cold flows for view models. postFlow shows loading, runs the request
 * on Dispatchers.IO and emits only replies with errorCode 0. When the flow completes it clears
 * loading and passes any failure through handleError. onError and next let callers stop that
 * failure before collect.
 */
package com.dk.betterbill.http

import com.dk.betterbill.base.event.HttpErrorEvent
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.utils.UserManager
import eventbus.EventBus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import loading.LoadingEvent

fun <T> Flow<T>.onError(block: (Throwable) -> Unit) = run {
    catch { throwable ->
//只捕获flow上游异常，下游collect抛的异常鬼知道哪个try/catch 会捕获，
// 有的捕获后会抛出，继续被该catch捕获，有的又不会，所以干脆只捕获上游
        block(throwable)
    }
}

suspend fun <T> BaseViewModel.postFlow(
    showLoading: Boolean = true, isToastError: Boolean = true,
    loadingStr: String = "Loading ...",
    request: suspend ApiService.(ApiService) -> BaseResponse<T>
) = run {
    if (showLoading) dispatchLoading(
        LoadingEvent(
            loadingStr,
            true
        )
    )
    flow {
        // The same service instance is passed both as receiver and as argument, so the lambda can
        // use either form.
        val response = getApiService().let { it.request(it) }
        when (response.errorCode) {
            0 -> {
                emit(response)
            }
            // Codes 182 and 183 clear the saved user and post a logged-out LoginEvent. Nothing is
            // emitted, so collectors see an empty flow.
            182,183 -> {
                UserManager.saveUser("","","")
                EventBus.get(LoginEvent::class.java).post(LoginEvent(false,response.errorMsg?:""))
            }
            else -> {
                // Any other nonzero or missing code shows the server message, or an empty toast if
                // absent, and also emits nothing.
                toastHelper().showToast(
                    response.errorMsg?:""
                )
            }
        }
    }.flowOn(Dispatchers.IO).onCompletion { e ->
        if (showLoading) dispatchLoading(
            LoadingEvent(
                loadingStr,
                false
            )
        )
        // The exception is rethrown so that it reaches downstream operators such as onError or
        // next.
        if (e != null) throw handleError(this@postFlow, e, isToastError)
    }
}

suspend fun <T> Flow<T>.next(block: suspend (T) -> Unit) {
    // Every upstream error is swallowed here, including those rethrown by postFlow.
    this
        .catch { /*空catch ，拦截异常 使得下游 collect 方法不会触发异常*/ }
        .collect { block(it) }
}

fun handleError(
    vm: BaseViewModel,
    e: Throwable,
    isShowError: Boolean
): Throwable {
    e.printStackTrace()
    return when (e) {
        else -> {
            // Cancellations are returned unchanged, without posting HttpErrorEvent.
            if (e is CancellationException) return e

            EventBus.get(HttpErrorEvent::class.java).post(HttpErrorEvent())
            e
        }
    }
}
