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
 * Payments to a mobile number, direct-debit mandates and "pay me" QR codes, each from the payments hub after login,
 * and what the bank stand-in receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MobileMandateJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server

    /**
     * PAY-12: payments → to a mobile number → a typed number registered at the bank; the payment (the form's next
     * creates it once), the summary's swipe and the PIN sign it for that number.
     */
    @Test
    fun paymentToMobileNumberIsSignedWithPin() = asPersonalClient {
        server.mobilePaymentNumbers["420777123456"] = "Jana Nováková"
        // The phone's contacts may be read (the contacts screen asks first).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val ui = paymentsHub()
        ui.click(text(ui, R.string.pnm_title))
        ui.click(text(ui, R.string.pnm_contacts_button_enter_number))
        typeInto(ui, R.string.pnm_label_phone, "777123456")
        ui.click(text(ui, R.string.pnm_registration_step1_button_continue))
        assertTrue("number's form: ${ui.texts()}", ui.waitFor("777123456"))
        typeInto(ui, R.string.payment_summary_label_amount, "300")
        ui.click(text(ui, R.string.payment_button_next))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        enterPin(ui)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(text(ui, R.string.payment_finish_payment_ok_header)))
        val sent = server.payments().single { it["paymentPath"].asString == "payments/pnm" }
        assertEquals("SIGNED", sent["status"].asString)
        assertEquals("+420 777123456", sent["phoneNumber"].asString)
        assertEquals(0, BigDecimal("300").compareTo(sent["amount"].asBigDecimal))
        assertEquals("2001", sent["accountId"].asString)
    }

    /**
     * AP-07: payments → other → new mandate: the collector's account, a monthly limit and a name; the summary's swipe
     * and the PIN give the bank the consent, which it lists for the account.
     */
    @Test
    fun collectionMandateIsGivenWithPin() = asPersonalClient {
        val ui = paymentsHub()
        ui.click(text(ui, R.string.mandates_new_title))
        typeInto(ui, R.string.payment_label_account_number, "1234567890")
        typeInto(ui, R.string.payment_label_bank_code, "0800")
        typeInto(ui, R.string.payment_summary_label_amount, "2500")
        ui.click(text(ui, R.string.mandates_form_button_continue))
        typeInto(ui, R.string.mandates_new_name, "Plyn innogy")
        ui.click(text(ui, R.string.mandates_button_continue))
        swipe(ui, text(ui, R.string.payment_button_confirm))
        enterPin(ui)
        assertTrue("mandate given: ${ui.texts()}", ui.waitFor(text(ui, R.string.mandates_new_label_result_OK)))
        val mandate = server.stored("mch/mandates").asJsonArray.single().asJsonObject["mandate"].asJsonObject
        assertEquals("1234567890", mandate["creditAccountNumber"].asString)
        assertEquals("0800", mandate["creditBankCode"].asString)
        assertEquals(0, BigDecimal("2500").compareTo(mandate["periodicMaxAmount"].asBigDecimal))
        assertEquals("MONTH", mandate["frequencyType"].asString)
        assertEquals("2001", mandate["debitAccountId"].asString)
    }

    // Steps.

    /** Logs in on a phone activated with [PIN] and returns the dashboard. */
    private fun dashboard(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        return AppUi.login(PIN)
    }

    /** Runs [steps] for a personal client (a company's hub offers neither payments to a mobile number nor "pay me"). */
    private fun asPersonalClient(steps: () -> Unit) {
        val type = server.client.clientType
        server.client.clientType = ClientDetail.CLIENT_TYPE_FO
        try {
            steps()
        } finally {
            server.client.clientType = type
        }
    }

    /** The payments tab of the dashboard, once its hub shows (Home first: it drops an earlier payment's data). */
    private fun paymentsHub(): AppUi {
        val ui = dashboard()
        ui.click(text(ui, R.string.navbar_button_home))
        ui.click(text(ui, R.string.navbar_button_payment))
        assertTrue("hub shown: ${ui.texts()}", ui.waitFor(text(ui, R.string.payments_intro_button_new)))
        return ui
    }

    /** The PIN screen of a certification: the PIN and its confirm button. */
    private fun enterPin(ui: AppUi) {
        if (!ui.waitFor(text(ui, R.string.certification_button_confirm))) fail("no PIN screen: ${ui.texts()}")
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
    }

    private fun text(ui: AppUi, id: Int): String = ui.activity.getString(id)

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
        val y = nodes(ui).first { textOf(it) == title }.boundsInWindow.center.y
        val fromX = 16 * density + 28 * density
        val toX = width - 16 * density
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
