/*
 * Serializable event holding a push type, message, open target and id.
 */
package com.dk.betterbill.base.event

import java.io.Serializable

class ApplyEvent(val eventType: String, val eventMessage: String, val eventOpen: String, val eventid: String): Serializable {
}
