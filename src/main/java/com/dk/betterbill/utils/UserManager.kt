/*
 * Keeps the session in three preference-backed delegated properties, so each read or write goes
 * through the delegate.
 */
package com.dk.betterbill.utils

/**
 * The signed-in user: the session token, the user's id and phone, kept in preferences. Signed in
 * while a token is stored; saving three empty values signs out.
 */
object UserManager {
    private var token: String by SharePreferenceUtils("token", "")
    private var username: String by SharePreferenceUtils("username", "")
    private var phone: String by SharePreferenceUtils("phone", "")

    val instance get() = this

    /**
     * Only the token decides; username and phone may be empty while signed in.
     */
    fun isLoggedIn(): Boolean = token.isNotEmpty()

    /**
     * Makes no checks: empty values are stored as they are, and all three are written on every
     * call.
     */
    fun saveUser(token: String, username: String, phone: String) {
        this.token = token
        this.username = username
        this.phone = phone
    }

    /** The distribution channel sent in every request's device info. */
    fun channel(): String = "google_play"
}
