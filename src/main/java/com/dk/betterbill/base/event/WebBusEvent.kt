/*
 * Mutable, Serializable holder of web-page launch settings; it travels as the "BusEvent" intent
 * extra, and every field has a default, so callers set only what they need.
 */
package com.dk.betterbill.base.event

import java.io.Serializable

class WebBusEvent : Serializable {

    var webUrlBusEvent: String = ""
    var webTitleBusEvent: String = ""
    var webAppIDBusEvent: String = ""
    var webTermBusEvent: String = ""
    var webInterestRateBusEvent: String = ""
    var amountAvailableBusEvent: String? = ""
    var webPositionBusEvent: Int = 0
    var webOrderPositionBusEvent: Int = 0
    var showPermission: Boolean = true // 是否显示权限提示框，true:显示，false:不显示
    var webOpen: String = ""
}
