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
 * The payment jobs, each from the dashboard after login: the payments hub, a domestic payment with its PIN
 * confirmation, and what the bank stand-in receives and stores.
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
        val ui = dashboard()
        ui.click(text(ui, R.string.navbar_button_payment))
        assertTrue("hub shown: ${ui.texts()}", ui.waitFor(text(ui, R.string.payments_intro_button_new)))
        val texts = ui.texts()
        for (type in listOf(R.string.payments_intro_link_QR, R.string.payments_intro_link_template, R.string.payments_intro_link_own_account)) {
            assertTrue("payment type ${text(ui, type)} offered: $texts", text(ui, type) in texts)
        }
        assertTrue("recipients asked for", server.requests("GET", "mch/payments/recipients").isNotEmpty())
    }

    // Steps.

    /** Logs in on a phone activated with [PIN] and returns the dashboard. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** The summary's swipe-to-confirm, then the PIN and its confirm button. */
    private fun confirmWithPin(ui: AppUi) {
        swipe(ui, text(ui, R.string.payment_button_confirm))
        ui.waitFor(text(ui, R.string.payment_certification_enter_spin))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
    }

    private fun text(ui: AppUi, id: Int): String = ui.activity.getString(id)

    /** Types into the text field labelled with the string [label]. */
    private fun typeInto(ui: AppUi, label: Int, value: String) {
        val name = text(ui, label)
        ui.waitFor(name)
        val field = nodes(ui).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null && subtree(node).any { textOf(it) == name }
        } ?: fail("no field \"$name\" on the screen: ${ui.texts()}").let { return }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Types the amount into the form's amount field (the field that follows the bank code). */
    private fun typeAmount(ui: AppUi, value: String) {
        val fields = nodes(ui).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val bankCode = text(ui, R.string.payment_label_bank_code)
        val after = fields.indexOfFirst { node -> subtree(node).any { textOf(it) == bankCode } }
        val field = fields.getOrNull(after + 1) ?: fail("no amount field: ${ui.texts()}").let { return }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        ui.idle()
    }

    /** Drags the knob of the swipe button titled [title] from its start to its end. */
    private fun swipe(ui: AppUi, title: String) {
        if (!ui.waitFor(title)) fail("no \"$title\" on the screen: ${ui.texts()}")
        val bounds = nodes(ui).first { textOf(it) == title }.boundsInWindow
        val density = ui.activity.resources.displayMetrics.density
        val y = bounds.center.y
        val width = ui.activity.window.decorView.width.toFloat()
        val startX = 16 * density + 28 * density
        val endX = width - 16 * density
        val root = ui.activity.window.decorView
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val event = MotionEvent.obtain(downTime, at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, startX, downTime)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, startX + (endX - startX) * step / 20, downTime + step * 16L)
        send(MotionEvent.ACTION_UP, endX, downTime + 21 * 16L)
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
