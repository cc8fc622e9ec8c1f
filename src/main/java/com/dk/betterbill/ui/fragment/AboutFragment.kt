/*
 * Runs an account screen that sets its header text and action buttons from the login state and a
 * stored flag, and opens other screens or pages on taps. initView attaches the view-model
 * observers and click listeners once; onResume then rebuilds the header and button visibility on
 * every return. Home data fills isVip, subtitle and pageId, safe data opens a page built from a
 * link, and edit data shows or hides a text row. initOnFirstResume and the edit tap start the
 * loads whose results those observers handle.
 */
package com.dk.betterbill.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.dk.betterbill.R
import com.dk.betterbill.base.fragment.BaseVMFragment
import com.dk.betterbill.databinding.FragmentAboutBinding
import com.dk.betterbill.ui.activity.PrivacyActivity
import com.dk.betterbill.ui.activity.SettingsActivity
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.NewViewModel
import eu.buildLinkUrl
import eu.buildPageUrl

class AboutFragment : BaseVMFragment<FragmentAboutBinding, NewViewModel>() {
    /**
     * pageA and userName are delegated to SharePreferenceUtils under the given keys, with false
     * and empty as defaults.
     */
    private var pageA: Boolean by SharePreferenceUtils("wealthP", false)
    private var userName: String by SharePreferenceUtils("phone", "")
    private var subtitle: String = ""
    /**
     * These three are written only by the home-data observer, so until it fires isVip stays false
     * and the right button takes its non-VIP branch.
     */
    private var isVip = false
    private var pageId: String = ""

    private fun openSettings(view: View){
        val intent = Intent(requireContext(), SettingsActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * Runs on every resume rather than once, so a login or a change to the stored flag made on
     * another screen shows when the user comes back.
     */
    override fun onResume() {
        super.onResume()

        if (!UserManager.isLoggedIn()) {
            binding?.tvOneTitle?.setText(getString(R.string.sign_in))
            binding?.tvOneMessage?.setText(getString(R.string.click_to))
        } else {
            binding?.tvOneTitle?.setText(getString(R.string.nick_name))
            binding?.tvOneMessage?.setText(userName)
        }

        // The two layouts exclude each other: with pageA set, the left and right buttons show and
        // edit is hidden; otherwise only edit shows.
        if (pageA) {
            binding?.llLeftButton?.visibility = View.VISIBLE
            binding?.llRightButton?.visibility = View.VISIBLE
            binding?.llEditAction?.visibility = View.GONE
        } else {
            binding?.llLeftButton?.visibility = View.GONE
            binding?.llRightButton?.visibility = View.GONE
            binding?.llEditAction?.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        initViewModel()
        refreshData()

        binding?.llLeftButton?.setOnClickListener {
            initWealthActivity(buildPageUrl(if (isVip) "" else "", false), "", true)
        }
        binding?.llRightButton?.setOnClickListener {
            if (isVip) {
                initWealthActivity(buildPageUrl("", false), "", false)
            } else {
                initWealthActivity(buildPageUrl("", false), "", true)
            }
        }
        binding?.rlOneCard?.setOnClickListener {
            // only the base class check is run, its result is not used
            ensureLoggedIn()
        }
        binding?.llDeleteAction?.setOnClickListener {
            initWealthActivity(buildPageUrl("", false), "", false)
        }
        binding?.llPolicyAction?.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyActivity::class.java)
            requireActivity().startActivity(intent)
        }
        binding?.llSettingAction?.setOnClickListener {
            openSettings(it)
        }
        binding?.llEditAction?.setOnClickListener {
            if (ensureLoggedIn()) {
                getViewModel().loadEdit()
            }
        }
    }

    override fun initOnFirstResume() {
        getViewModel().loadSafe()
    }

    fun refreshData() {
        // Nothing is loaded while logged out, and a logged-in user triggers loadPageA only when
        // pageA is set.
        if (!UserManager.isLoggedIn()) return

        if (pageA) {
            getViewModel().loadPageA()
        }
    }

    fun showScrollNotice(msg: String) {
        // An empty message hides the whole row instead of showing a blank strip.
        if (TextUtils.isEmpty(msg)) {
            binding?.llScroll?.visibility = View.GONE
        } else {
            binding?.scrollNotice?.text = msg
            binding?.llScroll?.visibility = View.VISIBLE
        }
    }

    private fun initViewModel() {
        getViewModel().getHomeData().observe(this, Observer {
            if (it == null) return@Observer
            isVip = it.hwlgisb == 1
            subtitle = it.dghwhb!!
            // pageId is replaced only when the nested object is present; otherwise the earlier
            // value is kept.
            if (it.lacetbl != null) {
                pageId = it.lacetbl!!.tomcrpz!!
            }
        })

        getViewModel().getSafeData().observe(this, Observer {
            if (it == null) return@Observer
            // A result with an empty esv is ignored, so no page opens.
            if (!TextUtils.isEmpty(it.esv)) {
                initWealthActivity(buildLinkUrl(it.esv!!))
            }
        })

        getViewModel().getEditData().observe(this, Observer {
            if (it == null) return@Observer
            // Same pattern as showScrollNotice: empty text hides the row, any other text is shown
            // in it.
            if (TextUtils.isEmpty(it.wkow)) {
                binding?.llSafeText?.visibility = View.GONE
            } else {
                binding?.ivSafeText?.text = it.wkow
                binding?.llSafeText?.visibility = View.VISIBLE
            }
        })
    }
}
