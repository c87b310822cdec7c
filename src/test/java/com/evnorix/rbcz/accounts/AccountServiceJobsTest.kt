package com.evnorix.rbcz.accounts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.annotation.StringRes
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Account services, each from the login onwards, as a personal client: the stand-in's client has a current account
 * (2001) and a savings account (2002) (ClientData.withDefaults); each test adds what its job reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountServiceJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            TestBank.server.client.clientType = "FO"
        }

        private const val PIN = "24680"
        private const val CURRENT = "Běžný účet"
        private const val SAVINGS = "Spořicí účet"
    }

    private val server = TestBank.server

    /** ACC-06: the current account's statements listed from its Detail tab; the chosen one's PDF is fetched. */
    @Test
    fun statementsListedAndOpened() {
        server.client.addAccountStatement(2001, 1, BigDecimal("18250.40"), "MAIN")
        val ui = accountTab(CURRENT, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_link_statements))
        ui.click(balance("18250.40"))
        assertTrue("statement detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_statements_detail_button_download)))
        assertTrue("the account's statements asked for",
            server.requests("POST", "mch/accounts/statements").any { it.body.contains("\"accountId\":2001") && it.key == "mch/accounts/statements" })
        assertTrue("the statement's PDF asked for",
            server.requests("POST", "mch/accounts/statements/downloadSync").any { it.body.contains("\"accountId\":2001") })
    }

    /** ACC-04: the amounts held on the savings account, listed from its Detail tab. */
    @Test
    fun savingsAccountHoldsListed() {
        server.client.addAccountHold(2002, "Blokace pro exekuci", BigDecimal("-3500.00"), "BLOCKING")
        val ui = accountTab(SAVINGS, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_savings_label_holds))
        assertTrue("the hold shows: ${ui.texts()}", ui.waitFor("Blokace pro exekuci"))
        ui.save("acc04-holds")
        assertTrue("the savings account's holds asked for",
            server.requests("GET", "mch/holds").any { it.query["accountId"] == "2002" && it.query["clientId"] == server.client.clientId.toString() })
    }

    /** ACC-04: a hold of a category that the held-item types do not name is listed too. */
    @Test
    fun holdOfUnnamedCategoryListed() {
        server.put("mch/catalogs/HELDITEMTYPE", JsonObject().apply {
            add("BLOCKING", JsonObject().apply { add("texts", JsonObject().apply { addProperty("cs", "Blokace"); addProperty("en", "Blocking") }) })
        })
        server.client.addAccountHold(2002, "Platba kartou", BigDecimal("-420.00"), "CARD")
        val ui = accountTab(SAVINGS, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_savings_label_holds))
        assertTrue("the hold shows: ${ui.texts()}", ui.waitFor("Platba kartou"))
    }

    /** ACC-07: an account-management confirmation for today, shown and opened as the bank's PDF. */
    @Test
    fun accountConfirmationForADate() {
        val ui = accountTab(CURRENT, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_link_confirmations))
        ui.click(ui.text(R.string.accounts_confirmations_label_account))
        ui.click(ui.text(R.string.accounts_confirmations_button_show))
        ui.click(ui.text(R.string.accounts_confirmations_button_download))
        val request = server.requests("GET", "mch/accounts/2001/confirmation/account-management/download").lastOrNull()
        assertTrue("the confirmation asked for", request != null)
        assertTrue("for today: ${request!!.query}", request.query["date"].orEmpty().contains(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy"))))
        val app = RuntimeEnvironment.getApplication()
        val chooser = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            ?: generateSequence { shadowOf(ui.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        val document = chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals("application/pdf", document?.type)
        // The shared file, as the app's FileProvider maps its cache ("documents").
        val file = java.io.File(app.cacheDir, document!!.data!!.path!!.removePrefix("/documents/"))
        assertTrue("the bank's document opened: $file", file.readText().startsWith("%PDF"))
    }

    /** ACC-10: a term deposit of a current account opened from its Products tab shows the bank's terms. */
    @Test
    fun termDepositDetailShown() {
        server.client.addAccount(2003, "CURRENT", "Provozní účet", "1234567893", "CZK", BigDecimal("8000.00"))
        server.client.addTermDeposit("TD5001", 2003, "Termínovaný vklad", BigDecimal("50000.00"), BigDecimal("3.15"), 10, 90)
        val ui = accountTab("Provozní účet", R.string.account_detail_tab_products)
        ui.click("Termínovaný vklad")
        val rate = FormattingUtils.formatWithDigits(BigDecimal("3.15"), 2) + " %"
        assertTrue("the deposit's rate: ${ui.texts()}", ui.waitFor(rate))
        ui.save("acc10-term-deposit")
        assertTrue("its start balance: ${ui.texts()}", balance("50000.00") in ui.texts())
        assertTrue("its detail asked for", server.requests("GET", "mch/term-deposits/TD5001").isNotEmpty())
    }

    /** ACC-09: the current account's products list its debit card and its first five deposits; "all deposits" lists every one. */
    @Test
    fun accountProductsListedInFull() {
        for (i in 1..6) server.client.addTermDeposit("TD60$i", 2001, "Vklad $i", BigDecimal("1000$i.00"), BigDecimal("2.50"), 5, 30)
        val ui = accountTab(CURRENT, R.string.account_detail_tab_products)
        assertTrue("the first deposit: ${ui.texts()}", ui.waitFor("Vklad 1"))
        val texts = ui.texts()
        assertTrue("the account's card and no sixth deposit: $texts", "Debetní karta" in texts && "Vklad 6" !in texts)
        ui.click(ui.text(R.string.account_detail_button_all_deposits))
        assertTrue("every deposit: ${ui.texts()}", ui.waitFor("Vklad 6"))
        ui.save("acc09-all-deposits")
    }

    /** ACC-14: the number registered to the current account for payments to a mobile number is removed, confirmed with the PIN. */
    @Test
    fun phoneRegistrationRemoved() {
        server.client.addPhoneRegistration(2001, "+420777123456")
        val ui = accountTab(CURRENT, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_link_pnm))
        ui.click(ui.text(R.string.pnm_registration_registered_button_delete))
        ui.click(ui.text(R.string.pnm_registration_delete_warning_button_yes))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.pnm_registration_delete_certification_ok)))
        assertTrue("the registration removed: ${server.client.phoneRegistrations}", server.client.phoneRegistrations.isEmpty)
    }

    /** ACC-14: the number registered to the savings account renewed with the SMS code the bank sends and the PIN: registered for a year again. */
    @Test
    fun phoneRegistrationRenewed() {
        val registration = server.client.addPhoneRegistration(2002, "+420777987654")
        registration.addProperty("expirationDate", LocalDate.now().plusDays(10).toString())
        val ui = accountTab(SAVINGS, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_link_pnm))
        ui.click(ui.text(R.string.pnm_registration_registered_button_update))
        assertTrue("the SMS code sent: ${ui.texts()}", ui.waitFor(ui.text(R.string.pnm_registration_step1_button_continue))
            && server.client.phoneRegistrationCodes.any { it.asJsonObject["phoneNumber"].asString == "+420777987654" })
        val sms = server.client.phoneRegistrationCodes.last { it.asJsonObject["phoneNumber"].asString == "+420777987654" }.asJsonObject
        ui.type(sms["code"].asString)
        ui.click(ui.text(R.string.pnm_registration_step1_button_continue))
        ui.click(ui.text(R.string.pnm_registration_step3_button_summary_continue))
        ui.swipe(ui.text(R.string.pnm_registration_consent_button_confirm))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.pnm_registration_update_certification_ok)))
        assertEquals("registered for a year", LocalDate.now().plusYears(1).toString(), registration["expirationDate"].asString)
    }

    /** ACC-15: an incoming payment sent back to its sender: the return asked for, confirmed with the PIN; the bank marks the movement. */
    @Test
    fun incomingPaymentReturned() {
        val (ui, movement) = returnAsked("Platba omylem") {}
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_payment_return_certification_ok_text1)))
        assertTrue("the return requested at the bank", movement["returnRequested"]?.asBoolean == true)
    }

    /** ACC-15's refusal: a return already asked for meanwhile is refused with ERR_COM_012, which the result explains. */
    @Test
    fun returnAskedTwiceIsRefused() {
        val (ui, _) = returnAsked("Vrácení zálohy") { it.addProperty("returnRequested", true) }
        assertTrue("refused: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_payment_return_certification_nok_text_ERR_COM_012)))
    }

    /** ACC-15's steps for an incoming payment noted [note], up to its PIN confirmed; [meanwhile] changes it at the bank before. */
    private fun returnAsked(note: String, meanwhile: (JsonObject) -> Unit): Pair<AppUi, JsonObject> {
        val movement = server.client.addMovement(2001, LocalDate.now().minusDays(1), BigDecimal("1500.00"), "Karel Dvořák", note, 1)
        movement.addProperty("allowReturnRequest", true)
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.click(CURRENT)
        ui.scrollTo(note)
        ui.click(note)
        ui.click(ui.text(R.string.transaction_detail_button_return))
        ui.click(ui.text(R.string.transaction_payment_return_intro_button_continue))
        assertTrue("summary: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_payment_return_label_amount)))
        ui.click(ui.text(R.string.transaction_payment_return_button_continue))
        assertTrue("disclaimer: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_payment_return_intro_alert)))
        ui.click(ui.text(R.string.transaction_payment_return_button_continue))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        meanwhile(movement)
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        return ui to movement
    }

    /** ACC-12: the current account's price programme changed to another the bank offers it, confirmed with the PIN. */
    @Test
    fun priceProgramChanged() {
        server.client.addPriceProgram(2001, "PP10", "Účet Aktivní", BigDecimal("0"), true)
        server.client.addPriceProgram(2001, "PP20", "Účet Exkluzivní", BigDecimal("399"), false)
        val ui = accountTab(CURRENT, R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_button_price_program))
        // The account's programme comes first; the user swipes to the next one the bank offers.
        assertTrue("the programmes: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_detail_priceprogram_button_current)))
        val next = ui.text(R.string.account_detail_priceprogram_button_continue)
        repeat(10) { if (!ui.waitFor(next, 1)) ui.scroll(200f, 0f) }
        ui.click(next)
        assertTrue("the summary names the new programme: ${ui.texts()}", ui.waitFor("Účet Exkluzivní") && "Účet Aktivní" in ui.texts())
        toggle(ui)
        ui.swipe(ui.text(R.string.account_detail_priceprogram_button_confirm))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_detail_priceprogram_certification_result_OK)))
        val active = server.client.pricePrograms.map { it.asJsonObject }.filter { it["active"].asBoolean }.map { it["priceProgramCode"].asString }
        assertEquals("the account's programme now", listOf("PP20"), active)
    }

    /** ACC-13: a currency of a multi-currency account activated from its currency folders, confirmed with the PIN. */
    @Test
    fun currencyFolderActivated() {
        val account = server.client.addAccount(2004, "CURRENT", "Devizový účet", "1234567894", "CZK", BigDecimal("5000.00"))
        val eur = account["currencyFolders"].asJsonObject["CZK"].asJsonObject.deepCopy().apply {
            addProperty("currency", "EUR")
            addProperty("status", "INACTIVE")
        }
        account["currencyFolders"].asJsonObject.add("EUR", eur)
        val ui = accountTab("Devizový účet", R.string.account_detail_tab_detail)
        ui.click(ui.text(R.string.account_detail_link_currency_folders))
        assertTrue("the inactive currency: ${ui.texts()}", ui.waitFor("EUR"))
        ui.click(ui.text(R.string.multicurrency_button_activate))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.multicurrency_certification_result_OK)))
        assertEquals("the EUR folder active", "ACTIVE", eur["status"].asString)
    }

    /** ACC-08: the savings account's Interest tab shows the bank's rate tiers. */
    @Test
    fun savingsInterestTiersShown() {
        val savings = server.client.accounts.map { it.asJsonObject }.first { it["id"].asLong == 2002L }
        savings.add("interestRateTiers", JsonArray().apply {
            add(tier("0", "100000", "2.75", "100000.00"))
            add(tier("100000.01", null, "1.15", "0"))
        })
        val ui = accountTab(SAVINGS, R.string.account_detail_tab_interest)
        val perAnnum = ui.text(R.string.account_savings_interest_label_perannum)
        val first = FormattingUtils.formatWithDigits(BigDecimal("2.75"), 1, 2) + " " + perAnnum
        assertTrue("the first tier's rate: ${ui.texts()}", ui.waitFor(first))
        ui.save("acc08-interest")
        val texts = ui.texts()
        assertTrue("the second tier: $texts", FormattingUtils.formatWithDigits(BigDecimal("1.15"), 1, 2) + " " + perAnnum in texts)
    }

    /** Logs in on a phone activated with [PIN] and opens the account [name]'s tab [tab] from the dashboard. */
    private fun accountTab(name: String, @StringRes tab: Int): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.scrollTo(name)
        ui.click(name)
        ui.click(ui.text(tab))
        return ui
    }

    /** Ticks the screen's check box (a consent). */
    private fun toggle(ui: AppUi) {
        val box = ui.nodes().firstOrNull { SemanticsProperties.ToggleableState in it.config } ?: fail("a check box: ${ui.texts()}").let { return }
        box.config[SemanticsActions.OnClick].action?.invoke()
        ui.idle()
    }

    /** An interest rate tier of a savings account (SavingRateTier): the balance range, the rate and the balance in it. */
    private fun tier(lower: String, upper: String?, rate: String, balance: String) = JsonObject().apply {
        addProperty("lowerBoundary", BigDecimal(lower))
        upper?.let { addProperty("upperBoundary", BigDecimal(it)) }
        addProperty("baseInterestRate", BigDecimal(rate))
        addProperty("interestRateWithBonus", BigDecimal(rate))
        addProperty("balance", BigDecimal(balance))
    }

    /** An amount as the app formats it. */
    private fun balance(amount: String) = FormattingUtils.formatWithSuffix(BigDecimal(amount), "CZK")
}
