package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * The answer to the phone look-up on the sign-in screen. bkyvlf 1: signed in directly, with the
 * session in xvmxqkv; otherwise txcqp 1 (has a password) or xewnxelu 1 (known number without a
 * password) choose the next screen. uzwnx 1: no device report yet; wqeaaxzp 1: the last code went
 * by voice; mfmg 1: voice codes offered; fob: the code length.
 */
data class PhoneLookupData(
    val bkyvlf: Int?,
    val xvmxqkv: Session?,
    val uzwnx: Int?,
    val wqeaaxzp: Int?,
    val txcqp: Int?,
    val mfmg: Int?,
    val fob: Int?,
    val xewnxelu: Int?
) : Serializable {

    /** onlry: the session token, fxyulbu: the user id, pono: the phone. */
    data class Session(
        val onlry: String?,
        val fxyulbu: String?,
        val pono: String?
    ) : Serializable
}
