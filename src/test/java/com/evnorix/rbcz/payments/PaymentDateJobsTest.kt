package com.evnorix.rbcz.payments

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.subtree
import com.evnorix.rbcz.textOf
import cz.rb.app.smartphonebanking.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    fun standingOrderIsSetUpWithPin() = TestBank.asPersonalClient {
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_standing_orders))
        ui.click(ui.text(R.string.standing_orders_button_new))
        ui.typeInto(R.string.payment_label_account_number, "3456789015")
        ui.typeInto(R.string.payment_label_bank_code, "0800")
        ui.typeInto(R.string.payment_summary_label_amount, "1500")
        ui.click(ui.text(R.string.standing_orders_button_continue))
        ui.typeInto(R.string.standing_orders_new_name, "Kapesné Tomáš")
        val first = LocalDate.now().plusDays(1).let { if (it.month == LocalDate.now().month) it else LocalDate.now() }
        pickDate(ui, first)
        ui.click(ui.text(R.string.standing_orders_new_button_continue))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN, R.string.certification_button_pay)
        assertTrue("order set up: ${ui.texts()}", ui.waitFor(ui.text(R.string.standing_orders_new_label_result_OK)))
        val order = server.payments().single { it["creditAccountNumber"]?.asString == "3456789015" }
        assertEquals("payments/sdpo/new", order["paymentPath"].asString)
        assertEquals("SIGNED", order["status"].asString)
        assertEquals("0800", order["creditBankCode"].asString)
    }

    // Steps.

    /** Logs in on a phone activated with [PIN], opens the first account and its payments tab. */
    private fun paymentsTab(): AppUi {
        val ui = AppUi.dashboard(PIN)
        ui.click(account["friendlyName"].asString)
        ui.clickTab(ui.text(R.string.account_detail_tab_payments))
        assertTrue("payments tab: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_detail_label_past_payments)))
        return ui
    }

    /** Taps the first-date field (the layer over it opens its calendar) and picks [date] in the calendar's dialog. */
    private fun pickDate(ui: AppUi, date: LocalDate) {
        // A new order's field reads "valid from", an order with its payment data "next date".
        val names = listOf(R.string.standing_orders_new_label_valid_from, R.string.standing_orders_new_label_next_date).map { ui.text(it) }
        if (!ui.waitUntil { ui.texts().any { it in names } }) fail("no first-date field on the screen: ${ui.texts()}")
        val center = ui.nodes().first { textOf(it) in names }.boundsInWindow.center
        val layer = ui.nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && center in node.boundsInWindow &&
                subtree(node).none { textOf(it) != null || it.config.getOrNull(SemanticsActions.SetText) != null }
        } ?: fail("the first-date field opens nothing").let { return }
        layer.config[SemanticsActions.OnClick].action?.invoke()
        ui.idle(300)
        val day = date.dayOfMonth.toString()
        fun isDay(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            subtree(node).any { textOf(it) == day || textOf(it)?.let { t -> Regex("(^|\\D)$day\\D").containsMatchIn(t) && "${date.year}" in t } == true }
        if (!ui.waitUntil { ui.nodes().any(::isDay) }) fail("no day $day in the calendar: ${ui.texts()}")
        ui.nodes().first(::isDay).config[SemanticsActions.OnClick].action?.invoke()
        ui.idle(500)
    }
}
