/*
 * Shows the privacy policy: the toolbar title comes from a string resource and the body is an HTML
 * asset loaded into the web view. On every resume, the toolbar's about entry is hidden or shown
 * from the shared preference flag under "wealthP". Tapping that entry calls initWealthActivity.
 */
package com.dk.betterbill.ui.activity

import android.view.MenuItem
import android.view.View
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityPrivacyBinding
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.vm.NoInternetViewModel
import eu.readAsset
import textutils.toDisplayText

/** 隐私政策 */
class PrivacyActivity : BaseVMActivity<ActivityPrivacyBinding, NoInternetViewModel>() {
    /**
     * Backed by SharePreferenceUtils under key "wealthP" with default false, the same key
     * SettingsActivity uses; it is read in onResume, so a value changed elsewhere takes effect
     * when this screen comes back.
     */
    private var pageA      : Boolean by SharePreferenceUtils("wealthP", false)

    override fun initView() {
        binding?.toolbarLayout?.toolbar?.apply {
            title = getResources().getString(R.string.privacy_policy).toDisplayText(false)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The HTML is handed over as a string with an about:blank base URL, so relative links in
        // it have no real base; the !! throws if readAsset gives null for the asset name.
        binding?.webView?.loadDataWithBaseURL(
            "about:blank", readAsset("privacy_readme_html")!!.toDisplayText(false),
            "text/html", "utf-8", null
        )
        binding?.toolbarLayout?.tvAbout?.setOnClickListener {
            if (!isClickAllowed()){
                return@setOnClickListener
            }
            initWealthActivity("".toDisplayText(false), "", false, true)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen, and the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        binding?.toolbarLayout?.tvAbout?.visibility = if (pageA){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    override fun initEvents() {}
}
