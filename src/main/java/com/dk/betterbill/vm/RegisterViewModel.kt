/*
 * Sends registration and password-recovery requests and hands their outcomes to observers through
 * LiveData. Each public method launches a coroutine in viewModelScope, builds a form map, turns it
 * into a request body with buildRequestBody, and runs the call inside postFlow. The block given to
 * next then publishes one field of the response. The two SMS methods write to the same LiveData,
 * so an observer of smsResult receives values from both requests.
 */
package com.dk.betterbill.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.next
import com.dk.betterbill.http.postFlow
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {
    /**
     * These backing fields stay private, but the public getters return the same instances, still
     * typed as MutableLiveData.
     */
    private val signUpResultData = MutableLiveData<Any?>()
    private val passwordResultData = MutableLiveData<Any?>()
    private val smsResultData = MutableLiveData<Any?>()

    val smsResult: MutableLiveData<Any?>
        get() = smsResultData


    /**
     * 发送短信验证码
     */
    fun sendSms(username: String, isTxt: Boolean) {
        viewModelScope.launch {
            val result = postFlow {
                // isTxt picks the delivery mode: true sends "TEXT" and false sends "VOICE".
                val map = hashMapOf("nkjlj" to if (isTxt) "TEXT" else "VOICE", "dgmvuuc" to username)
                val body = buildRequestBody(map)
                submitReport(body)
            }
            result.next {
                // Publishes the response's errorMsg rather than its data.
                smsResultData.setValue(it.errorMsg)
            }
        }
    }

    val signUpResult: MutableLiveData<Any?>
        get() = signUpResultData


    /**
     * 注册
     */
    fun signUp(code: String, username: String, password: String) {
        viewModelScope.launch {
            val result = postFlow {
                val map = hashMapOf("kmpym" to code, "pyu" to username, "thxsvdw" to password)
                val body = buildRequestBody(map)
                register(body)
            }
            result.next {
                // Stores the response data for observers of signUpResult.
                signUpResultData.setValue(it.data)
            }
        }
    }


    /**
     * 发送找回密码短信验证码
     */
    fun sendPasswordSms(username: String, isTxt: Boolean) {
        viewModelScope.launch {
            val result = postFlow {
                val map = hashMapOf("psas" to if (isTxt) "TEXT" else "VOICE", "gnbmlrip" to username)
                val body = buildRequestBody(map)
                submitUpdate(body)
            }
            result.next {
                // Writes into smsResultData, the same LiveData sendSms uses, not
                // passwordResultData.
                smsResultData.setValue(it.errorMsg)
            }
        }
    }

    val passwordResult: MutableLiveData<Any?>
        get() = passwordResultData


    /**
     * 找回密碼
     */
    fun resetPassword(code: String, username: String, password: String) {
        viewModelScope.launch {
            val result = postFlow {
                val map = hashMapOf("gwq" to code, "jrk" to username, "dqnfbw" to password)
                val body = buildRequestBody(map)
                retrievePassword(body)
            }
            result.next {
                // Only resetPassword updates passwordResult, and it publishes the response data.
                passwordResultData.setValue(it.data)
            }
        }
    }
}
