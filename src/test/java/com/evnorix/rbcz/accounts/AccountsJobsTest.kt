package com.evnorix.rbcz.accounts

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Accounts and dashboard jobs, each from the login onwards: the stand-in's client has a current account with three
 * movements (a card purchase, a salary, a rent payment), a savings account and a debit card (ClientData.withDefaults).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountsJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }

        private const val PIN = "13579"
        private const val CURRENT = "Běžný účet"
        private const val SAVINGS = "Spořicí účet"
    }

    private val server = TestBank.server

    /**
     * DASH-01: the dashboard lists the client's accounts with their balances; its top bar's avatar opens the profile
     * menu; six current accounts share one widget, whose "show all" lists each; the one listed only there opens with its history.
     */
    @Test
    fun dashboardShowsProductsAndBalancesAndOpensAnAccount() {
        val added = (3..7).map { server.client.addAccount(2000L + it, "CURRENT", "Účet $it", "100000000$it", "CZK", BigDecimal("10$it.00")) }
        try {
            val ui = AppUi.dashboard(PIN)
            ui.waitFor(SAVINGS)
            ui.save("dash01-dashboard")
            assertTrue("current account row: ${ui.texts()}", ui.waitFor(CURRENT))
            val texts = ui.texts()
            assertTrue("balances on the dashboard: $texts", balance("25340.50") in texts && balance("100000.00") in texts)
            ui.openProfileMenu()
            ui.back()
            ui.scrollTo(ui.text(R.string.widget_multi_button_accounts_more))
            ui.click(ui.text(R.string.widget_multi_button_accounts_more))
            val names = listOf(CURRENT) + added.map { it["friendlyName"].asString }
            assertTrue("each current account listed: ${ui.texts()}", names.all { ui.scrollTo(it) })
            // The sixth account shows only in the full list.
            ui.click(names.last())
            ui.idle(2000)
            ui.save("dash01-detail")
            assertTrue("the account's history asked for", ui.waitUntil(10, 100) { movementSearches().any { it.contains("\"accountId\":2007") } })
        } finally {
            added.forEach { server.client.accounts.remove(it) }
        }
    }

    /** DASH-01: the top bar's logout icon, asked for with no badge, is drawn with none (no dot at its top end corner). */
    @Test
    fun dashboardTopBarIconHasNoBadge() {
        val ui = AppUi.dashboard(PIN)
        val logout = ui.text(R.string.menu_logout)
        fun icon() = ui.nodes().firstOrNull { logout in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue("logout icon: ${ui.texts()}", ui.waitUntil { icon() != null })
        val bounds = icon()!!.boundsInWindow
        val view = ui.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val dp = ui.activity.resources.displayMetrics.density
        val y = (bounds.top - 2 * dp).toInt()
        assertEquals("above the icon's ends", bitmap.getPixel((bounds.left - 2 * dp).toInt(), y), bitmap.getPixel((bounds.right + dp).toInt(), y))
    }

    /**
     * ACC-01: the account's history opens with the newest month's income and expenses as the bank sums its movements;
     * filtered to incoming payments, the bank is asked for them and only they show.
     */
    @Test
    fun accountHistoryIsFilteredByDirection() {
        val month = server.client.movements.map { it.asJsonObject }.filter { it["accountId"].asLong == 2001L }
            .groupBy { it["postingDate"].asString.take(7) }.values.first()
        fun sum(sign: Int) = FormattingUtils.formatSignedWithUnit(month.map { it["amount"].asBigDecimal }
            .filter { it.signum() == sign }.fold(BigDecimal.ZERO, BigDecimal::add), month[0]["currencyId"].asString)
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue("the month's summary: ${ui.texts()}", ui.scrollTo(ui.text(R.string.transactions_summary_expenses)))
        val texts = ui.texts()
        assertTrue("income ${sum(1)} and expenses ${sum(-1)}: $texts", texts.containsAll(listOf(sum(1), sum(-1), ui.text(R.string.transactions_summary_income))))
        ui.scroll(0f, -2000f, everyList = true)
        // The account's filter cell opens its full history, whose own filter cell opens the filter sheet.
        ui.click(ui.activity.getString(R.string.transactions_history_button_filter))
        ui.idle(1000)
        ui.click(ui.activity.getString(R.string.transactions_history_button_filter))
        ui.click(ui.activity.getString(R.string.transactions_filter_label_direction_in))
        ui.clickLast(ui.activity.getString(R.string.transactions_filter_button_filter))
        assertTrue("incoming movements asked for: ${movementSearches()}",
            ui.waitUntil(10, 100) { movementSearches().any { it.contains("\"accountId\":2001") && it.contains("\"movementDirection\":\"CR\"") } })
        assertTrue("only the salary shows: ${ui.texts()}", ui.waitUntil(10, 100) { "Nákup potravin" !in ui.texts() } && ui.waitFor("Mzda"))
        ui.save("acc01-filtered")
    }

    /** ACC-02: a free-text search in the account's history asks the bank for the text and shows what matches. */
    @Test
    fun accountHistoryIsSearchedByText() {
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.activity.getString(R.string.transactions_history_button_search))
        // The search field takes the focus (and the keyboard) shortly after it shows; the user types then.
        ui.waitForFocus()
        ui.type("Nájem")
        assertTrue("the text searched for: ${movementSearches()}",
            ui.waitUntil(10, 100) { movementSearches().any { it.contains("\"accountId\":2001") && it.contains("Nájem") } })
        assertTrue("only the rent shows: ${ui.texts()}", ui.waitUntil(10, 100) { "Mzda" !in ui.texts() } && ui.waitFor("Nájem"))
        ui.save("acc02-search")
    }

    /** ACC-05: the Detail tab shows the IBAN and copies it; the account's full detail shows the bank's balances, the blocked amount among them. */
    @Test
    fun accountDetailsShowIbanAndBalances() {
        val current = server.client.accounts.map { it.asJsonObject }.first { it["id"].asLong == 2001L }
        current["currencyFolders"].asJsonObject["CZK"].asJsonObject["balances"].asJsonObject.addProperty("BLOCKED_BALANCE", BigDecimal("1200.00"))
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.activity.getString(R.string.account_detail_tab_detail))
        ui.click(ui.activity.getString(R.string.account_detail_button_iban))
        val clip = ui.activity.getSystemService(ClipboardManager::class.java)?.primaryClip
        assertEquals("the IBAN copied", current["iban"].asString, clip?.getItemAt(0)?.text?.toString())
        ui.click(ui.activity.getString(R.string.account_detail_link_account_detail))
        ui.waitFor(ui.activity.getString(R.string.account_detail_label_blocked_amount))
        ui.save("acc05-more-detail")
        val texts = ui.texts()
        assertTrue("the blocked amount and the balances: $texts",
            ui.activity.getString(R.string.account_detail_label_blocked_amount) in texts && balance("1200.00") in texts && balance("25340.50") in texts)
    }

    /** ACC-03: a payment in the history opens its detail; its confirmation is fetched from the bank and offered to share as a PDF. */
    @Test
    fun transactionDetailSharesConfirmation() {
        val payment = server.client.addMovement(2001, LocalDate.now(), BigDecimal("-2100.00"), "ČEZ Prodej", "Elektřina", 1)
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue("the payment in the history: ${ui.texts()}", ui.scrollTo("Elektřina", 15, 2, everyList = true))
        ui.click("Elektřina")
        ui.click(ui.activity.getString(R.string.transaction_detail_button_confirmation))
        val app = RuntimeEnvironment.getApplication()
        var chooser: Intent? = null
        assertTrue("a share of the confirmation", ui.waitUntil(10, 100) {
            chooser = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        })
        ui.save("acc03-detail")
        assertEquals("application/pdf", chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.type)
        assertTrue("the confirmation asked for",
            server.requests("GET", "mch/payments/dpo/${payment["orderTransactionId"].asString}/confirmationSync").isNotEmpty())
    }

    /** DASH-03: Settings → dashboard settings: the savings account's row dragged above the current account's puts its tile first on the dashboard. */
    @Test
    fun dashboardProductsAreReordered() {
        val ui = AppUi.dashboard(PIN)
        ui.waitFor(SAVINGS)
        ui.click(ui.activity.getString(R.string.navbar_button_menu))
        ui.click(ui.activity.getString(R.string.menu_settings))
        ui.click(ui.activity.getString(R.string.settings_label_dashboard))
        val saving = ui.activity.getString(R.string.dashboard_settings_category_saving_account)
        ui.drag(saving, ui.activity.getString(R.string.dashboard_settings_category_current_account))
        ui.save("dash03-settings")
        assertTrue("a changed order can be reset: ${ui.texts()}", ui.waitFor(ui.activity.getString(R.string.dashboard_settings_button_to_default), 5))
        ui.click(ui.activity.getString(R.string.navbar_button_home))
        ui.waitFor(CURRENT)
        ui.save("dash03-dashboard")
        val texts = ui.texts()
        assertTrue("the savings account first: $texts", texts.indexOf(SAVINGS) in 0 until texts.indexOf(CURRENT))
    }

    /**
     * DASH-05: the lower account tile's payment button opens a domestic payment from its account; the payment icon, held
     * on the upper account's tile and dragged onto the lower one's, opens a payment from the upper account to the lower
     * one (at a phone's density: the icon shows 400 pixels below the finger). Either way one payer is the savings
     * account, not the preferred one.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun dash05_paymentStartsFromTheDashboard() {
        val ui = AppUi.dashboard(PIN)
        ui.waitFor(SAVINGS)
        val (upper, lower) = listOf(CURRENT, SAVINGS).sortedBy { ui.texts().indexOf(it) }
        ui.clickLast(ui.text(R.string.widget_current_account_button_payment))
        assertTrue("the payment form: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_label_account_number)))
        ui.save("dash05-button")
        val payer = { ui.texts().let { it.getOrNull(it.indexOf(ui.text(R.string.payment_label_from_account)) + 1) } }
        assertTrue("$lower pays: ${ui.texts()}", ui.waitUntil { payer() == lower })
        ui.click(ui.text(R.string.navbar_button_home))
        ui.waitFor(SAVINGS)
        ui.dragIcon(upper, ui.text(R.string.payment_drag_and_drop_icon_label), lower)
        assertTrue("the payment form: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_label_from_account)))
        ui.save("dash05-drag")
        val accounts = server.client.accounts.map { it.asJsonObject }.associateBy { it["friendlyName"].asString }
        val number = accounts.getValue(lower)["accountNumber"].asString
        assertTrue("the payment to $lower ($number): ${ui.texts()}", ui.waitUntil { ui.texts().any { number in it } })
        assertTrue("$upper pays: ${ui.texts()}", ui.waitUntil { payer() == upper })
    }

    private fun movementSearches(): List<String> = server.requests("POST", "mch/movements/search").map { it.body }

    /** A balance as the app formats it. */
    private fun balance(amount: String) = FormattingUtils.formatWithSuffix(BigDecimal(amount), "CZK")
}
