/*
 * Serializable event with no fields, so only its type carries meaning.
 */
package com.dk.betterbill.base.event

import java.io.Serializable

class HttpErrorEvent : Serializable {
}
