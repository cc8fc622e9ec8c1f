/*
 * Serves as the base for dialogs whose content view is inflated by reflection from the binding
 * class named by the subclass's type argument, and which dismiss themselves when the hosting
 * activity is destroyed. The binding is built on first access, so setting views before show
 * inflates it early, and onCreate then installs its root and calls initData.
 */
package com.dk.betterbill.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.dk.betterbill.R
import com.dk.betterbill.base.vm.BaseLifecycleObserver
import extensions.toBinding
import ui.RootViewProvider
import java.lang.reflect.ParameterizedType

/**
 * A dialog over the binding class given as its type argument. Its views exist from construction,
 * so they can be set before show; it closes when its activity is destroyed.
 */
abstract class BaseLifecycleDialog<VB : RootViewProvider>(context: Context) :
    Dialog(context, R.style.BaseDialog), BaseLifecycleObserver {

    @Suppress("UNCHECKED_CAST")
    val viewBinding: VB? by lazy {
        // Calls the binding's static inflate(LayoutInflater) by reflection, so the subclass must
        // extend this class directly with a binding that has that method.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context))!!.toBinding() as VB
    }

    private var lastClickTime = 0L

    /**
     * A context that is not a LifecycleOwner registers nothing, and this class then never
     * dismisses the dialog on destroy.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(viewBinding!!.root)
        initData(savedInstanceState)
    }

    open fun initData(savedInstanceState: Bundle?) {}

    /** False for a click within a second of the one before. */
    fun isClickAllowed(): Boolean {
        val now = System.currentTimeMillis()
        // Every call moves lastClickTime, refused ones included; for example, clicks at 10000,
        // 10500 and 11200 ms allow only the first, because each gap is under 1000.
        val allowed = now - lastClickTime >= 1000
        lastClickTime = now
        return allowed
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }
}
