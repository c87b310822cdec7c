package com.evnorix.rbcz.payments

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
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
 * The payments abroad, each from the dashboard after login: a SEPA payment and a foreign (SWIFT) payment through the
 * foreign payment form with their PIN confirmation, a payment kept as a template, a currency exchange between own
 * accounts; and what the bank stand-in receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForeignPaymentJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server

    /** PAY-09: payments → other: foreign payment; a German IBAN picks the SEPA form, and the order, confirmed with the PIN, is signed. */
    @Test
    fun sepaPaymentIsSignedWithPin() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.FPO_payment_form_header))
        ui.typeInto(R.string.FPO_payment_form_label_IBAN, "DE89370400440532013000")
        ui.typeInto(R.string.FPO_payment_form_label_amount, "120")
        ui.click(ui.text(R.string.FPO_payment_form_button_continue))
        assertTrue("SEPA form: ${ui.texts()}", ui.waitFor(ui.text(R.string.FPO_payment_form_title_sepa)))
        ui.type("Hans Weber", 0)
        ui.type("Faktura 42", 1)
        pickCountry(ui, "DE")
        ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.FPO_payment_certification_result_ok)))
        val payment = server.payments().single { it["paymentPath"].asString.endsWith("fpo/sepa") }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("DE89370400440532013000", payment["creditAccountNumber"].asString)
        assertEquals("DE", payment["creditor"].asJsonObject["address"].asJsonObject["country"].asString)
        assertEquals(0, BigDecimal("120").compareTo(payment["amount"].asBigDecimal))
    }

    /** AP-08: payments → other: foreign payment; an IBAN in the Emirates picks the foreign (SWIFT) form with its bank's BIC, and the order, confirmed with the PIN, is signed. */
    @Test
    fun foreignPaymentIsSignedWithPin() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.FPO_payment_form_header))
        ui.typeInto(R.string.FPO_payment_form_label_IBAN, "AE070331234567890123456")
        ui.typeInto(R.string.FPO_payment_form_label_amount, "300")
        ui.click(ui.text(R.string.FPO_payment_form_button_continue))
        assertTrue("foreign form: ${ui.texts()}", ui.waitFor(ui.text(R.string.FPO_payment_form_title_fpo)))
        for ((index, value) in listOf("Omar Haddad", "Sheikh Zayed Road 1", "Dubai", "Invoice 7").withIndex()) ui.type(value, index)
        pickCountry(ui, "AE")
        ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.FPO_payment_certification_result_ok)))
        val payment = server.payments().single { it["paymentPath"].asString.endsWith("fpo/foreign") }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("AE070331234567890123456", payment["creditAccountNumberIBAN"].asString)
        assertEquals("BOMLAEADXXX", payment["creditSwiftBank"].asJsonObject["bankCode"].asString)
        assertEquals("Sheikh Zayed Road 1", payment["creditor"].asJsonObject["address"].asJsonObject["street"].asString)
        assertEquals(0, BigDecimal("300").compareTo(payment["amount"].asBigDecimal))
    }

    /** AP-05: a domestic payment, once signed, is kept as a template from its success screen; the bank stores it. */
    @Test
    fun signedPaymentIsSavedAsTemplate() {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.payments_intro_button_new))
        ui.typeInto(R.string.payment_label_account_number, "3456789015")
        ui.typeInto(R.string.payment_label_bank_code, "0300")
        ui.typeInto(R.string.payment_summary_label_amount, "800")
        ui.click(ui.text(R.string.payment_button_next))
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        ui.click(ui.text(R.string.payment_finish_payment_save_as_template))
        assertTrue("template stored: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_template_successfull_create_template)))
        val template = server.stored("mch/payments/dpo/templates").asJsonArray.map { it.asJsonObject }
            .single { it["creditAccountNumber"].asString == "3456789015" }
        assertEquals("0300", template["creditBankCode"]?.asString)
        assertEquals(0, BigDecimal("800").compareTo(template["amount"].asBigDecimal))
    }

    /** PAY-16: payments → other: exchange; CZK of the current account buys EUR into its EUR folder at the bank's rate. */
    @Test
    fun currencyIsExchangedBetweenFolders() = withEuroFolder { czk, eur ->
        val before = available(czk)
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.currency_rates_menu_RB_exchange))
        ui.type("2545.50", 0)
        ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.spb_conversion_button_convert))
        assertTrue("exchanged: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_finish_status_realized)))
        assertEquals(0, before.subtract(BigDecimal("2545.50")).compareTo(available(czk)))
        assertEquals(0, BigDecimal("200.00").compareTo(available(eur)))
    }

    // Steps.

    /** Runs [steps] with a EUR folder (100 EUR) beside the current account's CZK one; hands both folders' balances on. */
    private fun withEuroFolder(steps: (JsonObject, JsonObject) -> Unit) {
        val folders = server.client.accounts[0].asJsonObject["currencyFolders"].asJsonObject
        val eur = folders["CZK"].asJsonObject.deepCopy().apply {
            addProperty("currency", "EUR")
            val balances = getAsJsonObject("balances")
            balances.keySet().toList().forEach { balances.addProperty(it, BigDecimal("100.00")) }
        }
        folders.add("EUR", eur)
        try {
            steps(folders["CZK"].asJsonObject, eur)
        } finally {
            folders.remove("EUR")
        }
    }

    private fun available(folder: JsonObject): BigDecimal = folder["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal

    /** Picks the beneficiary's country in the country picker, found by the start of its name as the app shows it (the catalog item the form loaded). */
    private fun pickCountry(ui: AppUi, code: String) {
        val name = PaymentScreenData.catalogItems!!.first { it.data.code == code }.title
        ui.click(ui.text(R.string.FPO_payment_form_label_beneficiary_country))
        ui.typeInto(R.string.country_picker_label_search, name.take(5))
        ui.click(name)
    }
}
