package com.dk.betterbill.ui.activity

import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityMainBinding
import com.dk.betterbill.vm.MainViewModel

/** The main screen: its tabs hold the home, web, bills and "me" fragments. */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    override fun initView() {
    }

    override fun initEvents() {
    }

    fun navigateToTab(index: String) {
    }
}
