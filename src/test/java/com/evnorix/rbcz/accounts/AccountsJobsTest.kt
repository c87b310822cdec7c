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
