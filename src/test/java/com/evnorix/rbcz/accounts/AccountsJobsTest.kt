package com.evnorix.rbcz.accounts

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    /** DASH-01: the dashboard lists the client's accounts with their balances; a tile opens the account and its history. */
    @Test
    fun dashboardShowsProductsAndBalancesAndOpensAnAccount() {
        val ui = dashboard()
        ui.waitFor(SAVINGS)
        ui.save("dash01-dashboard")
        assertTrue("current account tile: ${ui.texts()}", ui.waitFor(CURRENT))
        val texts = ui.texts()
        assertTrue("balances on the dashboard: $texts", balance("25340.50") in texts && balance("100000.00") in texts)
        ui.click(CURRENT)
        ui.idle(2000)
        ui.save("dash01-detail")
        assertTrue("the account's history asked for", movementSearches().any { it.contains("\"accountId\":2001") })
    }

    /** ACC-01: the account's history, filtered to incoming payments: the bank is asked for them and only they show. */
    @Test
    fun accountHistoryIsFilteredByDirection() {
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(ui.activity.getString(R.string.transactions_history_button_filter))
        ui.click(ui.activity.getString(R.string.transactions_filter_label_direction_in))
        clickLast(ui, ui.activity.getString(R.string.transactions_filter_button_filter))
        ui.idle(2000)
        ui.save("acc01-filtered")
        assertTrue("incoming movements asked for: ${movementSearches()}",
            movementSearches().any { it.contains("\"accountId\":2001") && it.contains("\"movementDirection\":\"CR\"") })
        assertTrue("only the salary shows: ${ui.texts()}", ui.waitFor("Mzda") && "Nákup potravin" !in ui.texts())
    }

    /** ACC-02: a free-text search in the account's history asks the bank for the text and shows what matches. */
    @Test
    fun accountHistoryIsSearchedByText() {
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(ui.activity.getString(R.string.transactions_history_button_search))
        ui.type("Nájem")
        ui.idle(2000)
        ui.save("acc02-search")
        assertTrue("the text searched for: ${movementSearches()}",
            movementSearches().any { it.contains("\"accountId\":2001") && it.contains("Nájem") })
        assertTrue("only the rent shows: ${ui.texts()}", ui.waitFor("Nájem") && "Mzda" !in ui.texts())
    }

    /** Logs in on a phone activated with [PIN]; the dashboard is the first screen. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    private fun movementSearches(): List<String> = server.requests("POST", "mch/movements/search").map { it.body }

    /** Clicks the last node showing [text] (a sheet's button below a header of the same name). */
    private fun clickLast(ui: AppUi, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ui.activity.window.decorView)
        var node: SemanticsNode? = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        ui.idle()
    }

    /** A balance as the app formats it. */
    private fun balance(amount: String) = FormattingUtils.formatWithSuffix(BigDecimal(amount), "CZK")
}
