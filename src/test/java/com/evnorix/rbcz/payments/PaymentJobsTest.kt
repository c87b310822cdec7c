package com.evnorix.rbcz.payments

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.textOf
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal

/**
 * The payment jobs, each from the dashboard after login: the payments hub, a domestic payment and a transfer
 * between own accounts with their PIN confirmation, the saved recipients, the daily payment limit; and what the
 * bank stand-in receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server

    /** AP-01: the payments tab opens the hub with the payment types, after the bank's recipients were asked for. */
    @Test
    fun paymentsHubOffersPaymentTypes() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        val texts = ui.texts()
        for (type in listOf(R.string.payments_intro_link_QR, R.string.payments_intro_link_template, R.string.payments_intro_link_own_account)) {
            assertTrue("payment type ${ui.text(type)} offered: $texts", ui.text(type) in texts)
        }
        assertTrue("recipients asked for", server.requests("GET", "mch/payments/recipients").isNotEmpty())
    }

    /** AP-02 (the lead's PAY-01): a domestic payment from the current account, confirmed with the PIN. */
    @Test
    fun domesticPaymentIsSignedWithPinAndSent() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_button_new))
        ui.typeInto(R.string.payment_label_account_number, "2345678908")
        ui.typeInto(R.string.payment_label_bank_code, "0100")
        ui.typeInto(R.string.payment_summary_label_amount, "1250")
        sendWithPin(ui)
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "2345678908" }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("0100", payment["creditBankCode"].asString)
        assertEquals(0, BigDecimal("1250").compareTo(payment["amount"].asBigDecimal))
        assertEquals("2001", payment["debitAccountId"].asString)
    }

    /** AP-02's wrong input: a number failing the modulo-11 check is marked and the form cannot go on; the bank gets no payment. */
    @Test
    fun accountNumberFailingChecksumIsRefused() {
        val before = server.payments().size
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_button_new))
        ui.typeInto(R.string.payment_label_account_number, "2345678901")
        ui.typeInto(R.string.payment_label_bank_code, "0100")
        ui.typeInto(R.string.payment_summary_label_amount, "1250")
        assertTrue("number marked: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_form_validation_invalid_account_number)))
        assertTrue("next disabled", SemanticsProperties.Disabled in ui.node(ui.text(R.string.payment_button_next)) { SemanticsActions.OnClick in it.config }.config)
        assertEquals("no payment sent", before, server.payments().size)
    }

    /** AP-02's wrong input at the bank: an amount above the balance is refused with a validation code, which the certification shows as its error. */
    @Test
    fun amountAboveBalanceIsRefusedByTheBank() {
        val current = server.client.accounts[0].asJsonObject
        val before = server.payments().size
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_button_new))
        ui.typeInto(R.string.payment_label_account_number, "2345678908")
        ui.typeInto(R.string.payment_label_bank_code, "0100")
        ui.typeInto(R.string.payment_summary_label_amount, balance(current).add(BigDecimal.ONE).toPlainString())
        sendWithPin(ui, R.string.ERR_COM_012)
        assertTrue(ui.text(R.string.payment_finish_payment_nok_header) in ui.texts())
        assertEquals("no payment kept", before, server.payments().size)
    }

    /** AP-04: payments → own account → the savings account; the transfer, confirmed with the PIN, is signed and credited to it. */
    @Test
    fun transferBetweenOwnAccountsIsSigned() {
        val savings = server.client.accounts[1].asJsonObject
        val before = balance(savings)
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_link_own_account))
        ui.click(savings["friendlyName"].asString)
        ui.typeInto(R.string.payment_summary_label_amount, "5000")
        sendWithPin(ui)
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == savings["accountNumber"].asString }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("2001", payment["debitAccountId"].asString)
        assertEquals(0, before.add(BigDecimal("5000")).compareTo(balance(savings)))
    }

    /** AP-04's switch: the accounts' swap makes the chosen savings account the payer. */
    @Test
    fun switchingAccountsMakesTheRecipientThePayer() {
        val savings = server.client.accounts[1].asJsonObject["friendlyName"].asString
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_link_own_account))
        ui.click(savings)
        ui.click(ui.text(R.string.payment_button_switch_accounts))
        val payer = { ui.texts().let { it.getOrNull(it.indexOf(ui.text(R.string.payment_label_from_account)) + 1) } }
        assertTrue("$savings pays: ${ui.texts()}", ui.waitUntil { payer() == savings })
    }

    /** PAY-08: payments → all recipients; a recipient's swipe offers "edit", and the new name is kept by the bank and listed. */
    @Test
    fun savedRecipientIsRenamed() = TestBank.asPersonalClient {
        val recipient = server.client.recipients[0].asJsonObject
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_link_recipients_all))
        ui.swipeLeft(recipient["name"].asString)
        ui.click(ui.text(R.string.payment_recipients_button_edit))
        ui.waitForFocus()
        ui.typeInto(R.string.payment_recipients_change_name, "Petr nájem")
        ui.click(ui.text(R.string.button_save))
        assertTrue("renamed recipient listed: ${ui.texts()}", ui.waitFor("Petr nájem"))
        assertEquals("Petr nájem", recipient["name"].asString)
    }

    /** PAY-08's search: the bank lists no recipient whose name holds the typed text; Cancel lists them all again. */
    @Test
    fun recipientSearchIsCancelled() = TestBank.asPersonalClient {
        val recipient = server.client.recipients[0].asJsonObject["name"].asString
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_link_recipients_all))
        // The search bar is a picture until tapped: a clear layer over it takes the tap.
        assertTrue(ui.waitFor(ui.text(R.string.payment_recipients_fulltext)))
        val bar = ui.nodes().first { textOf(it) == ui.text(R.string.payment_recipients_fulltext) }.boundsInWindow.center
        ui.nodes().last { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(bar) }.config[SemanticsActions.OnClick].action?.invoke()
        ui.waitForFocus()
        ui.type("Xyz")
        assertTrue("none found: ${ui.texts()}", ui.waitUntil { ui.texts().let { ui.text(R.string.payment_recipients_all_no_recipients) in it && recipient !in it } })
        ui.click(ui.text(R.string.cancel))
        assertTrue("all listed: ${ui.texts()}", ui.waitFor(recipient))
    }

    /** PAY-18: Menu → Settings → limits shows the daily limit; a new one, confirmed with the PIN, is the bank's limit. */
    @Test
    fun dailyPaymentLimitIsChangedWithPin() {
        val ui = AppUi.dashboard(PIN)
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_settings))
        ui.click(ui.text(R.string.limits_title))
        assertTrue("limits shown: ${ui.texts()}", ui.waitFor(ui.text(R.string.limits_label_maximal_limit)))
        ui.click(ui.text(R.string.limits_button_change))
        ui.typeInto(R.string.limits_label_new_limit, "150000")
        ui.click(ui.text(R.string.limits_button_continue))
        ui.enterPin(PIN)
        assertTrue("limit changed: ${ui.texts()}", ui.waitFor(ui.text(R.string.limits_certification_result_ok)))
        assertEquals(0, BigDecimal("150000").compareTo(server.client.dailyPaymentLimit))
    }

    // Steps.

    /** From a filled payment form: next, the summary's swipe-to-confirm and the PIN, up to the "payment done" screen (or [result]). */
    private fun sendWithPin(ui: AppUi, result: Int = R.string.payment_finish_payment_ok_header) {
        ui.click(ui.text(R.string.payment_button_next))
        // A stage of the form's checks (the recipient bank's instant payments) may take a tap of its own.
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(result)))
    }


    private fun balance(account: JsonObject): BigDecimal =
        account["currencyFolders"].asJsonObject[account["mainCurrency"].asString].asJsonObject["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal
}
