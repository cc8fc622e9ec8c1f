package com.dk.betterbill.base.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dk.betterbill.R
import com.dk.betterbill.base.dialog.LoadingDialog
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.ui.activity.LoginActivity
import com.dk.betterbill.ui.activity.NoInternetActivity
import com.dk.betterbill.ui.activity.WealthWebActivity
import com.dk.betterbill.utils.ActivityTracker
import com.dk.betterbill.utils.UserManager
import config.UrlConfig
import extensions.toBinding
import le.NetworkChecker
import ui.RootViewProvider
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : RootViewProvider> : AppCompatActivity() {

    // Inflates VB through the static inflate(LayoutInflater) of the binding class given as type argument
    private val viewBindingLazy: Lazy<VB> = lazy {
        // Requires the concrete class to extend BaseActivity directly, with a binding class as the
        // first type argument. Otherwise the casts throw ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflateMethod = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so the receiver passed to invoke is ignored.
        inflateMethod.invoke(this, layoutInflater)!!.toBinding() as VB
    }

    private val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }
    protected var binding: VB? = null
    private var lastClickTime: Long = 0
    private val clickIntervalMs = 1000

    protected fun getViewBinding(): VB? = viewBindingLazy.value

    protected fun getLoadingDialog(): LoadingDialog = loadingDialogLazy.value

    fun showLoading() {
        runOnUiThread {
            // Dismissing first means a repeated call restarts the dialog rather than stacking a
            // second one. runOnUiThread lets background threads call this.
            if (getLoadingDialog().isShowing) {
                getLoadingDialog().dismiss()
            }
            getLoadingDialog().showLoading()
        }
    }

    fun hideLoading() {
        runOnUiThread {
            getLoadingDialog().dismiss()
        }
    }

    /**
     * Call this method to check if a click is allowed.
     * Every call is registered as a click; if the previous one was
     * registered recently, return false to indicate that the click is too soon.
     */
    fun isClickAllowed(): Boolean {
        // Rejected clicks also move lastClickTime. With clicks at 0, 600 and 1500 ms, the third
        // gap is 900 ms, so both later clicks are refused. The first click is allowed because
        // lastClickTime starts at 0.
        val currentTime = System.currentTimeMillis()
        val timeSinceLastClick = currentTime - lastClickTime

        // Update the last click time to the current time for future calculations.
        lastClickTime = currentTime

        // If the time since the last click is less than the click interval,
        // it means the click is too soon, return false.
        if (timeSinceLastClick < clickIntervalMs) {
            return false
        }

        return true
    }

    open fun onReady() {

    }

    protected abstract fun initEvents()


    protected abstract fun initView()

    // This function checks the network connectivity status and may start a NoInternetActivity if there's no internet.
    protected open fun checkNetwork(): Boolean {
        // true means offline, so callers should stop their own work when this returns true.
        val isNetworkConnected = NetworkChecker.instance.isConnected(this)
        if (!isNetworkConnected) {
            // If the network is not connected, start the NoInternetActivity and return true.
            startActivity(Intent(this, NoInternetActivity::class.java))
            return true
        }
        return false
    }


    protected open fun initWealthActivity(url: String, appId: String, permission: Boolean = true, about: Boolean = false) {
        // The login check comes first, so a logged-out user reaches LoginActivity even when url is
        // empty.
        if (!UserManager.instance.isLoggedIn()){
            startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
            return
        }
        if (TextUtils.isEmpty(url)){
            return
        }
        // url is appended to h5Url, so it is expected to be a relative path.
        val completeUrl = UrlConfig.instance.h5Url + url
        val event = WebBusEvent()
        event.webUrlBusEvent = completeUrl
        event.webAppIDBusEvent = appId
        event.showPermission = permission
        startActivity(Intent(this, WealthWebActivity::class.java).apply {
            putExtra("BusEvent", event)
            putExtra("AboutEvent", about)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 白色状态栏，深色状态栏图标
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.white)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The first access runs the reflective inflate. It must follow super.onCreate and precede
        // initEvents and initView, which rely on the views.
        setContentView(getViewBinding()?.root)
        binding = getViewBinding()
        // Paired with unregister in onDestroy.
        ActivityTracker.instance.register(this)
        initEvents()
        initView()
        onReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        ActivityTracker.instance.unregister(this)
    }
}
