package com.evnorix.rbcz.activation

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationViewModel
import com.evnorix.rbcz.composable.feature.reactivation.verification.presence.JalleLorPresenceActivityCallback
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.textOf
import cz.rb.app.smartphonebanking.R
import cz.ralnono.zenid.sdk.Module
import cz.ralnono.zenid.sdk.Security
import cz.ralnono.zenid.sdk.Verifier
import cz.ralnono.zenid.sdk.ZenId
import cz.ralnono.zenid.sdk.camera.PictureCameraView
import cz.ralnono.zenid.sdk.internal.PictureEngine
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
     * intro; the consent and the chosen documents are kept by the bank; the scan SDK's licence check refuses (the bank
     * issues no licence answer), so the scan button opens no scanner. Behind the check (the test's own authorized
     * Security and authorization), the ID card's front and back, each a picture the camera gives, are scanned and
     * posted, the face check passes, the bank accepts, and the key logs in with the new PIN.
     */
    @Test
    fun identityCheckFollowsTheReactivation() {
        val pin = "3690"
        reactivate(pin)
        PictureEngine.install(RuntimeEnvironment.getApplication())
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

        // The scan SDK's licence check stays in force: the bank refuses its answer, and no scanner opens.
        val navController = ui.navController()!!
        val model = ViewModelProvider(navController.currentBackStackEntry!!)[ReactivationVerificationViewModel::class.java]
        await(ui) { server.requests("POST", "onboarding/verification/documents/init").firstOrNull()?.takeIf { model.loading.value == false } }
        assertFalse(ZenId.get().security.isAuthorized)
        ui.click(ui.text(R.string.spb_reactivation_documents_id_button_front))
        assertEquals(NavigationScreen.ReactivationVerification.route, navController.currentDestination?.route)

        // The test begins behind the check: a Security of its own, authorized, and the screen's authorization.
        val sdk = ZenId.get()
        val verifier = sdk.getVerifier(Verifier::class.java)
        ZenId.resetSingletonInstance()
        ZenId.setSingletonInstance(ZenId.Builder().applicationContext(ui.activity).modules(Module { verifier })
            .security(object : Security by sdk.security { override fun isAuthorized() = true }).build())
        model.zenIdAuthorized.value = true
        val front = picture(Color.RED)
        val back = picture(Color.BLUE)
        scan(ui, front, R.string.spb_reactivation_documents_id_button_front, R.string.spb_reactivation_documents_id_button_back)
        scan(ui, back, R.string.spb_reactivation_documents_id_button_back, R.string.spb_reactivation_button_continue)
        ui.click(ui.text(R.string.spb_reactivation_button_continue))
        await(ui) { check.takeIf { it.get("step").asString == "PRESENCE_CHECK" } }
        val documents = check.getAsJsonArray("documents").map { it.asJsonObject }
        assertEquals(listOf("ID_CARD FRONT", "ID_CARD BACK"), documents.map { it.get("type").asString + " " + it.get("side").asString })
        assertArrayEquals(front, Base64.getDecoder().decode(documents[0].get("data").asString))
        assertArrayEquals(back, Base64.getDecoder().decode(documents[1].get("data").asString))

        // The face check: its activity takes the front camera's picture and hands its outcome back.
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_presence_header)))
        camera(picture(Color.GREEN))
        ui.click(ui.text(R.string.spb_reactivation_button_continue))
        val started = shadowOf(ui.activity).nextStartedActivityForResult ?: throw AssertionError("no face check: ${ui.texts()}")
        val face = AppUi.show(JalleLorPresenceActivityCallback::class.java, started.intent)
        assertTrue("the face check did not end", face.waitUntil { face.activity.isFinishing })
        shadowOf(ui.activity).receiveResult(started.intent, shadowOf(face.activity).resultCode, null)
        // Its intent stays among the started ones: the login's activity is the next.
        shadowOf(ui.activity).clearNextStartedActivities()
        await(ui) { check.takeIf { it.get("step").asString == "ACCEPTED" } }
        assertTrue(check.get("presence").asBoolean)

        // The key, no longer waiting for the check, logs in with the new PIN.
        val login = ui.text(R.string.enter_pin_button_login)
        assertTrue(ui.texts().toString(), ui.waitFor(login))
        val logins = server.logins().size
        ui.type(pin)
        ui.click(login)
        ui.next(UdsActivity::class.java)
        assertTrue("logged in after the identity check", server.logins().size > logins)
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

    /** REACT-01: back from the SMS code step, the client number and birth date start the re-activation again. */
    @Test
    fun backFromSmsCodeStartsAgain() {
        val ui = chooseReactivation()
        val next = ui.text(R.string.spb_reactivation_button_continue)
        ui.click(next)
        val otpLabel = ui.activity.getString(R.string.spb_reactivation_otp_label, "")
        repeat(2) {
            assertTrue(ui.texts().toString(), ui.waitFor(ui.text(R.string.spb_reactivation_identification_label_birth_date)))
            ui.type(server.client.clientId.toString())
            pickDate(ui, R.string.spb_reactivation_identification_label_birth_date, LocalDate.parse(server.client.birthDate))
            ui.click(next)
            assertTrue(ui.texts().toString(), ui.waitFor(otpLabel))
            ui.back()
        }
        // The processes started here are left behind: the other tests' re-activation takes the one it starts.
        server.reactivations.clear()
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

    /** Puts [picture] where the phone's camera gives its frames (the camera stand-ins read it there). */
    private fun camera(picture: ByteArray) = File(RuntimeEnvironment.getApplication().cacheDir, PictureCameraView.PICTURE).writeBytes(picture)

    /** A small PNG picture of one [color]. */
    private fun picture(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Scans [picture] with the document's button [button]: the scanner takes it and returns to the document, which then offers [next]. */
    private fun scan(ui: AppUi, picture: ByteArray, button: Int, next: Int) {
        camera(picture)
        ui.click(ui.text(button))
        assertTrue(ui.texts().toString(), ui.waitFor(ui.text(next)))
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
