package com.dk.betterbill.http.data

import java.io.Serializable

/**
 * The region of a Location2. No screen reads its parts and the server sends none, so it declares
 * no members; it is Serializable because Location2 is.
 */
class Region : Serializable
