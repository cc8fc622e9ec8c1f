/*
 * Generic reply envelope decoded by Gson, in which data holds the payload and errorCode marks the
 * outcome.
 */
package com.dk.betterbill.http

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseResponse<T : Any?> constructor(
    @SerializedName("phvqbi")
    val data: T? = null,
    @SerializedName("wfrui")
    val errorCode: Int? = null,
    @SerializedName("dtl")
    val errorMsg: String? = null,

    @Transient private val error: Throwable? = null
) : Serializable {

    /**
     * A missing errorCode counts as failure, so null gives false.
     */
    fun isSuccess() = errorCode != null && errorCode == 0

}
