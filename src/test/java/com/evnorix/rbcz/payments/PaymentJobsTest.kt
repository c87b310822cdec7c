package com.evnorix.rbcz.payments

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.data.mch.model.ClientDetail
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
import java.math.BigDecimal

/**
 * The payment jobs, each from the dashboard after login: the payments hub, a domestic payment and a transfer
 * between own accounts with their PIN confirmation, the saved recipients, the daily payment limit; and what the
 * bank stand-in receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server

    /** AP-01: the payments tab opens the hub with the payment types, after the bank's recipients were asked for. */
    @Test
    fun paymentsHubOffersPaymentTypes() {
        val ui = paymentsHub()
        val texts = ui.texts()
        for (type in listOf(R.string.payments_intro_link_QR, R.string.payments_intro_link_template, R.string.payments_intro_link_own_account)) {
            assertTrue("payment type ${text(ui, type)} offered: $texts", text(ui, type) in texts)
        }
        assertTrue("recipients asked for", server.requests("GET", "mch/payments/recipients").isNotEmpty())
    }

    /** AP-02 (the lead's PAY-01): a domestic payment from the current account, confirmed with the PIN. */
    @Test
    fun domesticPaymentIsSignedWithPinAndSent() {
        val ui = paymentsHub()
        ui.click(text(ui, R.string.payments_intro_button_new))
        typeInto(ui, R.string.payment_label_account_number, "2345678901")
        typeInto(ui, R.string.payment_label_bank_code, "0100")
        typeInto(ui, R.string.payment_summary_label_amount, "1250")
        sendWithPin(ui)
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "2345678901" }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("0100", payment["creditBankCode"].asString)
        assertEquals(0, BigDecimal("1250").compareTo(payment["amount"].asBigDecimal))
        assertEquals("2001", payment["debitAccountId"].asString)
    }

    /** AP-04: payments → own account → the savings account; the transfer, confirmed with the PIN, is signed and credited to it. */
    @Test
    fun transferBetweenOwnAccountsIsSigned() {
        val savings = server.client.accounts[1].asJsonObject
        val before = balance(savings)
        val ui = paymentsHub()
        ui.click(text(ui, R.string.payments_intro_link_own_account))
        ui.click(savings["friendlyName"].asString)
        typeInto(ui, R.string.payment_summary_label_amount, "5000")
        sendWithPin(ui)
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == savings["accountNumber"].asString }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("2001", payment["debitAccountId"].asString)
        assertEquals(0, before.add(BigDecimal("5000")).compareTo(balance(savings)))
    }

    /** PAY-08: payments → all recipients; a recipient's swipe offers "edit", and the new name is kept by the bank and listed. */
    @Test
    fun savedRecipientIsRenamed() = asPersonalClient {
        val recipient = server.client.recipients[0].asJsonObject
        val ui = paymentsHub()
        ui.click(text(ui, R.string.payments_intro_link_recipients_all))
        swipeLeft(ui, recipient["name"].asString)
        ui.click(text(ui, R.string.payment_recipients_button_edit))
        typeInto(ui, R.string.payment_recipients_change_name, "Petr nájem")
        ui.click(text(ui, R.string.button_save))
        assertTrue("renamed recipient listed: ${ui.texts()}", ui.waitFor("Petr nájem"))
        assertEquals("Petr nájem", recipient["name"].asString)
    }

    /** PAY-18: Menu → Settings → limits shows the daily limit; a new one, confirmed with the PIN, is the bank's limit. */
    @Test
    fun dailyPaymentLimitIsChangedWithPin() {
        val ui = dashboard()
        ui.click(text(ui, R.string.navbar_button_menu))
        ui.click(text(ui, R.string.menu_settings))
        ui.click(text(ui, R.string.limits_title))
        assertTrue("limits shown: ${ui.texts()}", ui.waitFor(text(ui, R.string.limits_label_maximal_limit)))
        ui.click(text(ui, R.string.limits_button_change))
        typeInto(ui, R.string.limits_label_new_limit, "150000")
        ui.click(text(ui, R.string.limits_button_continue))
        enterPin(ui)
        assertTrue("limit changed: ${ui.texts()}", ui.waitFor(text(ui, R.string.limits_certification_result_ok)))
        assertEquals(0, BigDecimal("150000").compareTo(server.client.dailyPaymentLimit))
    }

    // Steps.

    /** Logs in on a phone activated with [PIN] and returns the dashboard. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** Runs [steps] for a personal client (the stand-in's client is a company, whose hub and accounts show no saved recipients). */
    private fun asPersonalClient(steps: () -> Unit) {
        val type = server.client.clientType
        server.client.clientType = ClientDetail.CLIENT_TYPE_FO
        try {
            steps()
        } finally {
            server.client.clientType = type
        }
    }

    /** The payments tab of the dashboard, once its hub shows (Home first, as a new task starts: it drops an earlier payment's data). */
    private fun paymentsHub(): AppUi {
        val ui = dashboard()
        ui.click(text(ui, R.string.navbar_button_home))
        ui.click(text(ui, R.string.navbar_button_payment))
        assertTrue("hub shown: ${ui.texts()}", ui.waitFor(text(ui, R.string.payments_intro_button_new)))
        return ui
    }

    /** From a filled payment form: next, the summary's swipe-to-confirm and the PIN, up to the "payment done" screen. */
    private fun sendWithPin(ui: AppUi) {
        ui.click(text(ui, R.string.payment_button_next))
        // A stage of the form's checks (the recipient bank's instant payments) may take a tap of its own.
        if (!ui.waitFor(text(ui, R.string.payment_button_confirm), 5)) ui.click(text(ui, R.string.payment_button_next))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        enterPin(ui)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(text(ui, R.string.payment_finish_payment_ok_header)))
    }

    /** The PIN screen of a certification: the PIN and its confirm button. */
    private fun enterPin(ui: AppUi) {
        if (!ui.waitFor(text(ui, R.string.certification_button_confirm))) fail("no PIN screen: ${ui.texts()}")
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
    }

    private fun text(ui: AppUi, id: Int): String = ui.activity.getString(id)


    private fun balance(account: JsonObject): BigDecimal =
        account["currencyFolders"].asJsonObject[account["mainCurrency"].asString].asJsonObject["balances"].asJsonObject["AVAILABLE_BALANCE"].asBigDecimal

    /** Types into the text field labelled with the string [label]. */
    private fun typeInto(ui: AppUi, label: Int, value: String) {
        val name = text(ui, label)
        if (!ui.waitFor(name)) fail("no \"$name\" on the screen: ${ui.texts()}")
        val field = nodes(ui).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && subtree(node).any { textOf(it) == name }
        } ?: fail("no field \"$name\" on the screen: ${ui.texts()}").let { return }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Drags the knob of the swipe button titled [title] from its start to its end. */
    private fun swipe(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        val density = ui.activity.resources.displayMetrics.density
        val width = ui.activity.window.decorView.width.toFloat()
        drag(ui, title, 16 * density + 28 * density, width - 16 * density)
    }

    /** Swipes the list row that shows [title] from the screen's right edge to its middle, as a finger opens its actions. */
    private fun swipeLeft(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        val width = ui.activity.window.decorView.width.toFloat()
        drag(ui, title, width - 8, width / 3)
    }

    /** A finger's drag along the row of the node showing [title], from [fromX] to [toX]. */
    private fun drag(ui: AppUi, title: String, fromX: Float, toX: Float) {
        val y = nodes(ui).first { textOf(it) == title }.boundsInWindow.center.y
        val root = ui.activity.window.decorView
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(downTime, at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromX, downTime)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 20, downTime + step * 16L)
        send(MotionEvent.ACTION_UP, toX, downTime + 21 * 16L)
        ui.idle(500)
    }

    private fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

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
