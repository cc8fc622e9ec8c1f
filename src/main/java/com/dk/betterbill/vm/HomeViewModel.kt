/*
 * Loads safety data and home data through two separate POST requests, each with an empty parameter
 * map, and publishes each result to its own LiveData. The two loads run in separate coroutines, so
 * they can be called in any order.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.data.HomeInfoData
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    val home = MutableLiveData<HomeInfoData>()

    val safeInfo = MutableLiveData<SafeData>()


    fun loadSafe() {
        viewModelScope.launch {
            // Passes false to postFlow, while loadHome relies on postFlow's default value.
            postFlow(false) {
                // The empty map still goes through buildRequestBody, so this body is built by the
                // same helper as the requests that carry parameters.
                val paramsMap = HashMap<String, String>()
                fetchSafeInfo(buildRequestBody(paramsMap))
            }.next { result ->
                safeInfo.setValue(result.data)
            }
        }
    }

    fun loadHome() {
        viewModelScope.launch {
            postFlow {
                val paramsMap = HashMap<String, String>()
                fetchHomeInfo(buildRequestBody(paramsMap))
            }.next { result ->
                home.setValue(result.data)
            }
        }
    }


}
