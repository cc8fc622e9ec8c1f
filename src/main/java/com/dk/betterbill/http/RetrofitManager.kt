/*
 * Creates the single OkHttp client and Retrofit ApiService and assembles every request body. A
 * caller's map goes through buildRequestBody, which wraps it with commonParams in buildJson,
 * serializes it with Gson, passes the text through encodeBody and sends it with a JSON media type.
 * The client and service are created lazily once. commonParams is rebuilt per call, so stored
 * identifiers and the token are read fresh each time.
 */
package com.dk.betterbill.http

import android.os.Build
import codec.encodeBody
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.utils.SharePreferenceUtils
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import config.UrlConfig
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Each of these three fields is backed by shared preferences under the key shown, with an empty
 * default.
 */
private var guidStr by SharePreferenceUtils("username", "")
private var gaidStr by SharePreferenceUtils("password", "")
private var tokenStr by SharePreferenceUtils("token", "")
/**
 * The client is built on first use and shared, with 30-second connect, read and write timeouts.
 */
private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient
        .Builder()
        .addInterceptor(loggingInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
}

@JvmName("okHttpClient")
fun getOkHttpClient() = okHttpClient

private fun getGuid() = guidStr


private fun getToken() = tokenStr

/**
 * Common parameters go beside the caller's map. For example, {a=1} becomes {jotkr={common fields},
 * kzwe={a=1}}.
 */
fun buildJson(map: Map<String, Any?>): String {
    val data = HashMap<String, Any?>()
    data["jotkr"] = commonParams()
    data["kzwe"] = map
    return Gson().toJson(data)
}
/**
 * UrlConfig.baseUrl() is read only once, when the service is first used, so later changes do not
 * reach this instance.
 */
private val apiService: ApiService by lazy {
    Retrofit.Builder()
        .client(getOkHttpClient())
        .baseUrl(UrlConfig.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

@JvmName("apiService")
fun getApiService() = apiService

fun buildRequestBody(map: Map<String, Any?>): RequestBody {
    val data = buildJson(map)
    logDebug(data)

    // Only the text from encodeBody is sent, although the content type still declares JSON.
    return encodeBody(data)
        .toRequestBody("application/json; charset=utf-8".toMediaType())
}

fun commonParams(): Map<String, Any?> {
    val data = HashMap<String, Any?>()
    data["nxogs"] = "vORlfOHrmJW6ZDB8"
    data["llbddr"] = "ANDROID"
    data["pggyy"] = "2.0.3261"
    data["xulw"] = 2
    data["qnywev"] = "com.wealth.snap.final"
    data["hof"] = "APP"
    data["czrzvsco"] = getGuid()

    // The token is added only while logged in, so signed-out requests carry no drq field.
    if(UserManager.isLoggedIn()){
        data["drq"] = getToken()
    }
    data["lbcaof"] = deviceInfo()
    data["dhhgnm"] = "1"
    data["adpea"] = "1"
    return data
}

/**
 * Combines Build fields with the channel and the stored gaid value.
 */
fun deviceInfo(): Map<String, Any?> {
    val data = HashMap<String, Any?>()
    data["umcknqkr"] = Build.BRAND
    data["wuxdz"] = Build.VERSION.RELEASE
    data["rzd"] = Build.VERSION.SDK
    data["kihofkh"] = UserManager.channel()
    data["lbq"] = getGaid()
    data["llfx"] = Build.MODEL
    return data
}

private fun getGaid() = gaidStr

fun loggingInterceptor(): LoggingInterceptor = buildLoggingInterceptor()

private fun buildLoggingInterceptor(): LoggingInterceptor {
    return LoggingInterceptor.Builder()
        .setLevel(
            Level.NONE
        )
        .log(2)
        .build()
}

fun logDebug(msg:String){
}

/**
 * Hands each decoded response to logDebug, like the request JSON.
 */
fun handleResponse(json: String) = logDebug(json)
