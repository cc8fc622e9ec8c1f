/*
 * Adds a view model to BaseFragment, created by reflection from the second type argument and tied
 * to the fragment's lifecycle. On the first resume of each view it registers the view model as a
 * lifecycle observer and wires its loading, page-loading and error events to the dialog, an
 * rl_loading view and a toast. Its onResume does this before calling super, so the observers are
 * in place before initOnFirstResume and loadData run. It also has helpers that send logged-out
 * users to the login screen and open web pages in WealthWebActivity.
 */
package com.dk.betterbill.base.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.dk.betterbill.R
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.base.vm.BaseViewModel
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.utils.UserManager
import android.widget.Toast
import config.UrlConfig
import ui.RootViewProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment< VB : RootViewProvider, VM : BaseViewModel> : BaseFragment<VB>() {

    // creates the view model class given as the second type argument
    private val viewModelLazy: Lazy<VM> = lazy {
        // Same rule as the binding: the direct superclass must name a concrete class as its second
        // type argument.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        @Suppress("UNCHECKED_CAST")
        (type as Class<VM>).let {
            // NewInstanceFactory needs a public no-argument constructor. The instance lives in
            // this fragment's store, so it outlives view recreation.
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(it)
        }
    }

    private fun prepareViewModel() {}

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and are bound
     * again on the next view's first resume.
     */
    protected fun observeCommonEvents() {
        getViewModel().loadingEvents.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) showLoadingDialog() else getLoadingDialog()?.dismiss()
        }

        // If the layout has no rl_loading view, the lookup yields null and nothing changes.
        getViewModel().pageLoadingEvents.observe(viewLifecycleOwner) { state ->
            requireViewBinding()?.root?.findViewById<RelativeLayout>(R.id.rl_loading)?.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
        }

        getViewModel().errorEvents.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        getViewModel().extraLoadingEvents.observe(viewLifecycleOwner) {
            // messages are ignored
        }
    }

    protected fun getViewModel(): VM {
        return viewModelLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onResume, which registers it again for the next view.
        lifecycle.removeObserver(getViewModel())
    }

    override fun onResume() {
        // This is the same test as BaseFragment.onResume, made before super sets isLoaded, so it
        // holds exactly when the base will run its first-load hooks.
        if (!isLoaded && isViewCreated) {
            prepareViewModel()
            // 添加到 Lifecycle 观察者
            lifecycle.addObserver(getViewModel())
            // 加载数据前使其先调用
            observeCommonEvents()
        }
        super.onResume()
    }

    protected fun initWealthActivity(
        url: String, id: String = "", permission: Boolean = true,
        amount: String = "", about: Boolean = false
    ) {
        // The login check comes before the empty-url check, so a logged-out user reaches the login
        // screen even when url is empty.
        if (!ensureLoggedIn()) return

        if (TextUtils.isEmpty(url)) return
        // url is a path appended to UrlConfig.h5Url, e.g. "x" becomes h5Url + "x".
        val webUrl = UrlConfig.h5Url + url
        val busEvent = WebBusEvent().apply {
            webUrlBusEvent = webUrl
            webAppIDBusEvent = id
            showPermission = permission
            amountAvailableBusEvent = amount
        }
        val intent = Intent(activity, WealthWebActivity::class.java).apply {
            // The receiving activity must read these same keys.
            putExtra("BusEvent", busEvent)
            putExtra("AboutEvent", about)
        }
        requireActivity().startActivity(intent)
    }

    /**
     * Returns true when logged in. Otherwise it starts LoginActivity and returns false, so callers
     * stop.
     */
    protected fun ensureLoggedIn(): Boolean {
        if (!UserManager.isLoggedIn()) {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            requireActivity().startActivity(intent)
            return false
        }
        return true
    }

}
