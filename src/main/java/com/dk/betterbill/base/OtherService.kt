package com.dk.betterbill.base

import android.app.IntentService
import android.content.Intent
import com.dk.betterbill.http.buildRequestBody
import com.dk.betterbill.http.getApiService
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import bidlili.DeviceInfoBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherService : IntentService("HomeService") {

    private val prefs = SharePreferenceUtils("password","")
    private var gaid: String by prefs

    private var retryCount = 0

    override fun onHandleIntent(intent: Intent?) {
        Thread {
            sendRequest()
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun sendRequest() {
        // A logged-out user gets no request and no retry.
        if (!UserManager.instance.isLoggedIn())
            return
        try {
            val params = HashMap<String, Any>().apply {
                put("nzgpkjlf", DeviceInfoBuilder.instance.buildDeviceInfo(this@OtherService, gaid))
                put("kba", "NSclAlRHw")
                put("rmrobf", 9)
            }
            getApiService().reportDeviceInfo(buildRequestBody(params))
                .enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        // retryCount starts at 0 and is tested with <=, so up to four retries
                        // follow the first attempt. The count is kept per service instance and is
                        // not reset after a success.
                        if (retryCount <= 3) {
                            retryCount++
                            sendRequest()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception thrown while building or enqueueing the request uses the same retry
            // count as a network failure.
            if (retryCount <= 3) {
                retryCount++
                sendRequest()
            }
        }
    }
}
