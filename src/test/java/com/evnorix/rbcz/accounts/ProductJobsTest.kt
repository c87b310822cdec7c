package com.evnorix.rbcz.accounts

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.mobility.firstWorkingDayKey
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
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
        scrollTo(ui, RSTS)
        ui.click(RSTS)
        assertTrue("the balance: ${ui.texts()}", ui.waitFor(balance("85400.00")))
        scrollTo(ui, text(ui, R.string.rsts_detail_label_state_support))
        assertTrue("the state support: ${ui.texts()}", text(ui, R.string.rsts_detail_label_state_support) in ui.texts())
        ui.save("rst01-detail")
        ui.click(text(ui, R.string.rsts_detail_menu_history))
        scrollTo(ui, "Měsíční vklad")
        ui.click("Měsíční vklad")
        assertTrue("the movement's detail: ${ui.texts()}", ui.waitFor(text(ui, R.string.transaction_detail_title)) && text(ui, R.string.rsts_detail_menu_history) !in ui.texts())
        (ui.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        ui.click(text(ui, R.string.rsts_detail_menu_contract))
        scrollTo(ui, "Tarif Standard")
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
        scrollTo(ui, RSTS)
        ui.click(RSTS)
        scrollTo(ui, text(ui, R.string.rsts_detail_link_statements))
        ui.click(text(ui, R.string.rsts_detail_link_statements))
        assertTrue("the statement listed: ${ui.texts()}", ui.waitFor("Výpis 2025"))
        assertTrue("only statements: ${ui.texts()}", "Smlouva" !in ui.texts())
        ui.click("Výpis 2025")
        assertTrue("the document's screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.documents_detail_button_download)))
        ui.save("rst02-document")
        assertTrue("the statement's file fetched",
            server.requests("GET", "mch/building-savings/4001/documents/ECM77/download").any { it.query["contractNumber"] == "4001234567" })
        // Back to the list of statements.
        (ui.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue("the statements again: ${ui.texts()}", ui.waitFor("Výpis 2025"))
    }

    /** PAY-15: the building saving's payment button opens a domestic payment to its account; sent with the PIN, the bank has it. */
    @Test
    fun buildingSavingsPaidInto() {
        building()
        val ui = dashboard()
        scrollTo(ui, RSTS)
        ui.click(RSTS)
        ui.click(text(ui, R.string.rsts_widget_button_payment))
        typeInto(ui, R.string.payment_summary_label_amount, "1700")
        ui.click(text(ui, R.string.payment_button_next))
        if (!ui.waitFor(text(ui, R.string.payment_button_confirm), 5)) ui.click(text(ui, R.string.payment_button_next))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(text(ui, R.string.payment_finish_payment_ok_header)))
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "4001234567" }
        assertEquals("to the building saving's bank", "7950", payment["creditBankCode"].asString)
        assertEquals("SIGNED", payment["status"].asString)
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
        scrollTo(ui, "Investiční portfolio")
        ui.click("Investiční portfolio")
        assertTrue("the cash account: ${ui.texts()}", ui.waitFor(text(ui, R.string.portfolio_instruments_accounts)) && balance("34000.00") in ui.texts())
        scrollTo(ui, "Fond Dluhopisový")
        assertTrue("the fund held: ${ui.texts()}", "Fond Dluhopisový" in ui.texts())
        ui.save("inv01-portfolio")
        assertTrue("its value over time asked for", server.requests("GET", "mch/investments/portfolios/P77/history").isNotEmpty())
        ui.click("Fond Dluhopisový")
        assertTrue("the fund's price history asked for: ${ui.texts()}",
            until(ui) { server.requests("GET", "mch/investments/funds/CZ0008474053/history").isNotEmpty() })
        assertTrue("the fund's detail: ${ui.texts()}",
            until(ui) { "Fond Dluhopisový" in ui.texts() && text(ui, R.string.portfolio_instruments_accounts) !in ui.texts() })
        ui.save("inv01-fund")
    }

    /** ACC-11: the accident insurance offered to the current account arranged from its Products tab, after the advice questions and the consent, confirmed with the PIN. */
    @Test
    fun accidentInsuranceArranged() {
        val insurance = server.client.addAccountInsurance(2001, 8, 1, BigDecimal("99.00"), "SOUHLAS-URAZ")
        server.put("mch/consents", JsonObject().apply {
            add("consents", JsonArray().apply { add(JsonObject().apply { addProperty("id", "SOUHLAS-URAZ"); addProperty("html", "Souhlasím s podmínkami úrazového pojištění.") }) })
        })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Sportujete rekreačně?") }) })
        })
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(text(ui, R.string.account_detail_tab_products))
        scrollTo(ui, text(ui, R.string.insurance_label_status_inactive))
        ui.click(text(ui, R.string.insurance_label_status_inactive))
        ui.click(text(ui, R.string.insurance_account_8_single_button_arrange))
        assertTrue("advice question: ${ui.texts()}", ui.waitFor(text(ui, R.string.insurance_questions_answer_yes)))
        ui.click(text(ui, R.string.insurance_questions_answer_yes))
        ui.click(text(ui, R.string.loans_insurance_button_continue))
        ui.save("acc11-agreement")
        assertTrue("consent: ${ui.texts()}", ui.waitFor(text(ui, R.string.account_insurance_label_consent)))
        tickAll(ui)
        swipe(ui, text(ui, R.string.account_insurance_button_continue))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        assertTrue("arranged at the bank", until(ui) { insurance.has("insuranceId") })
        assertEquals("from tomorrow", java.time.LocalDate.now().plusDays(1).toString(), insurance["validFrom"].asString)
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
        ui.click(text(ui, R.string.navbar_button_menu))
        ui.click(text(ui, R.string.menu_settings))
        scrollTo(ui, text(ui, R.string.mobility_header))
        ui.click(text(ui, R.string.mobility_header))
        ui.click(text(ui, R.string.mobility_button_continue))
        assertTrue("the account form: ${ui.texts()}", ui.waitFor(text(ui, R.string.mobility_label_date_title)))
        typeInto(ui, R.string.payment_label_account_number, oldAccount)
        typeInto(ui, R.string.payment_label_bank_code, "0800")
        // The switch date: the date field's picker, a week ahead, confirmed.
        ui.click(text(ui, R.string.mobility_label_date))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val date = java.time.LocalDate.now().plusDays(7)
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.idle()
        ui.save("mob01-form")
        ui.click(text(ui, R.string.mobility_button_continue))
        assertTrue("the summary names the old account: ${ui.texts()}",
            until(ui) { text(ui, R.string.mobility_label_date_title) !in ui.texts() && ui.texts().any { it.contains(oldAccount) } })
        ui.click(text(ui, R.string.mobility_button_continue))
        assertTrue("the contract: ${ui.texts()}", ui.waitFor(text(ui, R.string.mobility_button_contract)))
        swipe(ui, text(ui, R.string.mobility_button_contract))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        assertTrue("signed: ${ui.texts()}", ui.waitFor(text(ui, R.string.mobility_label_certification_OK)))
        val application = server.client.mobilityApplications.single().asJsonObject
        assertEquals("SIGNED", application["state"].asString)
        assertEquals("the old account", oldAccount, application["branch"].asString)
        assertEquals("to the current account", "2001", application["accountId"].asString)
    }

    /** The client's building saving 4001. */
    private fun building() {
        if (server.client.buildingSavings.size() == 0) {
            server.client.addBuildingSaving(4001, RSTS, "4001234567", BigDecimal("85400.00"), BigDecimal("300000.00"))
        }
    }

    /** Logs in on a phone activated with [PIN]; the dashboard is the first screen. */
    private fun dashboard(): AppUi {
        // The app's preferences outlive a test class in this JVM: dashboard settings saved for another client's
        // products would hide these.
        PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication()).setCountryCode(null)
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    private fun text(ui: AppUi, @StringRes id: Int) = ui.activity.getString(id)

    /** Scrolls the screen's list down, as a finger does, until [text] shows (the list composes only what is in view). */
    private fun scrollTo(ui: AppUi, text: String) {
        repeat(30) {
            if (ui.waitFor(text, 1)) return
            scroll(ui, SemanticsProperties.VerticalScrollAxisRange, 0f, 400f)
        }
    }

    /** Scrolls the innermost list along [axis] that can still scroll by ([x], [y]) pixels. */
    private fun scroll(ui: AppUi, axis: SemanticsPropertyKey<ScrollAxisRange>, x: Float, y: Float) {
        scrollables(ui.activity.window.decorView).lastOrNull { node ->
            node.config.getOrNull(axis)?.let { it.value() < it.maxValue() } == true
        }?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(x, y)
        ui.idle(300)
    }

    /** The Compose nodes under [view] that scroll. */
    private fun scrollables(view: View): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.ScrollBy) != null) found += node
            node.children.forEach(::collect)
        }
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) found += scrollables(view.getChildAt(i))
        return found
    }

    /** Types into the text field labelled with the string [label]. */
    private fun typeInto(ui: AppUi, @StringRes label: Int, value: String) {
        val name = text(ui, label)
        assertTrue("no \"$name\" on the screen: ${ui.texts()}", ui.waitFor(name))
        val field = nodes(ui).first { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && subtree(node).any { textOf(it) == name }
        }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Drags the knob of the swipe button titled [title] from its start to its end. */
    private fun swipe(ui: AppUi, title: String) {
        assertTrue("no \"$title\" on the screen: ${ui.texts()}", ui.waitFor(title))
        val density = ui.activity.resources.displayMetrics.density
        val width = ui.activity.window.decorView.width.toFloat()
        val y = nodes(ui).last { textOf(it) == title }.boundsInWindow.center.y
        val root = ui.activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(down, at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        val from = 44 * density
        val to = width - 16 * density
        send(MotionEvent.ACTION_DOWN, from, down)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, from + (to - from) * step / 20, down + step * 16L)
        send(MotionEvent.ACTION_UP, to, down + 21 * 16L)
        ui.idle(500)
    }

    private fun textOf(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    /** The activity's Compose nodes. */
    private fun nodes(ui: AppUi): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += subtree(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ui.activity.window.decorView)
        return out
    }

    /** Ticks every check box of the screen (the consents). */
    private fun tickAll(ui: AppUi) {
        val boxes = nodes(ui).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertTrue("check boxes: ${ui.texts()}", boxes.isNotEmpty())
        boxes.forEach { box ->
            box.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            ui.idle()
        }
    }

    /** Idles (in real time too) until [done] holds, at most 10 s. */
    private fun until(ui: AppUi, done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            Thread.sleep(100)
            ui.idle()
        }
        return done()
    }

    /** An entry of a bank catalog: its text in both languages. */
    private fun catalogEntry(name: String) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
    }

    /** An amount as the app formats it. */
    private fun balance(amount: String) = FormattingUtils.formatWithSuffix(BigDecimal(amount), "CZK")
}
