package com.evnorix.rbcz.accounts

import androidx.activity.ComponentActivity
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garmeren.mobrix.charts.linechart.ChartLineUDSTestTags
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.composable.feature.mobility.firstWorkingDayKey
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Products beyond the accounts (building savings, ...), each from the login onwards, as a personal client: each test
 * adds the product its job reads to the stand-in's client.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            TestBank.server.client.clientType = "FO"
        }

        private const val PIN = "97531"
        private const val RSTS = "Stavební spoření"
        private const val CURRENT = "Běžný účet"
    }

    private val server = TestBank.server

    /** RST-01: the building saving's tile opens its detail: balance and state support, its history, its contract. */
    @Test
    fun buildingSavingsDetailHistoryAndContract() {
        building()
        server.client.addBuildingSavingMovement(4001, 3, BigDecimal("1700.00"), "Měsíční vklad")
        val ui = dashboard()
        ui.scrollTo(RSTS)
        ui.click(RSTS)
        assertTrue("the balance: ${ui.texts()}", ui.waitFor(balance("85400.00")))
        ui.scrollTo(ui.text(R.string.rsts_detail_label_state_support))
        assertTrue("the state support: ${ui.texts()}", ui.text(R.string.rsts_detail_label_state_support) in ui.texts())
        ui.save("rst01-detail")
        ui.click(ui.text(R.string.rsts_detail_menu_history))
        ui.scrollTo("Měsíční vklad")
        ui.click("Měsíční vklad")
        assertTrue("the movement's detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_detail_title)) && ui.text(R.string.rsts_detail_menu_history) !in ui.texts())
        (ui.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        ui.click(ui.text(R.string.rsts_detail_menu_contract))
        ui.scrollTo("Tarif Standard")
        assertTrue("the contract's tariff: ${ui.texts()}", "Tarif Standard" in ui.texts())
        ui.save("rst01-contract")
    }

    /** RST-02: the building saving's statements listed from its Detail tab; the chosen one is fetched from the bank and offered to download. */
    @Test
    fun buildingSavingsStatementOpened() {
        building()
        server.client.addBuildingSavingDocument(4001, "ECM77", "Výpis 2025", "STATEMENTS_CONFIRMATIONS")
        server.client.addBuildingSavingDocument(4001, "ECM78", "Smlouva", "DOCUMENTS")
        val ui = dashboard()
        ui.scrollTo(RSTS)
        ui.click(RSTS)
        ui.scrollTo(ui.text(R.string.rsts_detail_link_statements))
        ui.click(ui.text(R.string.rsts_detail_link_statements))
        assertTrue("the statement listed: ${ui.texts()}", ui.waitFor("Výpis 2025"))
        assertTrue("only statements: ${ui.texts()}", "Smlouva" !in ui.texts())
        ui.click("Výpis 2025")
        assertTrue("the document's screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.documents_detail_button_download)))
        ui.save("rst02-document")
        assertTrue("the statement's file fetched",
            server.requests("GET", "mch/building-savings/4001/documents/ECM77/download").any { it.query["contractNumber"] == "4001234560" })
        // Back to the list of statements.
        (ui.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue("the statements again: ${ui.texts()}", ui.waitFor("Výpis 2025"))
    }

    /** PAY-15: the building saving's payment button opens a domestic payment to its account; sent with the PIN, the bank has it. */
    @Test
    fun buildingSavingsPaidInto() {
        building()
        val ui = dashboard()
        ui.scrollTo(RSTS)
        ui.click(RSTS)
        ui.click(ui.text(R.string.rsts_widget_button_payment))
        ui.typeInto(R.string.payment_summary_label_amount, "1700")
        ui.click(ui.text(R.string.payment_button_next))
        if (!ui.waitFor(ui.text(R.string.payment_button_confirm), 5)) ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_finish_payment_ok_header)))
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "4001234560" }
        assertEquals("to the building saving's bank", "7950", payment["creditBankCode"].asString)
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("from the preferred current account", 2001L, payment["debitAccountId"]?.asLong)
        assertEquals(0, BigDecimal("1700").compareTo(payment["amount"].asBigDecimal))
    }

    /** INV-01: the portfolio's tile opens its detail (value over time, funds held, cash accounts); a fund's price history is fetched for its detail. */
    @Test
    fun portfolioAndFundHistoryShown() {
        server.client.rights.add("280.1")
        server.client.addPortfolio("P77", "INV", BigDecimal("154300.00"))
        server.client.addPortfolioInstrument("P77", "Fond Dluhopisový", "CZ0008474053", BigDecimal("120300.00"), "CZK")
        server.client.addPortfolioInstrument("P77", "Hotovost", null, BigDecimal("34000.00"), "CZK")
        server.client.addFundPrice("CZ0008474053", 30, 1.21)
        server.client.addFundPrice("CZ0008474053", 1, 1.24)
        server.put("mch/catalogs/PortfolioTypes", JsonObject().apply { add("INV", catalogEntry("Investiční portfolio")) })
        val ui = dashboard()
        ui.scrollTo("Investiční portfolio")
        ui.click("Investiční portfolio")
        assertTrue("the cash account: ${ui.texts()}", ui.waitFor(ui.text(R.string.portfolio_instruments_accounts)) && balance("34000.00") in ui.texts())
        ui.scrollTo("Fond Dluhopisový")
        assertTrue("the fund held: ${ui.texts()}", "Fond Dluhopisový" in ui.texts())
        ui.save("inv01-portfolio")
        assertTrue("its value over time asked for", server.requests("GET", "mch/investments/portfolios/P77/history").isNotEmpty())
        ui.click("Fond Dluhopisový")
        assertTrue("the fund's price history asked for: ${ui.texts()}",
            ui.waitUntil(10, 100) { server.requests("GET", "mch/investments/funds/CZ0008474053/history").isNotEmpty() })
        assertTrue("the fund's detail: ${ui.texts()}",
            ui.waitUntil(10, 100) { "Fond Dluhopisový" in ui.texts() && ui.text(R.string.portfolio_instruments_accounts) !in ui.texts() })
        ui.save("inv01-fund")
    }

    /** DASH-04: the dashboard's settings link → the investments tile's settings preview the client's portfolio with its value chart, asked of the bank when the dashboard settings open. */
    @Test
    fun portfolioTilePreviewedWithChart() {
        server.client.rights.add("280.1")
        // Taken off again: a third portfolio would turn the other tests' portfolio tiles into one list.
        val portfolio = server.client.addPortfolio("P79", "INV", BigDecimal("98700.00"))
        try {
            val ui = dashboard()
            assertTrue("settings link: ${ui.texts()}", ui.scrollTo(ui.text(R.string.dashboard_link_set_main_page)))
            ui.click(ui.text(R.string.dashboard_link_set_main_page))
            assertTrue("its value over time asked for", ui.waitUntil(10, 100) { server.requests("GET", "mch/investments/portfolios/P79/history").isNotEmpty() })
            val investments = ui.text(R.string.dashboard_settings_category_investments)
            ui.scrollTo(investments)
            ui.clickIconButton(investments)
            assertTrue("the tile previewed: ${ui.texts()}", ui.scrollTo(balance("98700.00")))
            assertTrue("with its chart", ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == ChartLineUDSTestTags().value })
            ui.save("dash04-portfolio")
        } finally {
            server.client.portfolios.remove(portfolio)
        }
    }

    /** WID-02: the dashboard shows each product beyond the accounts (DASH-01) as a summary card with its amount: credit card, portfolio, loan, pay-later purchase, building saving. */
    @Test
    fun productsShownAsSummaryCards() {
        building()
        server.client.addCreditCard("4078", "5400 00** **** 4078", "1", BigDecimal("50000")).apply {
            addProperty("nickName", "Kreditka")
            addProperty("cardLimitMaxAmount", 50000)
            addProperty("availableBalanceAmount", 42000)
            addProperty("availableBalanceCurrency", "CZK")
        }
        server.client.addLoan("L778", Loan.CATEGORY_CONSUMER, "Úvěr na auto", BigDecimal("80000.00"))
        server.client.addDeferredPayment(8878, "Nákup na později", BigDecimal("3990.00"), "2345678901", "0100", LocalDate.now().plusDays(20))
        server.client.rights.add("280.1")
        // A portfolio type with no catalog name: its card is found by its value.
        server.client.addPortfolio("P78", "DIP", BigDecimal("61200.00"))
        val ui = dashboard()
        // In the dashboard's order, top to bottom.
        listOf("Kreditka" to "42000.00", balance("61200.00") to "61200.00", "Úvěr na auto" to "80000.00",
            "Nákup na později" to "3990.00", RSTS to "85400.00").forEach { (name, amount) ->
            assertTrue("$name shows ${balance(amount)}: ${ui.texts()}", ui.scrollTo(name) && balance(amount) in ui.texts())
        }
        ui.save("wid02-dashboard")
    }

    /** ACC-11: the accident insurance offered to the current account (named from the insurance types catalog) arranged from its Products tab, after the advice questions and the consent, confirmed with the PIN. */
    @Test
    fun accidentInsuranceArranged() {
        val (ui, insurance) = insuranceArranged {}
        assertTrue("arranged at the bank", ui.waitUntil(10, 100) { insurance.has("insuranceId") })
        assertEquals("from tomorrow", java.time.LocalDate.now().plusDays(1).toString(), insurance["validFrom"].asString)
    }

    /** ACC-11's refusal: an insurance the bank no longer offers (arranged meanwhile at a branch) is refused with ERR_DEP_042, whose text the result shows. */
    @Test
    fun insuranceNoLongerOfferedIsRefused() {
        val (ui, _) = insuranceArranged { it.addProperty("insuranceId", "INS-BRANCH") }
        assertTrue("refused: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_insurance_enable_result_nok_ERR_DEP_042)))
    }

    /** ACC-11's steps, up to the PIN confirmed; [meanwhile] changes the offered insurance at the bank before. */
    private fun insuranceArranged(meanwhile: (JsonObject) -> Unit): Pair<AppUi, JsonObject> {
        val insurance = server.client.addAccountInsurance(2001, 8, 1, BigDecimal("99.00"), "SOUHLAS-URAZ")
        server.put("mch/consents", JsonObject().apply {
            add("consents", JsonArray().apply { add(JsonObject().apply { addProperty("id", "SOUHLAS-URAZ"); addProperty("html", "Souhlasím s podmínkami úrazového pojištění.") }) })
        })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Sportujete rekreačně?") }) })
        })
        server.put("mch/catalogs/INSURANCETYPES", JsonObject().apply { add("8", catalogEntry("Úrazové pojištění")) })
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(ui.text(R.string.account_detail_tab_products))
        // Listed by its type's name from the catalog.
        ui.scrollTo("Úrazové pojištění")
        ui.click("Úrazové pojištění")
        ui.click(ui.text(R.string.insurance_account_8_single_button_arrange))
        assertTrue("advice question: ${ui.texts()}", ui.waitFor(ui.text(R.string.insurance_questions_answer_yes)))
        ui.click(ui.text(R.string.insurance_questions_answer_yes))
        ui.click(ui.text(R.string.loans_insurance_button_continue))
        ui.save("acc11-agreement")
        assertTrue("consent: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_insurance_label_consent)))
        ui.tickAll()
        ui.swipe(ui.text(R.string.account_insurance_button_continue))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        meanwhile(insurance)
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        return ui to insurance
    }

    /** MOB-01: Settings → account switch: the target account, the old account and the switch date, the summary, the contract, signed with the PIN. */
    @Test
    fun accountSwitchSigned() {
        server.put("mch/mobility/banks", JsonArray().apply { add(JsonObject().apply { addProperty("code", "0800"); add("texts", catalogEntry("Česká spořitelna")["texts"]) }) })
        // The bank's calendar: the first working day a switch can be dated to.
        val firstDay = Date.from(java.time.LocalDate.now().plusDays(3).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())
        server.put("mch/calendar/nextworkingday", JsonObject().apply { addProperty(firstWorkingDayKey(), Formatter.formatDate(firstDay)) })
        val oldAccount = (0..9).map { "234567890$it" }.first { Utils.isValidCode(it) }
        val ui = dashboard()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_settings))
        ui.scrollTo(ui.text(R.string.mobility_header))
        ui.click(ui.text(R.string.mobility_header))
        ui.click(ui.text(R.string.mobility_button_continue))
        assertTrue("the account form: ${ui.texts()}", ui.waitFor(ui.text(R.string.mobility_label_date_title)))
        ui.typeInto(R.string.payment_label_account_number, oldAccount)
        ui.typeInto(R.string.payment_label_bank_code, "0800")
        // The switch date: the date field's picker, a week ahead, confirmed.
        ui.click(ui.text(R.string.mobility_label_date))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val date = java.time.LocalDate.now().plusDays(7)
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.idle()
        ui.save("mob01-form")
        ui.click(ui.text(R.string.mobility_button_continue))
        assertTrue("the summary names the old account: ${ui.texts()}",
            ui.waitUntil(10, 100) { ui.text(R.string.mobility_label_date_title) !in ui.texts() && ui.texts().any { it.contains(oldAccount) } })
        ui.click(ui.text(R.string.mobility_button_continue))
        assertTrue("the contract: ${ui.texts()}", ui.waitFor(ui.text(R.string.mobility_button_contract)))
        ui.swipe(ui.text(R.string.mobility_button_contract))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("signed: ${ui.texts()}", ui.waitFor(ui.text(R.string.mobility_label_certification_OK)))
        val application = server.client.mobilityApplications.single().asJsonObject
        assertEquals("SIGNED", application["state"].asString)
        assertEquals("the old account", oldAccount, application["branch"].asString)
        assertEquals("to the current account", "2001", application["accountId"].asString)
    }

    /** The client's building saving 4001. */
    private fun building() {
        if (server.client.buildingSavings.size() == 0) {
            server.client.addBuildingSaving(4001, RSTS, "4001234560", BigDecimal("85400.00"), BigDecimal("300000.00"))
        }
    }

    /** Logs in on a phone activated with [PIN]; the dashboard is the first screen. */
    private fun dashboard(): AppUi {
        // The app's preferences outlive a test class in this JVM: dashboard settings saved for another client's
        // products would hide these.
        PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication()).setCountryCode(null)
        return AppUi.dashboard(PIN)
    }

    /** An entry of a bank catalog: its text in both languages. */
    private fun catalogEntry(name: String) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
    }

    /** An amount as the app formats it. */
    private fun balance(amount: String) = FormattingUtils.formatWithSuffix(BigDecimal(amount), "CZK")
}
