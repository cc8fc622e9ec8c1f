/*
 * Serializable event carrying a single tab string and nothing else.
 */
package com.dk.betterbill.base.event

import java.io.Serializable

class ChangeTabEvent(val tab: String) : Serializable {

}
