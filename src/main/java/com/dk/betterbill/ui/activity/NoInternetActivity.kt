/*
 * Blocking screen shown while offline. Its retry button closes the activity only when
 * NetworkChecker reports a connection; otherwise it shows a long Snackbar and stays open.
 */
package com.dk.betterbill.ui.activity

import android.view.MenuItem
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityNointernetBinding
import com.dk.betterbill.vm.NoInternetViewModel
import com.google.android.material.snackbar.Snackbar
import le.NetworkChecker
import textutils.toDisplayText

class NoInternetActivity : BaseVMActivity<ActivityNointernetBinding, NoInternetViewModel>() {

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.run {
            title = resources.getString(R.string.app_name)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding!!.retryButton.setOnClickListener {
            if (!isClickAllowed())
                return@setOnClickListener
            // The connection is checked anew on each allowed click, so the screen does not close
            // on its own.
            if (NetworkChecker.isConnected(this)) {
                finish()
            } else {
                Snackbar.make(
                    binding!!.root,
                    getString(R.string.retry_internet).toDisplayText(false),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun initEvents() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen even without a connection.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
