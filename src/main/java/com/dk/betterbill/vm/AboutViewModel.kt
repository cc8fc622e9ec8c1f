/*
 * Adds no state or behaviour beyond what BaseViewModel already provides.
 */
package com.dk.betterbill.vm

import com.dk.betterbill.base.vm.BaseViewModel

class AboutViewModel : BaseViewModel() {
}
