/*
 * Drives the bills tab of MainActivity and its add-bill form under Robolectric, with the app's
 * HTTP calls answered by the in-memory server that ServerRule provides. Each test first signs a
 * fresh phone number in and seeds bills through AddBillViewModel, and only then calls
 * openBillsTab, which builds the activity, selects the tab and waits for the first month list.
 * Checks read the screen through rows, totals and emptyStateShown. These read the RecyclerView
 * only after settle has run the main looper. Steps that trigger a reload are wrapped in
 * amountListData.next, so the assertions see the list that the reload delivered.
 */
package com.dk.betterbill.ui.fragment

import addbill.AddBillFragment
import addbill.AddBillViewModel
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dk.betterbill.R
import com.dk.betterbill.ServerRule
import com.dk.betterbill.base.event.LoginEvent
import com.dk.betterbill.idleUntil
import com.dk.betterbill.next
import com.dk.betterbill.signIn
import com.dk.betterbill.ui.activity.MainActivity
import com.dk.betterbill.utils.UserManager
import com.dk.betterbill.vm.TotalViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** The bills tab of MainActivity (TotalFragment) and its add-bill form, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillsTest {
    /**
     * One server per test, so each test's user, bills and session start empty.
     */
    @get:Rule
    val serverRule = ServerRule()

    private lateinit var activity: MainActivity
    private lateinit var tab: TotalFragment
    private val today = LocalDate.now()
    /**
     * The first seven characters of the ISO date, "yyyy-MM" (for example "2024-05"), which is the
     * form the tab shows and asks the server for.
     */
    private val thisMonth = today.toString().substring(0, 7)

    private fun openBillsTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.requireViewById<BottomNavigationView>(R.id.tab_navi).selectedItemId = R.id.action_total
        // The tab is looked up by the tag "tab" plus the menu id, so a change to how MainActivity
        // tags its tabs breaks every test here.
        tab = activity.supportFragmentManager.findFragmentByTag("tab${R.id.action_total}") as TotalFragment
        // Signed out, no list ever arrives, so the wait happens only when a user is stored.
        if (UserManager.isLoggedIn()) idleUntil { bills().amountListData.value != null }
        settle()
    }

    /**
     * ViewModelProvider returns the same TotalViewModel the fragment uses, so its LiveData shows
     * what the screen shows.
     */
    private fun bills() = ViewModelProvider(tab)[TotalViewModel::class.java]

    /**
     * Lets queued main-thread work and short delays run, up to one second of looper time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <V : View> view(id: Int): V = tab.requireView().requireViewById(id)

    private fun list(): RecyclerView = view(R.id.recycler_view)

    /** The rows shown, each as its texts: "title amount". */
    private fun rows(): List<String> {
        settle()
        val list = list()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Header rows and entry rows use different view ids, and mapNotNull drops the ids a
            // row lacks, so each row yields only its own two texts joined by a space.
            listOf(R.id.title, R.id.tv_title, R.id.amount, R.id.tv_amount)
                .mapNotNull { row.findViewById<TextView>(it)?.text }.joinToString(" ")
        }
    }

    private fun totals() = view<TextView>(R.id.tv_left_amount).text.toString() to
            view<TextView>(R.id.tv_right_amount).text.toString()

    private fun emptyStateShown() = view<View>(R.id.ll_state_normal).visibility == View.VISIBLE

    /**
     * For example "2024-05-03 Friday", in English, matching the weekday the server puts in each
     * day group.
     */
    private fun header(date: LocalDate) = "$date ${date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)}"

    /** A bill sent through the app's own form view model. */
    private fun addBill(date: LocalDate, type: String, category: String, amount: String, remark: String = "") {
        // next returns the value that addResult emits after the block runs, and a null means the
        // server refused the bill.
        AddBillViewModel().let { vm -> assertNotNull(vm.addResult.next { vm.addBill("$date", type, category, amount, remark) }) }
    }

    private fun pickDate(control: View, year: Int, month: Int, day: Int) {
        control.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so the test's 1-based month is lowered by one.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Drags across the middle of the row at the given adapter position, from 10% to 90% of the
     * list's width in eight steps, and runs the looper 10 ms after each event so the swipe handler
     * sees the motion as it arrives.
     */
    private fun swipe(position: Int) {
        val list = list()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        var x = list.width / 10f
        fun send(action: Int) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        send(MotionEvent.ACTION_DOWN)
        repeat(8) { x += list.width / 10f; send(MotionEvent.ACTION_MOVE) }
        send(MotionEvent.ACTION_UP)
        settle()
    }

    @Test
    fun signedOutShowsZeroTotalsAndEmptyStateSignedInLoadsTheCurrentMonth() {
        openBillsTab()
        // Signed out, both totals read zero and the empty state is shown.
        assertEquals("₹ 0" to "₹ 0", totals())
        assertEquals(true, emptyStateShown())
        assertEquals(thisMonth, view<TextView>(R.id.tv_date).text.toString())

        signIn(serverRule.server, "9876500007")
        addBill(today, "1", "1", "150")
        // The login event makes the tab reload, and next waits for the list that this reload
        // produces.
        bills().amountListData.next { EventBus.get(LoginEvent::class.java).post(LoginEvent(true)) }

        // A single expense of 150 on one day gives a header net of -150 and one entry row;
        // category "1" is shown as Food.
        assertEquals(listOf("${header(today)} Surplus: -₹ 150", "Food - ₹ 150"), rows())
        assertEquals("₹ 150" to "₹ 0", totals())
        assertEquals(false, emptyStateShown())

        // Empty user fields make UserManager report no login, which the LoginEvent(false) then
        // passes on to the tab.
        UserManager.saveUser("", "", "")
        EventBus.get(LoginEvent::class.java).post(LoginEvent(false))
        settle()
        assertEquals("₹ 0" to "₹ 0", totals())
        assertEquals(true, emptyStateShown())
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun theDateControlPicksAMonthShowsItAndLoadsItsBills() {
        val lastMonth = today.minusMonths(1).withDayOfMonth(3)
        signIn(serverRule.server, "9876500008")
        addBill(lastMonth, "2", "1", "40")
        openBillsTab()
        // The bill is dated last month and the tab opens on the current one, so nothing is listed.
        assertEquals(emptyList<String>(), rows())
        assertEquals(true, emptyStateShown())

        // Day 20 is chosen on purpose. Only the month is used, which the header showing the bill's
        // day 3 bears out.
        bills().amountListData.next { pickDate(view(R.id.iv_date), lastMonth.year, lastMonth.monthValue, 20) }

        assertEquals(lastMonth.toString().substring(0, 7), view<TextView>(R.id.tv_date).text.toString())
        assertEquals(listOf("${header(lastMonth)} Surplus: +₹ 40", "Salary + ₹ 40"), rows())
        assertEquals("₹ 0" to "₹ 40", totals())
    }

    @Test
    fun swipingAnEntryDeletesItOnTheServerWhileHeaderRowsStay() {
        signIn(serverRule.server, "9876500009")
        addBill(today, "1", "2", "30")
        addBill(today, "1", "3", "20")
        openBillsTab()
        assertEquals(3, rows().size)

        // Position 0 is the day header, and swiping it removes nothing.
        swipe(0)
        assertEquals(3, rows().size)

        // Rows of a day come newest first, so position 1 holds the later bill of 20. Removing it
        // leaves only the 30.
        bills().amountListData.next { swipe(1) }
        assertEquals(listOf("${header(today)} Surplus: -₹ 30", "Shopping - ₹ 30"), rows())
        assertEquals("₹ 30" to "₹ 0", totals())
    }

    @Test
    fun theMonthIsAskedForInLatinDigitsInAnyLanguage() {
        val locale = Locale.getDefault()
        // Changes the JVM-wide default, so the finally block must restore it for the tests that
        // follow.
        Locale.setDefault(Locale.forLanguageTag("mr-IN")) // Devanagari digits
        try {
            signIn(serverRule.server, "9876500013")
            addBill(today, "1", "1", "150")
            openBillsTab()
            assertEquals(thisMonth, view<TextView>(R.id.tv_date).text.toString())
            assertEquals(false, emptyStateShown())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theAddButtonOpensTheFormWhoseBillThenStandsInItsMonth() {
        signIn(serverRule.server, "9876500010")
        openBillsTab()
        view<View>(R.id.floating_action).performClick()
        settle()
        // single() fails if the button opened no form or more than one.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<AddBillFragment>().single().requireView()
        form.requireViewById<View>(R.id.rb_income).performClick()
        // Position 1 is the second category, but the row later shows the remark "Tutoring", which
        // stands in place of the category name.
        form.requireViewById<Spinner>(R.id.picker_select).setSelection(1)
        form.requireViewById<EditText>(R.id.amount).setText("75")
        form.requireViewById<EditText>(R.id.content).setText("Tutoring")
        pickDate(form.requireViewById(R.id.tv_date), today.year, today.monthValue, 1)
        settle()

        bills().amountListData.next { form.requireViewById<View>(R.id.tv_confirm).performClick() }

        // After a confirmed bill the form closes and the bills tab is visible again.
        assertEquals(true, tab.isVisible)
        assertEquals(listOf("${header(today.withDayOfMonth(1))} Surplus: +₹ 75", "Tutoring + ₹ 75"), rows())
        assertEquals("₹ 0" to "₹ 75", totals())
    }

    @Test
    fun anEmptyOrZeroAmountIsNotSent() {
        signIn(serverRule.server, "9876500011")
        openBillsTab()
        view<View>(R.id.floating_action).performClick()
        settle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<AddBillFragment>().single()
        val amount = form.requireView().requireViewById<EditText>(R.id.amount)
        // Both the empty and the zero amount must leave the form open with an error on the field
        // and no bill sent.
        for (value in listOf("", "0")) {
            amount.setText(value)
            form.requireView().requireViewById<View>(R.id.tv_confirm).performClick()
            settle()
            assertEquals(true, form.isVisible)
            assertNotNull(amount.error)
        }

        // Cancelling still makes the tab reload, and that list must be empty.
        bills().amountListData.next { form.requireView().requireViewById<View>(R.id.tv_cancel).performClick() }
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun entriesGroupByDayNewestFirstWithSignsAndAmountsOverThreeDigitsGrouped() {
        val first = today.withDayOfMonth(1)
        val second = today.withDayOfMonth(2)
        signIn(serverRule.server, "9876500012")
        addBill(first, "1", "3", "999")
        addBill(first, "2", "1", "1234567", "Bonus")
        addBill(second, "1", "1", "1500")
        openBillsTab()

        // Worked example. Day 2 sorts above day 1. Day 1 nets 1,234,567 − 999 = 1,233,568. The
        // remark "Bonus" replaces the category name, and amounts gain thousands separators.
        assertEquals(
            listOf(
                "${header(second)} Surplus: -₹ 1,500", "Food - ₹ 1,500",
                "${header(first)} Surplus: +₹ 1,233,568", "Bonus + ₹ 1,234,567", "Daily use - ₹ 999"
            ), rows()
        )
        // Total expense is 999 + 1,500 = 2,499, and the only income is 1,234,567.
        assertEquals("₹ 2,499" to "₹ 1,234,567", totals())
    }
}
