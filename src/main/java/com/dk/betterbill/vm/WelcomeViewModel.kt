/*
 * Declares an empty ViewModel that adds nothing beyond BaseViewModel.
 */
package com.dk.betterbill.vm

import com.dk.betterbill.base.vm.BaseViewModel

class WelcomeViewModel:BaseViewModel() {
}
