/*
 * Sends verification-code and sign-in requests and publishes the replies to LiveData. Each method
 * launches a coroutine in viewModelScope, wraps a string map with buildRequestBody, posts it
 * through postFlow and writes one reply field in next. Both sign-in paths fill loginResult.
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

class VerificationViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<UserInfoData>()
    val smsResult = MutableLiveData<String>()
    /**
     * isTxt picks the channel value: true sends "TEXT", false sends "VOICE".
     */
    fun sms(username: String, isTxt: Boolean) {
        viewModelScope.launch {
            postFlow {
                submitReport(
                    buildRequestBody(
                        hashMapOf(
                            "nrhd" to if (isTxt) "TEXT" else "VOICE",
                            "iizj" to username,
                        )
                    )
                )
            }.next {
                // Publishes the reply's errorMsg text rather than its data.
                smsResult.setValue(it.errorMsg)
            }
        }
    }

    fun login(code: String, username: String) {
        viewModelScope.launch {
            postFlow {
                // With a single request-body argument this call resolves to the postFlow
                // receiver's login, not this class's two-string login.
                login(
                    buildRequestBody(
                        hashMapOf(
                            "iicl" to code,
                            "fvufl" to username,
                        )
                    )
                )
            }.next {
                loginResult.setValue(it.data)
            }
        }
    }

    /** Signs in with the password (PasswordActivity); the user arrives through loginResult. */
    fun passwordLogin(username: String, password: String) {
        viewModelScope.launch {
            postFlow {
                fetchUserDetail(buildRequestBody(hashMapOf("phone" to username, "password" to password)))
            }.next {
                loginResult.setValue(it.data)
            }
        }
    }

}
