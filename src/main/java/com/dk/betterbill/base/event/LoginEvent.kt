/*
 * Serializable login-state event whose msg defaults to an empty string.
 */
package com.dk.betterbill.base.event

import java.io.Serializable

class LoginEvent(val isLogin: Boolean, val msg: String = "") : Serializable
