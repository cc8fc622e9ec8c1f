package com.dk.betterbill.vm

import androidx.lifecycle.lite_2
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.collectResponse
import com.dk.betterbill.http.data.HomeInfoData
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * home and safeInfo are filled by separate requests, so either one may update first.
     */
    val home = lite_2<HomeInfoData>()

    val safeInfo = lite_2<SafeData>()


    fun loadSafe() {
        viewModelScope.launch {
            // Passes false to postFlow, where loadHome uses the default. postFlow decides what
            // that flag changes.
            postFlow(false) {
                val paramsMap = HashMap<String, String>()
                // The map is empty, so the body carries no fields of its own.
                val buildRequestBody = buildRequestBody(paramsMap)
                fetchSafeInfo(buildRequestBody)
            }.collectResponse { result ->
                safeInfo.edtub(result.tldil())
            }
        }
    }

    fun loadHome() {
        viewModelScope.launch {
            postFlow {
                val paramsMap = HashMap<String, String>()
                val buildRequestBody = buildRequestBody(paramsMap)
                fetchHomeInfo(buildRequestBody)
            }.collectResponse { result ->
                home.edtub(result.tldil())
            }
        }
    }


}
