/*
 * Declares the server endpoints as Retrofit POST methods that each take an already built
 * RequestBody, such as the encoded JSON from buildRequestBody. The suspend methods return the
 * decoded BaseResponse directly, so they fit postFlow's request lambda, which checks errorCode and
 * decides what is emitted. The methods returning Call send nothing until the caller executes or
 * enqueues them, and postFlow's errorCode handling does not apply to them. BaseResponse<Any> is
 * used where only the status matters, while typed replies carry SafeData, UserInfoData and similar
 * payloads in data.
 */
package com.dk.betterbill.http

import com.dk.betterbill.http.data.AmountList
import com.dk.betterbill.http.data.AnnouncementData
import com.dk.betterbill.http.data.FinishData
import com.dk.betterbill.http.data.PhoneLookupData
import com.dk.betterbill.http.data.HomeInfoData
import com.dk.betterbill.http.data.OrderLine
import com.dk.betterbill.http.data.PackInfoData
import com.dk.betterbill.http.data.ProfileData
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.http.data.UserInfoData
import com.dk.betterbill.http.data.VoiceData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All endpoints are POSTs relative to the base URL set in RetrofitManager, and replies are decoded
 * as BaseResponse through GsonConverterFactory.
 */
interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    @POST("mfr/oajakbe")
    suspend fun submitConfirm(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Many endpoints here reply with SafeData, so a SafeData value alone does not show which
     * endpoint produced it.
     */
    @POST("fptmy/gduuheki")
    suspend fun fetchSafeInfo(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("izjohyv/hxjnad")
    suspend fun submitRemark(@Body body: RequestBody): BaseResponse<Any>

    @POST("ibxdp/nddvmsh")
    suspend fun submitCancel(@Body body: RequestBody): BaseResponse<Any>

    @POST("higbqiy/mgjeom")
    suspend fun fetchSafeBalance(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("laevae/qkdvvyepg")
    suspend fun submitCheck(@Body body: RequestBody): BaseResponse<Any>

    @POST("jeqdoxj/zkvhbclga")
    suspend fun fetchUserStatus(@Body body: RequestBody): BaseResponse<UserInfoData>

    @POST("xtmzrd/vnmx")
    suspend fun submitFeedback(@Body body: RequestBody): BaseResponse<Any>

    @POST("nnftpb/bztua")
    suspend fun submitPayment(@Body body: RequestBody): BaseResponse<Any>

    @POST("hhtsizqkd/ukbsioz")
    suspend fun submitAppeal(@Body body: RequestBody): BaseResponse<Any>

    @POST("rvopzii/tmieiza")
    suspend fun fetchSafeDetail(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("yajnzyq/ebxep")
    suspend fun fetchPackInfo(@Body body: RequestBody): BaseResponse<PackInfoData>

    @POST("jsgcg/xxfskzyo")
    suspend fun fetchProfile(@Body body: RequestBody): BaseResponse<ProfileData>

    /**
     * This returns a Call instead of suspending, so it can be sent from code outside a coroutine.
     * Errors must be read from the BaseResponse by the caller.
     */
    @POST("mxllshc/xab")
    fun logoutCall(@Body body: RequestBody): Call<BaseResponse<Any>>

    @POST("bqzxbzw/owiclc")
    suspend fun fetchSafeStatus(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("hwjzr/mugvldn")
    suspend fun fetchSafeSummary(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("zlqq/gklcphmgc")
    suspend fun submitFinish(@Body body: RequestBody): BaseResponse<FinishData>

    @POST("qrdrw/mldejk")
    suspend fun fetchUserProfile(@Body body: RequestBody): BaseResponse<UserInfoData>

    @POST("caohfblu/kekdfcp")
    suspend fun fetchUserDetail(@Body body: RequestBody): BaseResponse<UserInfoData>

    /**
     * This is a Call, like logoutCall, so no loading, toast or login event is triggered for it.
     */
    @POST("tdfqkrcj/cfoi")
    fun cancelOrder(@Body body: RequestBody): Call<BaseResponse<Any>>

    @POST("gelu/sawkezm")
    suspend fun fetchAmountList(@Body body: RequestBody): BaseResponse<AmountList>

    @POST("vkgazlc/knncxlo")
    suspend fun fetchSafeList(@Body body: RequestBody): BaseResponse<SafeData>

    @POST("vioyflk/cwhjr")
    suspend fun fetchUserData(@Body body: RequestBody): BaseResponse<UserInfoData>

    /**
     * The reply type is BaseResponse<Any>, so any payload comes back as Gson's generic maps and
     * lists, not as a typed class.
     */
    @POST("azcvkmk/oybkd")
    fun fetchCallRecord(@Body body: RequestBody): Call<BaseResponse<Any>>

    @POST("gdqclzn/wyotzfvb")
    suspend fun fetchPhoneLookup(@Body body: RequestBody): BaseResponse<PhoneLookupData>

    @POST("pwlsvwfz/mawbyuf")
    suspend fun fetchUserBrief(@Body body: RequestBody): BaseResponse<UserInfoData>

    @POST("hjmlci/amuztvnke")
    suspend fun fetchVoiceList(@Body body: RequestBody): BaseResponse<VoiceData>

    @POST("cwetzxwd/xkxqqbjy")
    suspend fun submitBind(@Body body: RequestBody): BaseResponse<Any>

    @POST("otxb/bbqdldw")
    suspend fun fetchHomeInfo(
        @Body body: RequestBody
    ): BaseResponse<HomeInfoData>

    @POST("kswwju/kajchcw")
    suspend fun submitUpdate(
        @Body body: RequestBody
    ): BaseResponse<Any>

    @POST("jnma/uyljjgvu")
    suspend fun fetchUserInfo(
        @Body body: RequestBody
    ): BaseResponse<UserInfoData>

    @POST("amri/wilatfx")
    suspend fun fetchAnnouncement(
        @Body body: RequestBody
    ): BaseResponse<AnnouncementData>

    @POST("pzbqju/slalw")
    suspend fun submitReport(
        @Body body: RequestBody
    ): BaseResponse<Any>

    /** Signs in with a code sent to the phone; a new phone becomes a new user. */
    @POST("sign/code")
    suspend fun login(@Body body: RequestBody): BaseResponse<UserInfoData>

    /**
     * This yields UserInfoData like login, so both sign-in paths can be handled the same way.
     */
    @POST("sign/register")
    suspend fun register(@Body body: RequestBody): BaseResponse<UserInfoData>

    /**
     * Only the status matters here, since the payload type is Any.
     */
    @POST("sign/reset")
    suspend fun retrievePassword(@Body body: RequestBody): BaseResponse<Any>

    @POST("report/unique")
    suspend fun submitUniqueReport(@Body body: RequestBody): BaseResponse<Any>

    @POST("report/read")
    suspend fun fetchReadPoint(@Body body: RequestBody): BaseResponse<SafeData>

    /** A Call, sent when enqueued; its result bypasses postFlow. */
    @POST("report/device")
    fun reportDeviceInfo(@Body body: RequestBody): Call<Any>

    /** Adds one bill of the signed-in user; the reply is the new bill's row. */
    @POST("bill/add")
    suspend fun addBill(@Body body: RequestBody): BaseResponse<OrderLine>
}
