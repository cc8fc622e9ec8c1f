/*
 * Gives each screen a view model taken from its own generic signature, and ties that model's
 * loading and error events to the screen before the subclass's setup runs. checkNetwork records
 * whether a request was held back. onResume then calls onNetworkRetry once NetworkChecker reports
 * a connection, so subclasses only override onError and onNetworkRetry.
 */
package com.dk.betterbill.base.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.dk.betterbill.base.vm.BaseViewModel
import le.NetworkChecker
import ui.RootViewProvider
import java.lang.reflect.ParameterizedType

/**
 * An activity with the view model class given as its second type argument: its loading events
 * show and hide the loading dialog, and a failed request's message reaches onError.
 */
abstract class BaseVMActivity<VB : RootViewProvider, VM : BaseViewModel> : BaseActivity<VB>() {

    @Suppress("UNCHECKED_CAST")
    protected val viewModel: VM by lazy {
        // VM is read from the direct superclass's type arguments, so a screen must extend
        // BaseVMActivity directly with concrete types.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // NewInstanceFactory builds the model with its no-argument constructor, and the provider
        // keeps one instance per activity across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(type as Class<VM>)
    }

    private var retryPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observed before the screen's own setup, which may already send a request.
        lifecycle.addObserver(viewModel)
        viewModel.loadingEvents.observe(this) { if (it.isLoading) showLoading() else hideLoading() }
        viewModel.errorEvents.observe(this) { onError(it) }
        super.onCreate(savedInstanceState)
    }

    override fun onReady() {
        if (showBackButton()) supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun showBackButton(): Boolean = false

    /** A failed request's message; shown as a toast unless the screen shows it itself. */
    open fun onError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /** Called on return from the no-network screen once the network is back. */
    open fun onNetworkRetry() {}

    override fun checkNetwork(): Boolean {
        // Callers return when this is true, so true marks a request that was not sent; it stays
        // pending until a resume finds the network.
        retryPending = super.checkNetwork()
        return retryPending
    }

    override fun onResume() {
        super.onResume()
        if (retryPending && NetworkChecker.isConnected(this)) {
            retryPending = false
            onNetworkRetry()
        }
    }

    /** Runs block with the given state. */
    fun executeWhen(block: (Boolean) -> Unit, state: Boolean) = block(state)
}
