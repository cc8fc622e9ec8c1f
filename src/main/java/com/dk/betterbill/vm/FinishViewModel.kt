/*
 * Sends a username and code in one POST request and publishes the returned user data through
 * userInfo. The request runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.data.UserInfoData
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class FinishViewModel() : BaseViewModel() {

    /**
     * Every login call that reaches next overwrites the previous value, so observers see only the
     * latest result.
     */
    val userInfo = MutableLiveData<UserInfoData>()

    fun login(username:String,code:String) {
        viewModelScope.launch {
            postFlow {
                val paramsMap = HashMap<String, String>()
                // Keys are sent exactly as written; renaming them changes the request.
                paramsMap["mpksgz"] = username
                paramsMap["vxpdu"] = code
                fetchUserInfo(buildRequestBody(paramsMap))
            }.next { result ->
                userInfo.setValue(result.data)
            }
        }
    }


}
