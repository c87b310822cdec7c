package com.evnorix.rbcz.payments

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.data.mch.model.ClientDetail
import cz.rb.app.smartphonebanking.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Payment jobs whose dates are picked in a calendar (a dialog over the form), each from the dashboard after login:
 * AP-06 (a standing order set up from an account's payments tab).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentDateJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server
    private val account get() = server.client.accounts[0].asJsonObject

    /** AP-06: payments tab → standing orders → new: recipient and amount, a name and the first date (monthly), the summary's swipe and the PIN; the bank keeps the signed order. */
    @Test
    fun standingOrderIsSetUpWithPin() = asPersonalClient {
        val ui = paymentsTab()
        ui.click(text(ui, R.string.account_detail_label_standing_orders))
        ui.click(text(ui, R.string.standing_orders_button_new))
        typeInto(ui, R.string.payment_label_account_number, "3456789012")
        typeInto(ui, R.string.payment_label_bank_code, "0800")
        typeInto(ui, R.string.payment_summary_label_amount, "1500")
        ui.click(text(ui, R.string.standing_orders_button_continue))
        typeInto(ui, R.string.standing_orders_new_name, "Kapesné Tomáš")
        val first = LocalDate.now().plusDays(1).let { if (it.month == LocalDate.now().month) it else LocalDate.now() }
        pickDate(ui, first)
        ui.click(text(ui, R.string.standing_orders_new_button_continue))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        enterPin(ui, R.string.certification_button_pay)
        assertTrue("order set up: ${ui.texts()}", ui.waitFor(text(ui, R.string.standing_orders_new_label_result_OK)))
        val order = server.payments().single { it["creditAccountNumber"]?.asString == "3456789012" }
        assertEquals("payments/sdpo/new", order["paymentPath"].asString)
        assertEquals("SIGNED", order["status"].asString)
        assertEquals("0800", order["creditBankCode"].asString)
    }

    // Steps.

    /** Logs in on a phone activated with [PIN], opens the first account and its payments tab. */
    private fun paymentsTab(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.click(account["friendlyName"].asString)
        clickTab(ui, text(ui, R.string.account_detail_tab_payments))
        assertTrue("payments tab: ${ui.texts()}", ui.waitFor(text(ui, R.string.account_detail_label_past_payments)))
        return ui
    }

    /** Runs [steps] for a personal client (the stand-in's client is a company). */
    private fun asPersonalClient(steps: () -> Unit) {
        val type = server.client.clientType
        server.client.clientType = ClientDetail.CLIENT_TYPE_FO
        try {
            steps()
        } finally {
            server.client.clientType = type
        }
    }

    /** The PIN screen of a certification: the PIN and its [button]. */
    private fun enterPin(ui: AppUi, button: Int) {
        if (!ui.waitFor(text(ui, button))) fail("no PIN screen: ${ui.texts()}")
        ui.type(PIN)
        ui.click(text(ui, button))
    }

    private fun text(ui: AppUi, id: Int): String = ui.activity.getString(id)

    /** Idles until [done] holds (at most 20 s of the app's time). */
    private fun until(ui: AppUi, done: () -> Boolean): Boolean {
        repeat(200) {
            if (done()) return true
            ui.idle()
        }
        return done()
    }

    /** Clicks the tab that shows [title] (the account's header and the bottom bar show the same word). */
    private fun clickTab(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        fun isTab(node: SemanticsNode?): Boolean = node != null &&
            (node.config.getOrNull(SemanticsProperties.Role) == Role.Tab || SemanticsProperties.Selected in node.config || isTab(node.parent))
        val shown = ui.nodes().filter { textOf(it) == title }.sortedBy { it.boundsInWindow.top }
        var node: SemanticsNode? = shown.firstOrNull { isTab(it) } ?: shown.getOrNull(1)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$title\" is not clickable")
        ui.idle()
    }

    /** Types into the text field labelled with the string [label]. */
    private fun typeInto(ui: AppUi, label: Int, value: String) {
        val name = text(ui, label)
        if (!ui.waitFor(name)) fail("no \"$name\" on the screen: ${ui.texts()}")
        val field = ui.nodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && subtree(node).any { textOf(it) == name }
        } ?: fail("no field \"$name\" on the screen: ${ui.texts()}").let { return }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Taps the first-date field (the layer over it opens its calendar) and picks [date] in the calendar's dialog. */
    private fun pickDate(ui: AppUi, date: LocalDate) {
        // A new order's field reads "valid from", an order with its payment data "next date".
        val names = listOf(R.string.standing_orders_new_label_valid_from, R.string.standing_orders_new_label_next_date).map { text(ui, it) }
        if (!until(ui) { ui.texts().any { it in names } }) fail("no first-date field on the screen: ${ui.texts()}")
        val center = ui.nodes().first { textOf(it) in names }.boundsInWindow.center
        val layer = ui.nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && center in node.boundsInWindow &&
                subtree(node).none { textOf(it) != null || it.config.getOrNull(SemanticsActions.SetText) != null }
        } ?: fail("the first-date field opens nothing").let { return }
        layer.config[SemanticsActions.OnClick].action?.invoke()
        ui.idle(300)
        val day = date.dayOfMonth.toString()
        fun isDay(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            subtree(node).any { textOf(it) == day || textOf(it)?.contains("$day, ${date.year}") == true }
        if (!until(ui) { ui.nodes().any(::isDay) }) fail("no day $day in the calendar: ${ui.texts()}")
        ui.nodes().first(::isDay).config[SemanticsActions.OnClick].action?.invoke()
        ui.idle(500)
    }

    /** Drags the knob of the swipe button titled [title] from its start to its end, as a finger does. */
    private fun swipe(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        val density = ui.activity.resources.displayMetrics.density
        val root = ui.activity.window.decorView
        val fromX = 16 * density + 28 * density
        val toX = root.width - 16 * density
        val y = ui.nodes().first { textOf(it) == title }.boundsInWindow.center.y
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(downTime, at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromX, downTime)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 20, downTime + step * 16L)
        send(MotionEvent.ACTION_UP, toX, downTime + 21 * 16L)
        ui.idle(500)
    }

    private fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }
}
