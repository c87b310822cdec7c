package com.evnorix.rbcz.activation

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.textOf
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ClientData

/** The re-activation by the client's identity (REACT-01), from the launcher of a reset phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReactivationJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    /**
     * REACT-01: the client number and birth date start a re-activation, the SMS code the bank sent turns it into the
     * phone's key, a new PIN activates it and the user goes on logged in.
     */
    @Test
    fun reactivationByIdentityActivatesThePhone() {
        val pin = "3690"
        val ui = reactivate(pin)
        val token = PowerAuthSDK(ui.activity, "spb")
        assertTrue("the phone's key is active", token.hasValidActivation())
        assertEquals(ClientData.ACTIVE, server.client.activationStatus)
        assertEquals(server.client.activationId, token.activationIdentifier)
        assertEquals(pin, server.stored("powerauth/pin")?.asString)
        val logins = server.logins().size
        ui.click(ui.text(R.string.activation_finish_button_continue))
        ui.next(UdsActivity::class.java)
        assertTrue("logged in after the re-activation", server.logins().size > logins)
    }

    /**
     * REACT-01's identity check: the bank flags the re-activated key as waiting for it, so the next start opens its
     * intro; the consent and the chosen documents are kept by the bank, which then asks for their scan (the camera's).
     */
    @Test
    fun identityCheckFollowsTheReactivation() {
        reactivate("3690")
        val ui = AppUi.launcher()
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_identity_title)))
        ui.click(ui.text(R.string.spb_reactivation_button_continue))
        ui.click(ui.text(R.string.spb_reactivation_consent_button_agree))
        await(ui) { server.client.verification.takeIf { it.get("step").asString == "DOCUMENTS_TYPES" } }
        assertTrue(server.client.verification.get("consent").asBoolean)
        ui.click(ui.text(R.string.spb_reactivation_documents_passport))
        ui.click(ui.text(R.string.spb_reactivation_button_continue))
        val check = await(ui) { server.client.verification.takeIf { it.get("step").asString == "DOCUMENTS_SCAN" } }
        assertEquals("[\"ID_CARD\",\"PASSPORT\"]", check.get("documentTypes").toString())
    }

    /** Cancelling the identity check ends the re-activation: the bank cancels it, the phone's key goes, the welcome shows. */
    @Test
    fun cancelledIdentityCheckRemovesTheKey() {
        reactivate("3690")
        val ui = AppUi.launcher()
        ui.click(ui.text(R.string.spb_reactivation_button_continue))
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_consent_button_agree)))
        ui.back()
        ui.click(ui.text(R.string.value_yes))
        await(ui) { server.client.verification.takeIf { it.get("step").asString == "CANCELLED" } }
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.activation_button)))
        assertFalse("the phone's key is removed", PowerAuthSDK(ui.activity, "spb").hasValidActivation())
    }

    /** From the launcher of a reset phone: client number and birth date, the SMS code, a new PIN, up to the finish. */
    private fun reactivate(pin: String): AppUi {
        val ui = chooseReactivation()
        val next = ui.text(R.string.spb_reactivation_button_continue)
        ui.click(next)
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_identification_label_birth_date)))
        ui.type(server.client.clientId.toString())
        pickDate(ui, R.string.spb_reactivation_identification_label_birth_date, LocalDate.parse(server.client.birthDate))
        ui.click(next)
        val process = await(ui) { server.reactivations.values.firstOrNull { it.get("state").asString == "STARTED" } }
        assertEquals(server.client.clientId.toString(), process.get("clientNumber").asString)
        val otpLabel = ui.activity.getString(R.string.spb_reactivation_otp_label, "")
        assertTrue(ui.texts().toString(), ui.waitFor(otpLabel))
        ui.type(process.get("smsCode").asString)
        ui.click(next)
        await(ui) { (process.get("state").asString == "ACTIVATED" && otpLabel !in ui.texts()).takeIf { it } }
        ui.type(pin)
        ui.click(next)
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.MT_activation_screen5_text)))
        ui.type(pin)
        ui.click(ui.text(R.string.activation_button_spin_confirm))
        val done = ui.text(R.string.activation_finish_label_OK)
        await(ui) { (done in ui.texts()).takeIf { it } }
        return ui
    }

    /** Starts the launcher on a reset phone and takes the re-activation row of the activation choice, up to its intro. */
    private fun chooseReactivation(): AppUi {
        val ui = AppUi.launcher()
        ui.click(ui.text(R.string.activation_button))
        val title = ui.text(R.string.activation_type_label_reactivation)
        assertTrue("no reactivation row: ${ui.texts()}", ui.waitFor(title))
        clickAfter(ui, title, ui.text(R.string.activation_button_activate))
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_intro_hader)))
        return ui
    }

    /** Waits, in real time too (the app talks to the bank on its own threads), until [read] gives a value. */
    private fun <T> await(ui: AppUi, read: () -> T?): T {
        var value: T? = null
        ui.waitUntil(pause = 50) { read()?.also { value = it } != null }
        return value ?: throw AssertionError("not reached: ${ui.texts()} after ${server.requests("POST", "").map { it.key }}")
    }

    /** Opens the date field showing [label] and sets [date] in its picker dialog. */
    private fun pickDate(ui: AppUi, label: Int, date: LocalDate) {
        ui.click(ui.text(label))
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.idle()
    }

    /** Clicks the first node showing [text] that comes after the node showing [anchor] (rows with equal buttons). */
    private fun clickAfter(ui: AppUi, anchor: String, text: String) {
        val nodes = ui.nodes()
        ui.clickNth(text, nodes.take(nodes.indexOfFirst { textOf(it) == anchor }).count { textOf(it) == text })
    }
}
