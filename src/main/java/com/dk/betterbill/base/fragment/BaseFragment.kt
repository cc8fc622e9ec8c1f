/*
 * A base fragment that builds its view binding by reflection from its first type argument and runs
 * first-load hooks once per created view. onCreate calls initParams. onCreateView inflates the
 * binding, calls initView and returns the binding's root. The first onResume after that calls
 * initOnFirstResume and then loadData. onDestroyView drops the binding and clears both flags, so a
 * recreated view goes through the same steps again. A loading dialog is built lazily from the host
 * activity.
 */
package com.dk.betterbill.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dk.betterbill.base.dialog.LoadingDialog
import extensions.toBinding
import java.lang.reflect.ParameterizedType
import ui.RootViewProvider

abstract class BaseFragment<VB : RootViewProvider> : Fragment() {

    protected var binding: VB? = null
    protected val viewBinding: VB? @JvmName("currentViewBinding") get() = binding

    protected var isLoaded = false
        private set
    protected var isViewCreated = false
        private set

    // inflates the binding class given as the first type argument
    private val inflateBinding: () -> VB = {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflateMethod = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        inflateMethod.invoke(this@BaseFragment, layoutInflater).toBinding() as VB
    }
    /**
     * The cast works only when the runtime class's direct superclass is parameterized with a
     * concrete class as its first argument; otherwise the ParameterizedType or Class cast throws.
     */
    private var viewBindingLazy: Lazy<VB> = lazy(inflateBinding)
    /**
     * Built on first access; if no activity is attached then, the lazy keeps null and later calls
     * get no dialog.
     */
    private val loadingDialogLazy: Lazy<LoadingDialog?> = lazy {
        activity?.let {
            LoadingDialog(it)
        }
    }

    /**
     * Called once per created view from onResume, before loadData.
     */
    protected abstract fun initOnFirstResume()

    open fun initView(){}
    protected open fun initParams(){}
    open fun loadData(){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isViewCreated = true
        // Reading the lazy inflates here; later reads return this same binding until onDestroyView
        // installs a new lazy.
        binding = getViewBinding()
        initView()
        return requireViewBinding()?.root
    }

    /**
     * Fragment 销毁视图
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // the next created view inflates its own binding
        viewBindingLazy = lazy(inflateBinding)
        // Clearing isLoaded makes the next resumed view, for example after a return from the back
        // stack, run initOnFirstResume and loadData again.
        isLoaded = false
        isViewCreated = false
    }

    private fun getViewBinding(): VB {
        return viewBindingLazy.value
    }

    /**
     * Reads the lazy rather than the binding field.
     */
    protected fun requireViewBinding(): VB? {
        return getViewBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Runs the first-load hooks once per created view.
     */
    override fun onResume() {
        super.onResume()
        if (!isLoaded && isViewCreated) {
            initOnFirstResume()
            loadData()
            // Set only after both hooks have run.
            isLoaded = true
        }
    }

    /**
     * 获取loadingDialog
     */
    protected fun getLoadingDialog(): LoadingDialog? {
        return loadingDialogLazy.value
    }

    /**
     * A dialog that is already showing is dismissed first, so each call starts showLoading afresh.
     */
    fun showLoadingDialog(){
        if (getLoadingDialog()?.isShowing == true) {
            getLoadingDialog()?.dismiss()
        }
        getLoadingDialog()?.showLoading()
    }
}
