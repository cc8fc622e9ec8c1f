/*
 * Shows a placeholder state view until home data from the view model enables an embedded web page,
 * then drives that page through a WebFileChooser. The homeData observer turns the data into the
 * enabled flag and a title, then calls updateState. updateState builds the chooser once over the
 * layout's progress and web views and hides the placeholder, or resets a ready page and shows the
 * placeholder. A tab asked for before the chooser exists waits in pendingTab until loadHome uses
 * it. Permission and activity results are passed on to the chooser, so requestPermission must be
 * registered before the chooser is built.
 */
package com.dk.betterbill.ui.fragment

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import web.WebFileChooser
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.base.fragment.BaseVMFragment
import com.dk.betterbill.databinding.FragmentNewBinding
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.NewViewModel
import url.UrlFormatter
import config.UrlConfig

class NewFragment : BaseVMFragment<FragmentNewBinding, NewViewModel>() {
    /**
     * Holds the last flag passed to updateState; while true, the try button rebuilds the page
     * state through refresh.
     */
    private var enabled = false
    private var fileChooser: WebFileChooser? = null
    private var title: String = ""
    private var pageId: String = ""
    /** A push's tab asked for before the page existed: the page opens on it. */
    private var pendingTab = "0"
    private lateinit var requestPermission: ActivityResultLauncher<Array<String>>

    override fun initView() {
        prepareViewModel()
        val tvTryButton = viewBinding?.tvTryButton
        tvTryButton?.setOnClickListener {
            onTryClick(it)
        }
    }

    private fun onTryClick(view: View?) {
        // Signed-out users go to login and nothing else happens; the enabled check runs only for
        // signed-in users.
        if (!UserManager.isLoggedIn()) {
            val loginIntent = Intent(requireContext(), LoginActivity::class.java)
            requireActivity().startActivity(loginIntent)
            return
        }

        if (this.enabled) {
            refresh()
        }

    }

    override fun initParams() {
        // Reports the outcome of the permission request to the web page handler
        requestPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val denied = results.isEmpty() || results.values.any { !it }
            if (!denied) {
                fileChooser?.onAllGranted()
                return@registerForActivityResult
            }
            // Asks for a rationale only if at least one denied permission still allows one;
            // otherwise the chooser is told the request was denied.
            val rationale = results.entries.any { !it.value && shouldShowRequestPermissionRationale(it.key) }
            if (rationale) {
                fileChooser?.showRationale()
            } else {
                fileChooser?.onPermissionDenied()
            }
        }
    }

    private fun prepareViewModel() {
        getViewModel().homeData.observe(this) {
            it?.let { data ->
                enabled = (data.limit == 1)
                title = data.subtitle!!
                data.pageInfo?.let { info -> pageId = info.id!! }
                updateState(enabled)
            }
        }
    }

    /** The state view, then (signed in) the home data that may enable the page. */
    override fun initOnFirstResume() {
        updateState(enabled)
        if (UserManager.isLoggedIn()) getViewModel().reload()
    }

    fun updateState(show: Boolean) {
        this.enabled = show
        if (show) {
            // The chooser is built at most once while the fragment is attached, and later calls
            // reuse it; the event keeps the title as it is at this moment.
            if (fileChooser == null && activity != null) {
                val url = UrlConfig.h5Url + UrlFormatter.buildUrl("", false)
                val extra = WebBusEvent().apply {
                    webUrlBusEvent = url
                    webTitleBusEvent = this@NewFragment.title
                    showPermission = true
                }
                fileChooser = WebFileChooser(requireActivity(), viewBinding!!.progress, viewBinding!!.webView, extra, requestPermission) { msg ->
                }
            }
            loadHome()
            viewBinding?.llStateNormal?.visibility = View.GONE
        } else {
            // The reset happens only once the page reports it is ready, and it is passed false
            // because enabled was just cleared.
            if (fileChooser?.isPageReady() == true) {
                fileChooser?.reset(enabled)
            }
            viewBinding?.llStateNormal?.visibility = View.VISIBLE

        }

    }

    fun loadTab(tab: String) {
        // With no chooser yet, the tab is stored and the call below does nothing; loadHome applies
        // the stored tab once the page is built.
        if (fileChooser == null) pendingTab = tab
        fileChooser?.navigateTab(tab)
    }

    fun loadHome() {
        if (UserManager.isLoggedIn()) {
            // The pending tab is used once and then set back to "0"; while signed out, it is kept
            // for a later load.
            fileChooser?.navigateTab(pendingTab)
            pendingTab = "0"
        }
    }

    fun refresh() {
        if (!UserManager.isLoggedIn()) {
            // updateState first resets the old page; dropping the chooser afterwards means the
            // next enable builds a new one with the current title.
            updateState(false)
            fileChooser = null
        } else {
            updateState(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fileChooser?.handleActivityResult(requestCode, resultCode, data)
    }
}
