package com.evnorix.rbcz.payments

import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.activity.qrPaymentExtraKey
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The batch payments waiting for the client's signature, signed or deleted with the PIN from the account's warning,
 * and a payment opened from a payment link another app hands on; each from the dashboard after login.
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
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(text(ui, R.string.account_detail_label_batch_payments_for_sign))
        assertTrue("batches listed: ${ui.texts()}", ui.waitFor("Výplaty listopad"))
        ui.click(text(ui, R.string.batch_payments_button_sign))
        certify(ui, R.string.batch_payments_result_label_OK)
        assertEquals("SIGNED", signed["status"].asString)
        ui.click(text(ui, R.string.certification_button_close))
        assertTrue("the other batch listed alone: ${ui.texts()}", ui.waitFor("Nájmy prosinec") && "Výplaty listopad" !in ui.texts())
        ui.click(text(ui, R.string.batch_payments_button_cancel))
        certify(ui, R.string.batch_payments_delete_result_label_OK)
        val kept = server.stored("mch/payments/batches").asJsonArray
        assertFalse("deleted batch still kept: $kept", kept.contains(deleted))
    }

    /** PAY-10: a standing-order payment link (SPAYD with a frequency) handed on by another app opens, after login, the standing order filled from it. */
    @Test
    fun standingOrderLinkOpensFilledOrder() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val intent = Intent(app, UdsLoginActivity::class.java)
            .putExtra(qrPaymentExtraKey(), "SPD*1.0*ACC:CZ6508000000192000145399*AM:750.00*CC:CZK*FRQ:3M*MSG:NAJEM")
        TestBank.allowCleartext()
        val login = AppUi.show(UdsLoginActivity::class.java, intent)
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(text(login, R.string.enter_pin_button_login)))
        login.type(PIN)
        login.click(text(login, R.string.enter_pin_button_login))
        val ui = login.next(UdsActivity::class.java)
        assertTrue("standing order form: ${ui.texts()}", ui.waitFor(text(ui, R.string.standing_orders_button_continue)))
        val values = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue("account filled: $values", values.containsAll(listOf("19", "2000145399", "0800")))
        assertTrue("amount filled: $values", values.any { it.startsWith("750") })
        ui.click(text(ui, R.string.standing_orders_button_continue))
        assertTrue("quarterly order: ${ui.texts()}", ui.waitFor(text(ui, R.string.standing_orders_new_label_frequency_quarterly)))
    }

    // Steps.

    /** Logs in on a phone activated with [PIN]; the dashboard is the first screen. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** Confirms the certification screen with the PIN and waits for its result [message]. */
    private fun certify(ui: AppUi, @StringRes message: Int) {
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(text(ui, message)))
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

    private fun text(ui: AppUi, @StringRes id: Int) = ui.activity.getString(id)
}
