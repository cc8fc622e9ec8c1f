/*
 * Hosts a web page inside a WebView driven by WebViewController and links it to Android's
 * permission, activity-result, back-key and lifecycle callbacks. initEvents reads the launch
 * extras, sets up the toolbar, and registers the multi-permission launcher before building the
 * controller, because the controller is given that launcher. Permission results come back through
 * handlePermissionResult and are mapped onto the controller's granted, denied or denied-forever
 * callbacks. Back presses, key events and activity results are handed to the controller while it
 * exists, and it is released in onDestroy. onResume decides whether the toolbar's about button is
 * shown.
 */
package com.dk.betterbill.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.event.WebBusEvent
import com.dk.betterbill.databinding.ActivityPrivacyBinding
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.vm.WelcomeViewModel
import webpage.WebPages
import webview.WebViewController

/**
 * WebView 容器[Activity]，负责承载 H5 页面并和本地能力交互。
 */
class WealthWebActivity : BaseVMActivity<ActivityPrivacyBinding, WelcomeViewModel>() {

    /** 持久化的 pageA 标记，为 true 时隐藏关于按钮。 */
    private val wealthPrefs = SharePreferenceUtils("wealthP", false)
    /**
     * Reads and writes go through the wealthPrefs delegate; a true value hides the about button in
     * onResume.
     */
    private var pageA by wealthPrefs
    private var title: String = ""
    /**
     * Read once and cached. A missing AboutEvent extra counts as true, so the about button stays
     * hidden unless the caller passes false.
     */
    private val aboutEventLazy = lazy {
        intent.getBooleanExtra("AboutEvent", true)
    }
    private var webController: WebViewController? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private val isWealthPageA: Boolean
        get() = pageA

    private val hideAbout: Boolean
        get() = aboutEventLazy.value

    /**
     * When no controller exists, back simply closes the page; otherwise the controller decides
     * what back does.
     */
    private fun handleBackPress() {
        val controller = webController
        if (controller != null) {
            controller.handleBack()
        } else {
            finish()
        }
    }

    /**
     * 权限申请结果：全部授予、存在可再次说明的拒绝、或被永久拒绝。
     */
    private fun handlePermissionResult(result: Map<String, Boolean>) {
        // An empty map means the request ended with no answer, and it is treated as an ordinary
        // denial.
        if (result.isEmpty()) return webController?.onPermissionsDenied() ?: Unit // Android's cancellation, no grant
        if (result.values.all { it }) {
            webController?.onPermissionsGranted()
        } else {
            // For example, with CAMERA=true and STORAGE=false, the outcome depends only on
            // STORAGE: if a rationale may still be shown, this is a plain denial. If not, Android
            // will not prompt again, and it is reported as denied forever.
            val shouldShowRationale = result.any { (permission, granted) ->
                !granted && shouldShowRequestPermissionRationale(permission)
            }
            if (shouldShowRationale) {
                webController?.onPermissionsDenied()
            } else {
                webController?.onPermissionsDeniedForever()
            }
        }
    }

    private fun onAboutClick(view: View) {
        if (!isClickAllowed()) return
        initWealthActivity(WebPages.create("", false), "", false, true)
    }

    override fun initView() {
    }

    /**
     * 读取启动参数，初始化标题栏、权限申请与 WebView。
     */
    override fun initEvents() {
        // The cast fails if the BusEvent extra is missing or of another type, so callers must
        // always supply it.
        val busEvent = intent.getSerializableExtra("BusEvent") as WebBusEvent
        title = intent.getStringExtra("Title") ?: getString(R.string.app_name)
        binding?.toolbarLayout?.toolbar?.run {
            title = this@WealthWebActivity.title
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                handlePermissionResult(result)
            }

        // The trailing empty lambda is passed as the controller's last argument and does nothing
        // here.
        webController = WebViewController(
            this,
            binding!!.progress,
            binding!!.webView,
            busEvent,
            permissionLauncher
        ) {}
        webController?.startLoad()

        binding?.toolbarLayout?.tvAbout?.setOnClickListener { onAboutClick(it) }
    }

    /**
     * 界面恢复时根据 pageA 与 AboutEvent 决定是否显示关于按钮。
     */
    override fun onResume() {
        super.onResume()
        val tv = binding?.toolbarLayout?.tvAbout ?: return
        // The button is shown only when pageA is false and AboutEvent was passed as false.
        tv.visibility = if (isWealthPageA || hideAbout) View.GONE else View.VISIBLE
    }

    /**
     * Activity 结果回调，转交给 WebView 控制器处理。
     *
     * @param requestCode 请求码
     * @param resultCode 返回码（RESULT_OK / RESULT_CANCELED 等）
     * @param data 返回的数据 Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webController?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 监听返回事件。
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * 分发键值事件。
     *
     * 拦截返回键：按键抬起时执行返回逻辑，并始终消费该返回键事件。
     *
     * @param event 按键事件
     * @return 返回键时为 true，其余交给父类处理
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Both the down and up events of the back key are consumed, but only the up event acts, so
        // one press runs handleBackPress exactly once.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                handleBackPress()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Activity 的销毁回调。
     */
    override fun onDestroy() {
        // The controller is released before the superclass teardown.
        webController?.release()
        super.onDestroy()
    }

    /**
     * 菜单选项被选中事件，点击标题栏返回箭头时关闭页面。
     *
     * @param item 被选中菜单项
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The page is closed here, but super is still called, so the base class can handle the
        // item as well.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
