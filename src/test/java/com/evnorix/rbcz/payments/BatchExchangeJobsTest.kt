package com.evnorix.rbcz.payments

import androidx.annotation.StringRes
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The exchange service package of an account, switched on from the account detail's products, and the batch
 * payments of the Payments tab, signed or deleted; each from the dashboard after login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchExchangeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
        private const val CURRENT = "Běžný účet"
    }

    private val server = TestBank.server

    /** PAY-17: account detail → products → exchange: the inactive package of a two-folder account is activated with the PIN. */
    @Test
    fun exchangePackageIsActivated() = withEuroFolder {
        val servicePackage = JsonObject().apply {
            addProperty("servicePackageId", "FX-1")
            addProperty("status", "INACTIVE")
            addProperty("amount", 49)
        }
        val accountId = server.client.accounts[0].asJsonObject["id"].asString
        server.put("mch/accounts/$accountId/service-packages", JsonArray().apply { add(servicePackage) })
        val ui = dashboard()
        ui.click(CURRENT)
        ui.click(text(ui, R.string.account_detail_tab_products))
        scrollTo(ui, text(ui, R.string.account_detail_exchange))
        ui.click(text(ui, R.string.account_detail_exchange))
        assertTrue("package shown: ${ui.texts()}", ui.waitFor(text(ui, R.string.exchange_bundle_button_activate)))
        ui.click(text(ui, R.string.exchange_bundle_button_activate))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        assertTrue("activated: ${ui.texts()}", ui.waitFor(text(ui, R.string.exchange_bundle_activation_certification_result_OK)))
        assertEquals("ACTIVE", servicePackage["status"].asString)
    }

    // Steps.

    /** Logs in on a phone activated with [PIN]; the dashboard is the first screen. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** Runs [steps] with a EUR folder, in the CZK folder's state, beside the current account's CZK one. */
    private fun withEuroFolder(steps: () -> Unit) {
        val folders = server.client.accounts[0].asJsonObject["currencyFolders"].asJsonObject
        folders.add("EUR", folders["CZK"].asJsonObject.deepCopy().apply { addProperty("currency", "EUR") })
        try {
            steps()
        } finally {
            folders.remove("EUR")
        }
    }

    private fun text(ui: AppUi, @StringRes id: Int) = ui.activity.getString(id)

    /** Scrolls the screen's list down, as a finger does, until [text] shows (the list composes only what is in view). */
    private fun scrollTo(ui: AppUi, text: String) {
        repeat(30) {
            if (ui.waitFor(text, 1)) return
            scrollables(ui.activity.window.decorView).lastOrNull { node ->
                node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true
            }?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            ui.idle(300)
        }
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

    /** Clicks the tab titled [title] (the navigation bar may show the same word). */
    private fun clickTab(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        fun isTab(node: SemanticsNode?): Boolean = node != null &&
            (node.config.getOrNull(SemanticsProperties.Role) == Role.Tab || SemanticsProperties.Selected in node.config || isTab(node.parent))
        val shown = nodes(ui).filter { textOf(it) == title }.sortedBy { it.boundsInWindow.top }
        var node: SemanticsNode? = shown.firstOrNull { isTab(it) } ?: shown.getOrNull(1)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$title\" is not clickable")
        ui.idle()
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
}
