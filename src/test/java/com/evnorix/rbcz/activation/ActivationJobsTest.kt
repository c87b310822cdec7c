package com.evnorix.rbcz.activation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.textOf
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import com.braladex.android.activationspawn.ActivationSpawnManager
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.ClientData

/** The activation jobs (ACT-01..05), each from the launcher of a fresh phone through to an activated phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivationJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server
    private val loginsBefore = server.logins().size

    /** ACT-03: online activation with the activation code and registration PIN the bank issued. */
    @Test
    fun onlineActivationWithCodeActivatesThePhone() {
        val code = server.issueActivationCode("4711")
        val ui = chooseActivationType(R.string.activation_type_label_online)
        ui.click(ui.activity.getString(R.string.activation_online_button_continue))
        ui.waitFor(ui.activity.getString(R.string.activation_online_form1_text))
        ui.waitForFocus()
        ui.type(code.replace("-", ""))
        ui.click(ui.activity.getString(R.string.activation_online_button_confirm))
        assertTrue(ui.texts().toString(), ui.waitFor(ui.activity.getString(R.string.activation_online_form2_text)))
        ui.type("4711")
        ui.click(ui.activity.getString(R.string.activation_online_button_confirm))
        choosePin(ui, "2580")
        finishActivation(ui, "2580")
    }

    /** ACT-02: at a branch, the banker's code typed in, a PIN chosen; the app shows the ID number and waits for the banker. */
    @Test
    fun branchActivationWaitsForTheBanker() {
        val code = server.issueActivationCodeToConfirm()
        val ui = chooseActivationType(R.string.activation_type_label_branch)
        val next = ui.activity.getString(R.string.activation_button_continue)
        ui.click(next)
        ui.click(ui.activity.getString(R.string.activation_button_registration_code))
        ui.waitFor(ui.activity.getString(R.string.activation_text_registration_code))
        ui.waitForFocus()
        ui.type(code.replace("-", ""))
        ui.click(next)
        choosePin(ui, "1357")
        assertTrue(ui.texts().toString(), ui.waitFor(ui.activity.getString(R.string.activation_branch_text1)))
        ui.click(next)
        ui.click(next)
        val notReady = ui.activity.getString(R.string.activation_alert_not_ready_for_login)
        assertTrue("waits for the banker: ${ui.texts()}", ui.waitUntil(pause = 50) { notReady in ui.texts() })
        assertEquals(ClientData.PENDING_COMMIT, server.client.activationStatus)
        server.confirmActivation()
        ui.click(next)
        finishActivation(ui, "1357")
    }

    /** ACT-04: a business user types the code from internet banking, chooses a PIN and swipes once internet banking has confirmed. */
    @Test
    fun businessActivationThroughInternetBanking() {
        val code = server.issueActivationCodeToConfirm()
        val ui = chooseActivationType(R.string.activation_type_label_corporate_gib)
        val next = ui.activity.getString(R.string.activation_button_continue)
        ui.click(next)
        ui.click(next)
        ui.click(ui.activity.getString(R.string.activation_button_registration_code))
        ui.waitFor(ui.activity.getString(R.string.activation_text_registration_code))
        ui.waitForFocus()
        ui.type(code.replace("-", ""))
        ui.click(next)
        choosePin(ui, "8642")
        assertTrue(ui.texts().toString(), ui.waitFor(ui.activity.getString(R.string.activation_identification_number_text1)))
        ui.click(next)
        val finished = ui.activity.getString(R.string.activation_button_certification_finished)
        ui.swipe(finished)
        assertTrue("waits for internet banking: ${ui.texts()}", ui.waitUntil(pause = 50) { ui.activity.getString(R.string.activation_alert_not_ready_for_login) in ui.texts() })
        server.confirmActivation()
        ui.swipe(finished)
        finishActivation(ui, "8642")
    }

    /**
     * ACT-05: the key app (played by the test) has left its hand-over: the splash leads to the key reactivation, the
     * hand-over's code activates the phone with the chosen PIN, and the phone is made the preferred one.
     */
    @Test
    fun keyAppActivationMovesHere() {
        TestBank.allowCleartext()
        val code = server.issueActivationCode("")
        ActivationSpawnManager(RuntimeEnvironment.getApplication()).leave(RbKeyAppActivationManager.getEnvironmentKey(), code.toByteArray())
        val ui = AppUi.show(UdsLoginActivity::class.java)
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.reactivation_preintro_title)))
        // Nothing in the app opens the key reactivation (the pre-intro's button opens the key app): opened by its route.
        ui.navController()!!.navigate(NavigationScreen.RbKeyReactivationInfo.route)
        assertTrue("activation from the hand-over", ui.waitUntil(pause = 50) { server.client.activationStatus == ClientData.PENDING_COMMIT })
        ui.idle()
        ui.click(ui.text(R.string.reactivation_intro_button))
        choosePin(ui, "2468")
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.reactivation_label_set_preferred)))
        assertTrue("the phone's token is active", PowerAuthSDK(ui.activity, "spb").hasValidActivation())
        assertEquals(ClientData.ACTIVE, server.client.activationStatus)
        assertEquals("2468", server.stored("powerauth/pin")?.asString)
        ui.click(ui.text(R.string.value_yes))
        ui.enterPin("2468")
        assertTrue("preferred: ${ui.texts()}", ui.waitUntil(pause = 50) { server.stored("mch/mobiletoken/preferred") != null })
        assertEquals(server.client.mobileTokenId().toString(), server.stored("mch/mobiletoken/preferred").asString)
    }

    /** ACT-05's rule: a hand-over that this app's key does not open is no activation key but invalid activation data. */
    @Test
    fun keyAppHandOverUnderAnotherKeyIsInvalid() {
        val spawn = ActivationSpawnManager(RuntimeEnvironment.getApplication())
        spawn.leave(ByteArray(16) { 1 }, "SPAWN-1".toByteArray())
        val manager = RbKeyAppActivationManager(spawn)
        assertFalse(manager.hasActivationKey())
        assertTrue(manager.hasActivation())
    }

    /** Chooses [pin] and confirms it on the two PIN screens every activation ends with. */
    private fun choosePin(ui: AppUi, pin: String) {
        assertTrue(ui.texts().toString(), ui.waitFor(ui.activity.getString(R.string.MT_activation_screen4_text)))
        ui.type(pin)
        ui.click(ui.activity.getString(R.string.activation_button_continue))
        assertTrue(ui.texts().toString(), ui.waitFor(ui.activity.getString(R.string.MT_activation_screen5_text)))
        ui.type(pin)
        ui.click(ui.activity.getString(R.string.activation_button_spin_confirm))
    }

    /** Starts the launcher on a fresh phone, takes "activate" on the welcome and the given row's button on the choice. */
    private fun chooseActivationType(rowTitle: Int): AppUi {
        TestBank.allowCleartext()
        val ui = AppUi.show(UdsLoginActivity::class.java)
        ui.click(ui.activity.getString(R.string.activation_button))
        val title = ui.activity.getString(rowTitle)
        if (!ui.waitFor(title)) fail("no activation choice \"$title\": ${ui.texts()}")
        clickAfter(ui, title, ui.activity.getString(R.string.activation_button_activate))
        return ui
    }

    /** The activation ends on its success screen: the phone's mobile token and the bank hold the same active activation. */
    private fun finishActivation(ui: AppUi, pin: String) {
        val done = ui.activity.getString(R.string.activation_finish_label_OK)
        if (!ui.waitUntil(pause = 50) { done in ui.texts() }) fail("no activation success: ${ui.texts()} after ${server.requests("POST", "").map { it.key }}")
        val token = PowerAuthSDK(ui.activity, "spb")
        assertTrue("the phone's token is active", token.hasValidActivation())
        assertEquals(ClientData.ACTIVE, server.client.activationStatus)
        assertEquals(server.client.activationId, token.activationIdentifier)
        assertEquals(pin, server.stored("powerauth/pin")?.asString)
        assertTrue("logged in after activation", server.logins().size > loginsBefore)
        ui.click(ui.activity.getString(R.string.activation_finish_button_continue))
        ui.next(UdsActivity::class.java)
    }

    /** Clicks the first clickable node showing [text] that comes after the node showing [anchor] (rows with equal buttons). */
    private fun clickAfter(ui: AppUi, anchor: String, text: String) {
        val nodes = ui.nodes()
        val from = nodes.indexOfFirst { textOf(it) == anchor }
        var node: SemanticsNode? = nodes.drop(from + 1).firstOrNull { textOf(it) == text } ?: fail("no \"$text\" after \"$anchor\"").let { return }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: fail("\"$text\" after \"$anchor\" is not clickable")
        ui.idle()
    }
}
