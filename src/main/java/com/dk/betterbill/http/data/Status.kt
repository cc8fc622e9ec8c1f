package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * The status of a DetailData. No screen reads its parts and the server sends none, so it declares
 * no members; it is Serializable because DetailData is.
 */
class Status : Serializable
