package com.evnorix.rbcz.applications

import androidx.annotation.StringRes
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Applications started from an account's detail, each from the dashboard after login: APP-04 (a term deposit opened
 * from the current account's products) and APP-09 (the savings account closed, its balance moved to the current one).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepositCloseJobsTest {
    companion object {
        private const val PIN = "2580"
        private const val CURRENT = "Běžný účet"
        private const val SAVINGS = "Spořicí účet"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            // A personal client: a business client closes no account in the app.
            TestBank.server.client.clientType = "FO"
        }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /**
     * APP-04: "new term deposit" on the current account's products (code 14, from step 0): the introduction, the
     * account offered, the type picked, the amount typed, the one-year period picked, the interest paid to the
     * account, the summary swiped and confirmed with the PIN: the bank makes the deposit from the account, and the
     * account's products list it.
     */
    @Test
    fun termDepositOpened() {
        termDepositOffer()
        val deposits = server.client.termDeposits.size()

        val ui = termDepositType()
        ui.type("15000")
        ui.click(ui.text(R.string.applications_wizard_step01_TD_label_frequency))
        val months = ui.text(R.string.applications_wizard_step01_TD_label_frequency_4months)
        ui.click(ui.texts().first { it.startsWith("12") && it.endsWith(months) })                        // a year
        ui.click(ui.text(R.string.applications_wizard_step01_TD_label_interest_capitalized_account))
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_TD_label_summary))) // step 2
        assertTrue(state(ui), ui.waitFor("Vklad Fix"))
        ui.swipe(ui.text(R.string.applications_wizard_step02_TD_button_confirm))
        ui.enterPin(PIN)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_TD_certification_OK), 40))
        ui.save("app04")

        assertEquals(deposits + 1, server.client.termDeposits.size())
        val deposit = server.client.termDeposits.last().asJsonObject
        assertEquals("TDFIX", deposit["termDepositType"].asString)
        assertEquals(0, BigDecimal("15000").compareTo(deposit["initialBalance"].asBigDecimal))
        assertEquals(1, deposit["interestPeriod"].asJsonObject["count"].asInt)
        assertEquals(true, deposit["interestCapType"].asBoolean)
        assertEquals(0, BigDecimal("10340.50").compareTo(balance(2001)))                                 // 25 340.50 less
    }

    /** APP-04's amount rules on step 1: below the period's minimum its message, above the account's balance its message, else none. */
    @Test
    fun termDepositAmountBounds() {
        termDepositOffer()
        val ui = termDepositType()
        val minimum = ui.text(R.string.applications_wizard_step01_TD_validation_minimum_amount)
        val balance = ui.text(R.string.applications_wizard_step01_TD_validation_insufficient_balance)
        for ((amount, message) in listOf("5000" to minimum, "99999999" to balance, "15000" to null)) {
            ui.type(amount)
            val shown = { ui.texts().mapNotNull { t -> listOf(minimum, balance).firstOrNull { t.startsWith(it) } } }
            assertTrue("$amount: ${state(ui)}", ui.waitUntil { shown() == listOfNotNull(message) })
        }
    }

    /**
     * APP-09: "cancel the account" on the savings account's detail (code 47, from step 0): the bank's check passes,
     * the information swiped, the current account chosen for the balance, the contract signed with the PIN: the bank
     * closes the savings account and moves its balance to the current account.
     */
    @Test
    fun savingsAccountClosed() {
        account(2002).addProperty("canBeTerminatedOnline", true)
        val current = balance(2001)
        val savings = balance(2002)

        val ui = accountTab(SAVINGS, R.string.account_detail_tab_detail)
        ui.scrollTo(ui.text(R.string.account_detail_link_account_cancellation))
        ui.click(ui.text(R.string.account_detail_link_account_cancellation))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_account_cancellation_label_important_info)))
        repeat(3) { ui.scroll(0f, 2000f) }                                                                // to its end
        ui.swipe(ui.text(R.string.applications_wizard_step01_account_cancellation_button_confirm))     // step 1
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_account_cancellation_label_select_account)))
        ui.click(CURRENT)                                                                                   // step 2
        ui.click(ui.text(R.string.applications_wizard_button))
        ui.click(ui.text(R.string.applications_wizard_step05_button_sign))                               // step 3
        ui.enterPin(PIN)
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_account_cancellation_certification_OK_heading), 40))
        ui.save("app09")

        assertTrue(server.client.accounts.none { it.asJsonObject["id"].asLong == 2002L })                 // closed
        assertEquals(0, current.add(savings).compareTo(balance(2001)))                                     // balance moved
        val application = server.requests("POST", "mch/accounts/termination/applications").single().json().asJsonObject
        assertEquals(2001L, application["transferAccountId"].asLong)
    }

    /** APP-09 for a client whose only account is the one closed: the bank suggests no account for the balance, and step 2 shows. */
    @Test
    fun onlyAccountClosedShowsStep2() {
        account(2001).addProperty("canBeTerminatedOnline", true)
        val others = server.client.accounts.filter { it.asJsonObject["id"].asLong != 2001L }
        others.forEach { server.client.accounts.remove(it) }
        try {
            val ui = accountTab(CURRENT, R.string.account_detail_tab_detail)
            ui.scrollTo(ui.text(R.string.account_detail_link_account_cancellation))
            ui.click(ui.text(R.string.account_detail_link_account_cancellation))
            assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_account_cancellation_label_important_info)))
            repeat(3) { ui.scroll(0f, 2000f) }
            ui.swipe(ui.text(R.string.applications_wizard_step01_account_cancellation_button_confirm))     // step 1
            assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step02_account_cancellation_label_select_account)))
        } finally {
            account(2001).remove("canBeTerminatedOnline")
            others.forEach { server.client.accounts.add(it) }
        }
    }

    /** The bank's term deposit offer to the client: type TDFIX, for two years or one, each from 10 000 CZK. */
    private fun termDepositOffer() {
        server.client.termDepositDealingSupport = true                                                   // may open deposits
        if (server.client.termDeposits.none { it.asJsonObject["termDepositId"].asString == "TD7001" })
            server.client.addTermDeposit("TD7001", 2001, "Vklad starý", BigDecimal("20000.00"), BigDecimal("2.00"), 10, 90)
        server.put("mch/term-deposits/offers/params", JsonObject().apply {
            add("products", JsonArray().apply { add(JsonObject().apply {
                addProperty("currencyId", "CZK")
                add("variants", JsonArray().apply { add(JsonObject().apply {
                    addProperty("type", "TDFIX")
                    add("periods", JsonArray().apply { add(period(2, true, "3.4")); add(period(1, false, "3.1")) })
                }) })
            }) })
        })
        server.put("mch/catalogs/TERMDEPOSITTYPES", JsonObject().apply {
            add("TDFIX", JsonObject().apply {
                addProperty("code", "TDFIX"); addProperty("order", 1)
                add("texts", JsonObject().apply { addProperty("cs", "Vklad Fix"); addProperty("en", "Vklad Fix") })
            })
        })
    }

    /** "new term deposit" on the current account's products, through the introduction, to step 1 with the type picked. */
    private fun termDepositType(): AppUi {
        val ui = accountTab(CURRENT, R.string.account_detail_tab_products)
        ui.click(ui.text(R.string.account_detail_link_term_deposits_new))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_term_deposit_intro_title1)))      // step 0
        ui.click(ui.text(R.string.applications_wizard_button))
        assertTrue(state(ui), ui.waitFor(ui.text(R.string.applications_wizard_step01_TD_label_type)))   // step 1
        assertTrue(state(ui), ui.texts().any { CURRENT in it })                                           // the account
        ui.click(ui.text(R.string.applications_wizard_step01_TD_label_type))
        ui.click("Vklad Fix")
        ui.click(ui.text(R.string.button_confirm))
        return ui
    }

    /** An offered deposit period of [years] years from 10 000 CZK at [rate] %. */
    private fun period(years: Int, moreThanYear: Boolean, rate: String) = JsonObject().apply {
        addProperty("frequency", "Y"); addProperty("count", years)
        add("minimalAmount", JsonObject().apply { addProperty("amount", 10000); addProperty("currencyId", "CZK") })
        addProperty("isMoreThenOneYear", moreThanYear); addProperty("interestRate", BigDecimal(rate))
    }

    private fun account(id: Long): JsonObject = server.client.accounts.map { it.asJsonObject }.first { it["id"].asLong == id }

    private fun balance(id: Long): BigDecimal =
        account(id)["currencyFolders"].asJsonObject["CZK"].asJsonObject["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal

    /** The dashboard's account [name] opened on its [tab]. */
    private fun accountTab(name: String, @StringRes tab: Int): AppUi {
        val ui = AppUi.login(PIN)
        ui.scrollTo(name)
        ui.click(name)
        ui.click(ui.text(tab))
        return ui
    }

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("GET", "POST", "PUT").flatMap { server.requests(it, "mch/") }
        .filter { r -> listOf("offers/items", "banners", "message", "catalogs").none { it in r.key } }
        .takeLast(20).map { it.toString().take(300) }
}
