/*
 * Sends a username lookup request and publishes the returned data through LiveData for observers.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.data.PhoneLookupData
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class LoginViewModel: BaseViewModel() {
    val loginResult = MutableLiveData<PhoneLookupData>()
    fun login(username: String) {
        viewModelScope.launch {
            postFlow {
                val map = HashMap<String, Any>()
                // The request body carries a fixed value of 1 alongside the username.
                map["wsualb"] = 1
                map["rzyog"] = username
                val requestBody = buildRequestBody(map)
                it.fetchPhoneLookup(requestBody)
            }.next {
                // setValue must be called on the main thread, so this block has to run there.
                loginResult.setValue(it.data)
            }
        }
    }
}
