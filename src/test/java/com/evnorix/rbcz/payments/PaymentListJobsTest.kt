package com.evnorix.rbcz.payments

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import gnodelntl.ak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/**
 * The jobs of an account's payments tab, each from the dashboard after login: its payments and their detail, the
 * payments waiting for signature, the standing orders and the collection mandates; and what the bank stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentListJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server
    private val account get() = server.client.accounts[0].asJsonObject

    /** PAY-01: payments tab → realized payments lists the account's payment; its detail shows who authorised it (processing history). */
    @Test
    fun realizedPaymentOpensWithItsHistory() = TestBank.asPersonalClient {
        // The bank's status of realized payments, as the tab's cell asks for them.
        val payment = server.addPayment("payments/dpo", order("Faktura 118", "1890", ak.a(2792)))
        server.put("mch/transactions/${payment["transactionId"].asString}/processing-history", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("statusId", 40)
                add("user", JsonObject().apply { addProperty("firstName", "Eva"); addProperty("lastName", "Malá") })
            })
        })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_realized_payments))
        ui.click("Faktura 118")
        assertTrue("detail with its authorisation: ${ui.texts()}", waitForPart(ui, "Malá"))
        assertTrue("history asked for", server.requests("GET", "mch/transactions/${payment["transactionId"].asString}/processing-history").isNotEmpty())
    }

    /** PAY-02: payments tab → payments for signature → another signer's unsigned payment; cancelled from its detail with the PIN. */
    @Test
    fun othersUnsignedPaymentIsCancelledWithPin() = TestBank.asPersonalClient {
        val payment = server.addPayment("payments/dpo", order("Splátka auto", "8200", null).apply { addProperty("availableToSign", false) })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_payments_for_sign))
        ui.click("Splátka auto")
        ui.clickIconButton(ui.text(R.string.payment_detail_button_cancel))
        ui.enterPin(PIN)
        assertTrue("cancelled: ${ui.texts()}", ui.waitFor(ui.text(R.string.payments_waiting_cancel_result_OK)))
        assertTrue("gone at the bank", server.payments().none { it["transactionId"] == payment["transactionId"] })
    }

    /** PAY-03: payments tab → payments for signature lists mine and others'; mine opens, and deleting it unsigned reaches the bank. */
    @Test
    fun unsignedPaymentIsReviewedAndDeleted() = TestBank.asPersonalClient {
        val mine = server.addPayment("payments/dpo", order("Nájem prosinec", "12500", null))
        server.addPayment("payments/dpo", order("Faktura kolegy", "640", null).apply { addProperty("availableToSign", false) })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_payments_for_sign))
        assertTrue("mine and others': ${ui.texts()}", ui.waitFor(ui.text(R.string.payments_to_sign_by_others_title)) && "Faktura kolegy" in ui.texts())
        ui.swipeLeft("Nájem prosinec")
        ui.click(ui.text(R.string.payment_detail_button_cancel))
        assertTrue("deleted: ${ui.texts()}", ui.waitFor(ui.text(R.string.payments_waiting_cancel_result_OK)))
        assertTrue("deleted at the bank", server.payments().none { it["transactionId"] == mine["transactionId"] })
        assertTrue("others' kept", server.payments().any { it["messageForPayee"]?.asString == "Faktura kolegy" })
    }

    /** PAY-03: a payment for signature that the bank lists with no express flag opens its detail, shown as not express. */
    @Test
    fun unsignedPaymentWithoutExpressFlagOpens() = TestBank.asPersonalClient {
        server.addPayment("payments/dpo", order("Záloha plyn", "1500", null).apply { add("expressPayment", JsonNull.INSTANCE) })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_payments_for_sign))
        ui.click("Záloha plyn")
        assertTrue("detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_detail_label_express_payment)))
        assertTrue("not express: ${ui.texts()}", ui.text(R.string.value_no) in ui.texts())
    }

    /** PAY-06: payments tab → standing orders lists the account's order; its detail cancels it with the PIN. */
    @Test
    fun standingOrderIsCancelledWithPin() = TestBank.asPersonalClient {
        val order = server.addPayment("payments/sdpo/new", order("Spoření syn", "2000", "ACTIVE").apply {
            addProperty("messageForPayer", "Spoření syn")
            add("frequency", JsonObject().apply { addProperty("periodType", "4") })
            addProperty("startDate", LocalDate.now().minusMonths(2).toString())
            addProperty("nextPaymentDate", LocalDate.now().plusDays(10).toString())
            addProperty("validDuringLife", false)
        })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_standing_orders))
        ui.click("Spoření syn")
        ui.clickIconButton(ui.text(R.string.payment_detail_button_cancel))
        ui.enterPin(PIN)
        assertTrue("cancelled at the bank", ui.waitUntil { server.payments().single { it["transactionId"] == order["transactionId"] }["status"].asString == "CANCELLED" })
    }

    /** PAY-07: payments tab → collection mandates lists the account's mandate; its detail cancels it with the PIN. */
    @Test
    fun collectionMandateIsCancelledWithPin() = TestBank.asPersonalClient {
        server.put("mch/mandates", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("entryType", "MANDATE")
                add("mandate", JsonObject().apply {
                    addProperty("paymentId", "M-301")
                    addProperty("debitAccountId", account["id"].asLong)
                    addProperty("debitAccountNumber", account["accountNumber"].asString)
                    addProperty("debitAccountCurrencyId", "CZK")
                    addProperty("creditAccountNumber", "1234567890")
                    addProperty("creditBankCode", "0800")
                    addProperty("periodicMaxAmount", 1500)
                    addProperty("periodicCurrencyCode", "CZK")
                    addProperty("frequencyType", "MONTH")
                    addProperty("uniqueBankRefId", "REF-301")
                    addProperty("status", "ACTIVE")
                    addProperty("validFrom", LocalDate.now().minusYears(1).toString())
                    addProperty("description", "Elektřina ČEZ")
                    addProperty("periodType", "PERIODIC")
                    addProperty("validDuringLifeOnly", false)
                })
            })
        })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_collection_mandates))
        ui.click("Elektřina ČEZ")
        ui.clickIconButton(ui.text(R.string.mandates_button_cancel))
        ui.enterPin(PIN)
        assertTrue("mandate gone at the bank", ui.waitUntil { server.stored("mch/mandates").asJsonArray.isEmpty })
        assertEquals("REF-301", server.requests("POST", "mch/mandates/cancel").single().json().asJsonObject["uniqueBankRefId"].asString)
    }

    /** PAY-07: an entry that is neither a mandate nor a SIPO is left out, and the account's mandate is still listed. */
    @Test
    fun mandateListSkipsEntryOfNeitherKind() = TestBank.asPersonalClient {
        server.put("mch/mandates", JsonArray().apply {
            add(JsonObject().apply { addProperty("entryType", "OTHER") })
            add(JsonObject().apply {
                addProperty("entryType", "MANDATE")
                add("mandate", JsonObject().apply {
                    addProperty("paymentId", "M-302")
                    addProperty("debitAccountId", account["id"].asLong)
                    addProperty("debitAccountNumber", account["accountNumber"].asString)
                    addProperty("debitAccountCurrencyId", "CZK")
                    addProperty("creditAccountNumber", "1234567890")
                    addProperty("creditBankCode", "0800")
                    addProperty("periodicMaxAmount", 900)
                    addProperty("periodicCurrencyCode", "CZK")
                    addProperty("frequencyType", "MONTH")
                    addProperty("uniqueBankRefId", "REF-302")
                    addProperty("status", "ACTIVE")
                    addProperty("validFrom", LocalDate.now().minusYears(1).toString())
                    addProperty("description", "Plyn Pražská")
                    addProperty("periodType", "PERIODIC")
                    addProperty("validDuringLifeOnly", false)
                })
            })
        })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_collection_mandates))
        assertTrue("mandate listed: ${ui.texts()}", ui.waitFor("Plyn Pražská"))
    }

    /** PAY-05: payments tab → payment templates lists the account's template; it opens, and deleting it reaches the bank; a new one's summary names its payer. */
    @Test
    fun paymentTemplateIsOpenedAndDeleted() = TestBank.asPersonalClient {
        server.put("mch/payments/dpo/templates", JsonArray().apply { add(template("7001", "Nájem byt")) })
        val ui = paymentsTab()
        ui.click(ui.text(R.string.account_detail_label_payment_templates))
        ui.click("Nájem byt")
        ui.clickIconButton(ui.text(R.string.payment_templates_button_delete))
        ui.click(ui.text(R.string.general_general_error_ok_button))
        assertTrue("list without it: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_templates_list_label_no_templates)))
        assertTrue("template deleted at the bank", server.stored("mch/payments/dpo/templates").asJsonArray.isEmpty)
        // A new one: its form's summary names the payer (its name and currency).
        ui.click(ui.text(R.string.payment_templates_button_new))
        ui.typeInto(R.string.payment_label_account_number, "2345678908")
        ui.typeInto(R.string.payment_label_bank_code, "0100")
        ui.typeInto(R.string.payment_summary_label_amount, "4800")
        ui.click(ui.text(R.string.payment_button_next))
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        val payer = { ui.texts().let { it.getOrNull(it.indexOf(ui.text(R.string.payment_label_from_account)) + 1) } }
        assertTrue("the summary's payer: ${ui.texts()}", ui.waitUntil { payer()?.let { it.startsWith(account["friendlyName"].asString) && account["mainCurrency"].asString in it } == true })
    }

    /** AP-03: payments → from a template → the template fills the form; confirmed with the PIN, the bank gets its payment. */
    @Test
    fun paymentFromTemplateIsSigned() = TestBank.asPersonalClient {
        server.put("mch/payments/dpo/templates", JsonArray().apply { add(template("7002", "Internet Vodafone")) })
        val before = server.payments().size
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.click(ui.text(R.string.navbar_button_home))
        ui.click(ui.text(R.string.navbar_button_payment))
        ui.click(ui.text(R.string.payments_intro_link_template))
        ui.click("Internet Vodafone")
        ui.click(ui.text(R.string.payment_button_next))
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_finish_payment_ok_header)))
        val payment = server.payments().drop(before).single()
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("2345678908", payment["creditAccountNumber"].asString)
        assertEquals(0, java.math.BigDecimal("4800").compareTo(payment["amount"].asBigDecimal))
    }

    // Steps.

    /** A domestic payment order of the first account to an outside account, in [status] (null: waiting for signature). */
    private fun order(message: String, amount: String, status: String?) = JsonObject().apply {
        addProperty("debitAccountId", account["id"].asLong)
        addProperty("creditAccountNumber", "2345678908")
        addProperty("creditBankCode", "0100")
        addProperty("creditAccountName", "Jan Novák")
        addProperty("amount", java.math.BigDecimal(amount))
        addProperty("currencyId", "CZK")
        addProperty("messageForPayee", message)
        addProperty("valueDate", LocalDate.now().toString())
        addProperty("dueDate", LocalDate.now().toString())
        if (status != null) addProperty("status", status)
    }

    /** A domestic payment template of the first account, to an outside account. */
    private fun template(id: String, name: String) = JsonObject().apply {
        addProperty("templateId", id)
        addProperty("name", name)
        addProperty("debitAccountId", account["id"].asLong)
        addProperty("creditAccountNumber", "2345678908")
        addProperty("creditBankCode", "0100")
        addProperty("amount", 4800)
        addProperty("currencyId", "CZK")
        addProperty("canEdit", true)
        addProperty("canDelete", true)
    }

    /** Logs in on a phone activated with [PIN], opens the first account and its payments tab. */
    private fun paymentsTab(): AppUi {
        val ui = AppUi.dashboard(PIN)
        ui.click(account["friendlyName"].asString)
        ui.clickTab(ui.text(R.string.account_detail_tab_payments))
        assertTrue("payments tab: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_detail_label_past_payments)))
        return ui
    }

    private fun waitForPart(ui: AppUi, part: String): Boolean = ui.waitUntil { ui.texts().any { part in it } }
}
