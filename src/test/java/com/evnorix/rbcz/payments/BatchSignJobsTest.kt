package com.evnorix.rbcz.payments

import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.activity.qrPaymentExtraKey
import com.evnorix.rbcz.pickFromGallery
import com.evnorix.rbcz.qrPicture
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.subtree
import com.evnorix.rbcz.textOf
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal
import java.time.LocalDate

/**
 * The batch payments waiting for the client's signature, signed or deleted with the PIN from the account's warning,
 * and a standing order paid from a payment link that another app hands to the launcher; each after login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchSignJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
        private const val CURRENT = "Běžný účet"
    }

    private val server = TestBank.server

    /** PAY-04: account detail → its batches-for-sign warning → batch list: one batch signed, the other deleted, each with the PIN. */
    @Test
    fun batchesAreSignedAndDeletedWithPin() {
        val accountId = server.client.accounts[0].asJsonObject["id"].asString
        val signed = server.addBatch(batch(accountId, "Výplaty listopad", 3))
        val deleted = server.addBatch(batch(accountId, "Nájmy prosinec", 2))
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.text(R.string.account_detail_label_batch_payments_for_sign))
        assertTrue("batches listed: ${ui.texts()}", ui.waitFor("Výplaty listopad"))
        ui.click(ui.text(R.string.batch_payments_button_sign))
        certify(ui, R.string.batch_payments_result_label_OK)
        assertEquals("SIGNED", signed["status"].asString)
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("the other batch listed alone: ${ui.texts()}", ui.waitFor("Nájmy prosinec") && "Výplaty listopad" !in ui.texts())
        ui.click(ui.text(R.string.batch_payments_button_cancel))
        certify(ui, R.string.batch_payments_delete_result_label_OK)
        val kept = server.stored("mch/payments/batches").asJsonArray
        assertFalse("deleted batch still kept: $kept", kept.contains(deleted))
    }

    /** PAY-10: a standing-order payment link (SPAYD with a frequency) handed on by another app opens, after login, the standing order filled from it; named, dated and signed with the PIN, the bank keeps the quarterly order. */
    @Test
    fun standingOrderLinkOpensFilledOrder() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val intent = Intent(app, UdsLoginActivity::class.java)
            .putExtra(qrPaymentExtraKey(), "SPD*1.0*ACC:CZ6508000000192000145399*AM:750.00*CC:CZK*FRQ:3M*MSG:NAJEM")
        val ui = AppUi.login(PIN, intent)
        assertTrue("standing order form: ${ui.texts()}", ui.waitFor(ui.text(R.string.standing_orders_button_continue)))
        val values = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue("account filled: $values", values.containsAll(listOf("19", "2000145399", "0800")))
        assertTrue("amount filled: $values", values.any { it.startsWith("750") })
        ui.click(ui.text(R.string.standing_orders_button_continue))
        assertTrue("quarterly order: ${ui.texts()}", ui.waitFor(ui.text(R.string.standing_orders_new_label_frequency_quarterly)))
        ui.typeInto(R.string.standing_orders_new_name, "Nájem garáž")
        pickDate(ui, LocalDate.now().plusDays(1).let { if (it.month == LocalDate.now().month) it else LocalDate.now() })
        ui.click(ui.text(R.string.standing_orders_new_button_continue))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        certify(ui, R.string.standing_orders_new_label_result_OK, R.string.certification_button_pay)
        val order = server.payments().single { it["creditAccountNumber"]?.asString == "2000145399" }
        assertEquals("payments/sdpo/new", order["paymentPath"].asString)
        assertEquals(Gson().toJsonTree(Frequency.PeriodType.QUARTAL), order["periodType"])
        assertEquals("SIGNED", order["status"].asString)
    }

    /**
     * PAY-10 from a picture: payments → QR → upload → gallery: a picture without a code shows the scanner's "not
     * found"; a picture of an invoice's payment QR code opens the domestic payment filled from it, signed with the PIN.
     */
    @Test
    fun paymentQrCodeFromGalleryIsPaid() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_link_QR))
        ui.pickFromGallery(qrPicture("no-code.png", null))
        assertTrue("not found: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_QR_alert_qr_not_found)))
        ui.pickFromGallery(qrPicture("invoice.png", "SPD*1.0*ACC:CZ8601000000002345678908*AM:480.50*CC:CZK"))
        assertTrue("payment form: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_button_next)))
        ui.save("pay10")
        val values = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue("filled: $values", values.containsAll(listOf("2345678908", "0100")) && values.any { it.startsWith("480") })
        ui.click(ui.text(R.string.payment_button_next))
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        certify(ui, R.string.payment_finish_payment_ok_header)
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "2345678908" }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals(0, BigDecimal("480.50").compareTo(payment["amount"].asBigDecimal))
    }

    // Steps.

    /** Confirms the certification screen with the PIN and its [button], and waits for its result [message]. */
    private fun certify(ui: AppUi, @StringRes message: Int, @StringRes button: Int = R.string.certification_button_confirm) {
        ui.enterPin(PIN, button)
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(message)))
    }

    /** A manual CZK batch of [count] payments of 1 000 CZK each on the account, waiting for my signature. */
    private fun batch(accountId: String, name: String, count: Int) = JsonObject().apply {
        addProperty("batchName", name)
        addProperty("accountId", accountId)
        addProperty("status", "TO_SIGN_BY_ME")
        addProperty("currencyId", "CZK")
        addProperty("batchType", "MANUAL")
        addProperty("numberOfPayments", count)
        addProperty("isForSign", true)
        add("chargedAmounts", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("amount", count * 1000)
                addProperty("currencyId", "CZK")
                addProperty("numberOfPayments", count)
            })
        })
    }

    /** Taps the first-date field (the layer over it opens its calendar) and picks [date] in the calendar's dialog. */
    private fun pickDate(ui: AppUi, date: LocalDate) {
        // A new order's field reads "valid from", an order with its payment data "next date".
        val names = listOf(R.string.standing_orders_new_label_valid_from, R.string.standing_orders_new_label_next_date).map { ui.text(it) }
        repeat(200) { if (ui.texts().none { it in names }) ui.idle() }
        val center = ui.nodes().firstOrNull { textOf(it) in names }?.boundsInWindow?.center ?: fail("no first-date field: ${ui.texts()}").let { return }
        val layer = ui.nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && center in node.boundsInWindow &&
                subtree(node).none { textOf(it) != null || it.config.getOrNull(SemanticsActions.SetText) != null }
        } ?: fail("the first-date field opens nothing").let { return }
        layer.config[SemanticsActions.OnClick].action?.invoke()
        ui.idle(300)
        val day = date.dayOfMonth.toString()
        fun isDay(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null &&
            subtree(node).any { textOf(it) == day || textOf(it)?.let { t -> Regex("(^|\\D)$day\\D").containsMatchIn(t) && "${date.year}" in t } == true }
        repeat(200) { if (ui.nodes().none(::isDay)) ui.idle() }
        ui.nodes().firstOrNull(::isDay)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: fail("no day $day in the calendar: ${ui.texts()}")
        ui.idle(500)
    }
}
