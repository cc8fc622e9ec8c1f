/*
 * Runs the tab screen. It keeps one fragment per tab in the nav host, tagged by menu ID, and shows
 * or hides them in single transactions, with at most one untracked fragment pushed over the
 * current tab. Requests go through MainViewModel, whose observers turn the answers into the title,
 * the red point, the notices and the dialogs. A LoginEvent makes every existing tab refresh and
 * the signed-in requests run again. Other events switch tabs or show network and push dialogs.
 */
package com.dk.betterbill.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dk.betterbill.R
import com.dk.betterbill.base.OtherService
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.base.dialog.NetworkDialog
import com.dk.betterbill.base.dialog.ScoreDialog
import com.dk.betterbill.base.dialog.UniversalDialog
import com.dk.betterbill.base.dialog.VersionDialog
import com.dk.betterbill.base.event.ApplyEvent
import com.dk.betterbill.base.event.ChangeTabEvent
import com.dk.betterbill.base.event.HttpErrorEvent
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.databinding.ActivityMainBinding
import com.dk.betterbill.http.data.AnnouncementData
import com.dk.betterbill.http.data.PackInfoData
import com.dk.betterbill.http.data.SafeData
import com.dk.betterbill.ui.fragment.AboutFragment
import com.dk.betterbill.ui.fragment.HomeFragment
import com.dk.betterbill.ui.fragment.NewFragment
import com.dk.betterbill.ui.fragment.NewRealFragment
import com.dk.betterbill.ui.fragment.TotalFragment
import com.dk.betterbill.utils.SharePreferenceUtils
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.MainViewModel
import com.google.firebase.messaging.FirebaseMessaging
import eventbus.EventBus
import navigation.StoreNavigator
import strings.TextResolver

/**
 * The main screen: its tabs hold the home, web, bills and "me" fragments. The tab bar has the
 * items of menu_tab; the full app shows the loan tab (NewRealFragment), the plain bill book (pref
 * wealthP, serial "A") the new tab (NewFragment). A navigation graph can't be compiled here, so
 * the tab fragments are switched in the nav host container by this activity.
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Uses the same wealthP key that finishSignIn sets at each sign-in, and onLoginChanged
     * reapplies the mode after one.
     */
    private var pageA: Boolean by SharePreferenceUtils("wealthP", false)
    // Set by LoginActivity when the server has no device report of this user yet.
    private var userDevice: Boolean by SharePreferenceUtils("wealthDevice", false)

    /**
     * The menu ID of the tab in front; showTab updates it, and tag(currentTab) finds the fragment
     * that navigateTo hides and closePushed shows again.
     */
    private var currentTab = R.id.action_home

    /** A fragment navigateTo showed over the tabs without a back stack entry. */
    private var pushed: Fragment? = null

    /**
     * The page that the toolbar's about text opens; it comes from the web path request and stays
     * empty until that request answers.
     */
    private var webPath = ""
    /**
     * The announcement text given to every tab that shows a scrolling notice; cleared on sign-out.
     */
    private var notice = ""
    /**
     * Set when the read point reports something new, so the next announcement also opens as a
     * dialog, once.
     */
    private var announce = false
    /**
     * Kept so that repeated events reuse one dialog instead of stacking new ones.
     */
    private var versionDialog: VersionDialog? = null
    private var networkDialog: NetworkDialog? = null

    /**
     * Disabled until navigateTo pushes a fragment without a back stack entry; while enabled, it
     * takes the back press before the default handling.
     */
    private val closePushedOnBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closePushed()
        }
    }

    override fun initEvents() {
        // Null values are ignored by each of these observers, so nothing is shown for them.
        viewModel.version.observe(this) { it?.let { data -> showVersion(data) } }
        viewModel.remark.observe(this) { it?.let { data -> askRemark(data) } }
        viewModel.readPoint.observe(this) { it?.let { data -> onReadPoint(data) } }
        viewModel.announcement.observe(this) { it?.let { data -> onAnnouncement(data) } }
        viewModel.profile.observe(this) { supportActionBar?.title = it?.user?.customerName ?: getString(R.string.app_name) }
        viewModel.webPath.observe(this) { webPath = it?.owner ?: "" }
        // The Firebase token is sent only once the device ID request returns an address to send it
        // with.
        viewModel.deviceIdResult.observe(this) { it?.address?.let { guid -> updateDeviceToken(guid) } }
        EventBus.get(LoginEvent::class.java).observe(this) { onLoginChanged(it.isLogin) }
        EventBus.get(HttpErrorEvent::class.java).observe(this) { showNetworkDialog() }
        EventBus.get(ApplyEvent::class.java).observe(this) { onApply(it) }
        EventBus.get(ChangeTabEvent::class.java).observe(this) { onChangeTab(it.tab) }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, closePushedOnBack)
    }

    override fun initView() {
        binding?.toolbar?.toolbar?.let { setSupportActionBar(it) }
        supportActionBar?.title = getString(R.string.app_name)
        binding?.toolbar?.pointIv?.visibility = View.GONE
        binding?.toolbar?.tvAbout?.setOnClickListener {
            if (isClickAllowed()) initWealthActivity(webPath, "", false, true)
        }
        // Setting selectedItemId elsewhere (navigateToTab, applyMode, onChangeTab) also arrives
        // here, so every tab change passes through showTab; returning true marks the item
        // selected.
        binding?.tabNavi?.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // Fixes which web tab is visible before the first tab shows, so visibleTabs and
        // navigateToTab see the final menu.
        applyMode()
        showTab(currentTab)
        // Runs after showTab, so the starting tab's fragment already exists when actionTest looks
        // for the home fragment.
        handleIntent(intent)
        viewModel.loadVersion()
        if (UserManager.isLoggedIn()) loadSignedIn()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a mode changed while another screen was on top shows here.
        binding?.toolbar?.tvAbout?.visibility = if (pageA) View.GONE else View.VISIBLE
        // The flag is cleared before the service starts, so it starts once per flag and only for a
        // signed-in user.
        if (userDevice && UserManager.isLoggedIn()) {
            userDevice = false
            startService(Intent(this, OtherService::class.java))
        }
    }

    /** The web tabs start their cameras on this activity: their results go on to the fragments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to every fragment, tabs and pushed ones alike, so each fragment has to ignore
        // request codes it did not start.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** Shows the tab at that position of the tab bar ("0" home, "1" the web tab, ...). */
    fun navigateToTab(index: String) {
        // Hidden items are skipped, so "1" picks the loan tab in the full app and the new tab when
        // pageA hides the loan tab; "x" or an index past the visible tabs returns with no change.
        val id = index.toIntOrNull()?.let { visibleTabs().getOrNull(it) } ?: return
        binding?.tabNavi?.selectedItemId = id
    }

    /**
     * Shows a fragment over the current tab (TotalFragment's add-bill form). With a back stack
     * entry, back pops it; without one, back or a tab switch closes it. Either way the bills reload
     * when the tab under it is the bills tab.
     */
    fun navigateTo(fragment: Fragment, addToBackStack: Boolean = true) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        // The current tab is hidden rather than removed, so its state is still there when the
        // pushed fragment closes.
        fm.findFragmentByTag(tag(currentTab))?.let { tx.hide(it) }
        // Only one untracked push exists at a time: an earlier one is removed in the same
        // transaction.
        pushed?.let { tx.remove(it) }
        tx.add(R.id.nav_host_fragment, fragment)
        if (addToBackStack) tx.addToBackStack(null)
        // commitAllowingStateLoss lets this run even after the state is saved, at the cost of
        // losing the change if that state is restored.
        tx.commitAllowingStateLoss()
        // The FragmentManager pops back stack entries itself, so only an untracked push is
        // remembered for closePushed and showTab.
        pushed = if (addToBackStack) null else fragment
        closePushedOnBack.isEnabled = pushed != null
    }

    private fun closePushed() {
        val fragment = pushed ?: return
        pushed = null
        closePushedOnBack.isEnabled = false
        val tab = supportFragmentManager.findFragmentByTag(tag(currentTab))
        val tx = supportFragmentManager.beginTransaction().remove(fragment)
        tab?.let { tx.show(it) }
        // commitNow applies the removal synchronously, before the bills reload below.
        tx.commitNowAllowingStateLoss()
        (tab as? TotalFragment)?.loadBills("")
    }

    /**
     * Tabs are tagged "tab" plus their menu ID; tabFragments relies on this to tell tabs from
     * pushed fragments, which are added untagged.
     */
    private fun tag(id: Int) = "tab$id"

    private fun visibleTabs(): List<Int> {
        val menu = binding?.tabNavi?.menu ?: return emptyList()
        // Keeps menu order and drops hidden items, giving the list of IDs that navigateToTab
        // indexes by position.
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
    }

    private fun tabFragments(): List<Fragment> =
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab") == true }

    /**
     * Any ID not listed, action_about included, yields an AboutFragment.
     */
    private fun newTab(id: Int): Fragment = when (id) {
        R.id.action_home -> HomeFragment()
        R.id.action_loan -> NewRealFragment()
        R.id.action_new -> NewFragment()
        R.id.action_total -> TotalFragment()
        else -> AboutFragment()
    }

    /** The loan tab for the full app, the new tab for the plain bill book (pageA). */
    private fun applyMode() {
        val menu = binding?.tabNavi?.menu ?: return
        val shown = if (pageA) R.id.action_new else R.id.action_loan
        val hidden = if (pageA) R.id.action_loan else R.id.action_new
        menu.findItem(shown).isVisible = true
        menu.findItem(hidden).isVisible = false
        // A fragment left from the hidden tab is removed, so tabFragments no longer holds it and
        // it gets no notices.
        supportFragmentManager.findFragmentByTag(tag(hidden))?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        // Moving the selection off the hidden tab goes through the item listener to showTab.
        if (currentTab == hidden) binding?.tabNavi?.selectedItemId = shown
    }

    private fun showTab(id: Int) {
        val fm = supportFragmentManager
        // Popping the whole back stack first drops fragments that navigateTo pushed with an entry,
        // so they do not stay over the new tab.
        if (fm.backStackEntryCount > 0) fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tx = fm.beginTransaction()
        pushed?.let { tx.remove(it) }
        pushed = null
        closePushedOnBack.isEnabled = false
        // A tab's fragment is created on its first selection and reused afterwards, so it keeps
        // its state while hidden.
        val target = fm.findFragmentByTag(tag(id)) ?: newTab(id).also { tx.add(R.id.nav_host_fragment, it, tag(id)) }
        // Every other tab is hidden, so only the target is visible once this commits.
        tabFragments().filter { it !== target }.forEach { tx.hide(it) }
        tx.show(target).commitNowAllowingStateLoss()
        currentTab = id
        // The fragment may have just been created, so it gets the current notice here.
        showNotice(target)
    }

    /**
     * The extras of a push (FibMessageService, NotificationReceiver) and the deep link WelcomeActivity
     * passes: actionP selects a tab, actionTest has the home tab press its main button once its data
     * is in, actionId is reported once to the server, actionO is the web page's tab to open, and the
     * deep link's path (after wealthsnap://wealthsnapclient/) is opened as a web page.
     */
    private fun handleIntent(intent: Intent) {
        // Only a home fragment that has already been added receives the flag.
        if (intent.getBooleanExtra("actionTest", false)) {
            (supportFragmentManager.findFragmentByTag(tag(R.id.action_home)) as? HomeFragment)?.autoClick = true
        }
        // The value is -1 when the extra is absent; any non-negative position goes to
        // navigateToTab, which ignores one past the visible tabs.
        val position = intent.getIntExtra("actionP", -1)
        if (position >= 0) navigateToTab(position.toString())
        intent.getStringExtra("actionId")?.takeIf { it.isNotEmpty() }?.let { viewModel.reportUnique(it) }
        intent.getStringExtra("actionO")?.takeIf { it.isNotEmpty() }?.let {
            EventBus.get(ChangeTabEvent::class.java).post(ChangeTabEvent(it))
        }
        intent.getStringExtra("appScheme")?.substringAfter("://")?.substringAfter('/', "")
            ?.takeIf { it.isNotEmpty() }?.let { initWealthActivity(it, "") }
    }

    /** The requests that need a signed-in user; their answers are shown by the observers above. */
    private fun loadSignedIn() {
        viewModel.loadDeviceId(HashMap())
        viewModel.loadReadPoint()
        viewModel.loadRemark()
        viewModel.loadProfile()
        viewModel.loadWebPath()
    }

    /** A sign-in or sign-out: each tab refreshes as it offers, then the signed-in requests run. */
    private fun onLoginChanged(isLogin: Boolean) {
        // Reapplies the mode after a sign-in, because finishSignIn may have changed wealthP.
        if (isLogin) applyMode()
        val fm = supportFragmentManager
        (fm.findFragmentByTag(tag(R.id.action_home)) as? HomeFragment)?.let {
            if (isLogin) it.loadHomeIfNeeded() else it.resetToDefaults()
        }
        (fm.findFragmentByTag(tag(R.id.action_loan)) as? NewRealFragment)?.let {
            if (isLogin) it.refresh() else it.updateState(false)
        }
        (fm.findFragmentByTag(tag(R.id.action_new)) as? NewFragment)?.refresh()
        (fm.findFragmentByTag(tag(R.id.action_total)) as? TotalFragment)?.loadBills("")
        (fm.findFragmentByTag(tag(R.id.action_about)) as? AboutFragment)?.refreshData()
        if (isLogin) {
            loadSignedIn()
        } else {
            binding?.toolbar?.pointIv?.visibility = View.GONE
            supportActionBar?.title = getString(R.string.app_name)
            notice = ""
            // With notice cleared, each tab's scrolling notice is set to empty.
            tabFragments().forEach { showNotice(it) }
        }
    }

    /** Once the network is back (NetworkDialog's button or the no-network screen): loads again. */
    override fun onNetworkRetry() {
        // Replays the sign-in change with the current state, so every existing tab reloads whether
        // the user is signed in or not.
        onLoginChanged(UserManager.isLoggedIn())
    }

    private fun showNetworkDialog() {
        // One NetworkDialog is reused, and its listener is replaced at each error.
        val dialog = networkDialog ?: NetworkDialog(this).also { networkDialog = it }
        dialog.initUniversal(object : NetworkDialog.OnUniversalListener {
            override fun onRightClick() {
                // False means the network is there, so reload now; otherwise the pending retry
                // runs on return from the no-network screen.
                if (!checkNetwork()) onNetworkRetry()
            }
        })
        dialog.showLoading()
    }

    /** Shown by VersionDialog when the version is above 2: update opens the store page. */
    private fun showVersion(data: PackInfoData) {
        val dialog = versionDialog ?: VersionDialog(this).also { versionDialog = it }
        dialog.setVersionData(data, {
            // method 2 is a required update: its button is Exit
            if (data.packId == 2) finishAffinity()
        }, {
            StoreNavigator.launch(this, StoreNavigator.createIntent(this, StoreNavigator.buildLink(TextResolver.resolve("", false) + packageName)))
        })
        dialog.showLoading()
    }

    /**
     * The server asks for a rating (limit 1): ScoreDialog's popups and its rating go back with the
     * check's level as their category.
     */
    private fun askRemark(check: SafeData) {
        // Any limit other than 1, null included, shows no rating dialog.
        if (check.limit != 1) return
        // A null level gives category "0"; level 3 gives "3".
        val category = (check.level ?: 0).toString()
        val dialog = ScoreDialog(this)
        dialog.setListener(object : ScoreDialog.ScoreListener {
            override fun onPost(jumpGp: Int, grade: String, remark: String) {
                viewModel.postRemark(grade, jumpGp.toString(), remark, category)
            }

            override fun onPopup(type: Int) {
                viewModel.loadRemarkPopup(type.toString(), category)
            }
        })
        dialog.showLoading()
    }

    /** The red point on the toolbar: changes since the last announcement, which then shows. */
    private fun onReadPoint(point: SafeData) {
        // onAnnouncement reads announce, so the answer to the request below decides whether a
        // dialog follows.
        announce = point.limit == 1
        binding?.toolbar?.pointIv?.visibility = if (announce) View.VISIBLE else View.GONE
        // The serial matches the mode: "A" for the bill book, "B" otherwise.
        viewModel.loadAnnouncement(if (pageA) "A" else "B")
    }

    /** The announcement's text is the tabs' scrolling notice; after a read point, also a dialog. */
    private fun onAnnouncement(data: AnnouncementData) {
        // With no content, neither the notice nor the dialog changes.
        val content = data.bototrb ?: return
        notice = content.rtn ?: ""
        tabFragments().forEach { showNotice(it) }
        if (!announce) return
        // Cleared before the dialog shows, so a second announcement answer opens no second dialog.
        announce = false
        val read = object : UniversalDialog.OnUniversalListener {
            override fun onRightClick() {
                binding?.toolbar?.pointIv?.visibility = View.GONE
            }

            // Either button hides the red point.
            override fun onLeftClick() = onRightClick()
        }
        UniversalDialog(this).apply {
            initUniversalForImage(content.qvsrae ?: "", notice, getString(R.string.confirm), this@MainActivity, read)
            showLoading()
        }
    }

    /**
     * Tabs without a scrolling notice are skipped.
     */
    private fun showNotice(fragment: Fragment) {
        when (fragment) {
            is HomeFragment -> fragment.showScrollNotice(notice)
            is NewRealFragment -> fragment.showScrollNotice(notice)
            is AboutFragment -> fragment.showScrollNotice(notice)
        }
    }

    /**
     * A push that came while the app was in front (FibMessageService types 5 and 6): its message,
     * and on confirm its page (type 5) or, with no page, tab 1 as its notification opens (type 6).
     */
    private fun onApply(event: ApplyEvent) {
        UniversalDialog(this).apply {
            initUniversal("", event.eventMessage, getString(R.string.cancel), getString(R.string.confirm),
                object : UniversalDialog.OnUniversalListener {
                    override fun onRightClick() {
                        // eventid goes along with the page; when there is no page, the tab at
                        // position "1" is selected instead.
                        if (event.eventOpen.isNotEmpty()) initWealthActivity(event.eventOpen, event.eventid)
                        else navigateToTab("1")
                    }

                    override fun onLeftClick() {
                        // cancel: the dialog has closed itself
                    }
                })
            showLoading()
        }
    }

    /** The order tab of a push (actionO): the web tab shows and its page goes to that tab. */
    private fun onChangeTab(tab: String) {
        // The tab that applyMode left visible for the current mode.
        val id = if (pageA) R.id.action_new else R.id.action_loan
        // Selecting goes through showTab first, so the fragment looked up below already exists.
        binding?.tabNavi?.selectedItemId = id
        when (val web = supportFragmentManager.findFragmentByTag(tag(id))) {
            is NewRealFragment -> web.loadTab(tab)
            is NewFragment -> web.loadTab(tab)
        }
    }

    private fun updateDeviceToken(guid: String) {
        try {
            // The listener is bound to this activity and is dropped when the activity stops.
            FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { viewModel.updateDevice(it, guid) }
        } catch (e: IllegalStateException) {
            // no Firebase app in this process (no Google services configuration): no token to send
        }
    }
}
