package com.evnorix.rbcz.settings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import com.braladex.android.proximitytransfer.WPTSource
import com.braladex.android.proximitytransfer.WPTSourceError
import com.braladex.android.proximitytransfer.WPTTarget
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.pickFromGallery
import com.evnorix.rbcz.qrPicture
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ClientData

/**
 * Activations between two phones (DEV-02, ACT-01): the test plays the other phone through the proximity SDK's own
 * public API (WPTTarget for a new phone, WPTSource for an old one) and the bank stand-in does the bank's half.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceActivationJobsTest {
    companion object {
        const val PIN = "97531"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** What the old phone (ACT-01) made for the phone it found. */
    private var found: String? = null

    /**
     * DEV-02: Settings → activations → new device: this phone finds the new phone near it and shows the QR made for
     * it; the new phone reads the code from it and activates with the bank; this phone confirms with its PIN and the
     * bank makes the new phone's token active.
     */
    @Test
    fun dev02_newPhoneActivatedFromThisOne() = withNewPhone { ui, newPhone ->
        ui.save("dev02")
        val qr = scanScreen(ui) ?: throw AssertionError("no QR code on the screen: ${ui.texts()}")
        val code = newPhone.decrypt(qr) ?: throw AssertionError("the QR code is not for the new phone")
        val token = server.newPhoneActivates(code)
        confirm(ui)
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.activations_new_certification_result_OK)))
        assertEquals("the new phone's token", "ACTIVE", token["status"].asString)
    }

    /** DEV-02's refusal: confirmed before the new phone has activated, the bank's ERR_SPB_002 takes this phone back to its QR step, with the alert to finish the activation there. */
    @Test
    fun dev02_confirmedBeforeTheNewPhoneActivatedIsRefused() = withNewPhone { ui, _ ->
        confirm(ui)
        assertTrue("not finished: ${ui.texts()}", ui.waitFor(ui.text(R.string.activations_new_alert_complete_activation)))
    }

    /** DEV-02's steps up to the QR code this phone shows once the new phone, which the test plays, is near; then [steps]. */
    private fun withNewPhone(steps: (AppUi, WPTTarget) -> Unit) {
        bluetoothOn()
        val ui = AppUi.dashboard(PIN).openSettings()
        ui.click(ui.text(R.string.settings_link_activations))
        ui.click(ui.text(R.string.activations_settings_button_new_device))
        repeat(3) { ui.idle(500); ui.click(ui.text(R.string.activation_button_continue)) }
        assertTrue("searching: ${ui.texts()}", ui.waitFor(ui.text(R.string.activations_BT_check_text1_source), 30))
        ui.idle(1000)
        assertFalse("a QR code before the new phone is near: ${ui.texts()}", ui.text(R.string.activations_new_step4_text) in ui.texts())
        val newPhone = WPTTarget(RuntimeEnvironment.getApplication())
        newPhone.start { throw AssertionError("the new phone cannot offer its seed", it) }
        try {
            assertTrue("QR: ${ui.texts()}", ui.waitFor(ui.text(R.string.activations_new_step4_text)))
            ui.idle(500)
            steps(ui, newPhone)
        } finally {
            newPhone.stop()
        }
    }

    /** From the QR code step: on to the PIN, which confirms the new phone's activation. */
    private fun confirm(ui: AppUi) {
        ui.click(ui.text(R.string.activations_new_button_spin_set))
        ui.click(ui.text(R.string.activation_button_continue))
        ui.enterPin(PIN)
    }

    /**
     * ACT-01: on a fresh phone, activate → "my devices": this phone offers itself to the old phone, which finds it
     * and makes its QR code for it; the scanner reads a picture of that code from the gallery, and this phone activates
     * with a new PIN, confirmed by the old phone at the bank.
     */
    @Test
    fun act01_activatedFromTheOldPhonesCode() {
        bluetoothOn()
        TestBank.allowCleartext()
        val ui = AppUi.show(UdsLoginActivity::class.java)
        ui.click(ui.text(R.string.activation_button))
        assertTrue("choice: ${ui.texts()}", ui.waitFor(ui.text(R.string.activation_type_label_spb)))
        ui.click(ui.text(R.string.activation_button_activate))
        val info = ui.text(R.string.activations_BT_check_text1_target)
        repeat(4) { if (info !in ui.texts()) { ui.idle(500); ui.click(ui.text(R.string.activation_button_continue)) } }
        assertTrue("Bluetooth info: ${ui.texts()}", ui.waitFor(info))
        val oldPhone = WPTSource(RuntimeEnvironment.getApplication())
        oldPhone.start(server.issueActivationCodeToConfirm(), object : WPTSource.Listener {
            override fun onTargetFound(message: String?) { found = message }
            override fun onTargetNotFound() {}
            override fun onError(error: WPTSourceError) = throw AssertionError(error)
        })
        ui.idle(500)
        assertNotNull("the old phone found this one", found)
        ui.click(ui.text(R.string.activations_BT_check_button))
        assertTrue("scanner: ${ui.texts()}", ui.waitFor(ui.text(R.string.activation_spb_qr_text)))
        ui.pickFromGallery(qrPicture("old-phone.png", found))
        assertTrue("PIN: ${ui.texts()}", ui.waitFor(ui.text(R.string.MT_activation_screen4_text)))
        ui.type(PIN)
        ui.click(ui.text(R.string.activation_button_continue))
        assertTrue("PIN again: ${ui.texts()}", ui.waitFor(ui.text(R.string.MT_activation_screen5_text)))
        ui.type(PIN)
        ui.click(ui.text(R.string.activation_button_spin_confirm))
        val finished = ui.text(R.string.activation_button_certification_finished)
        assertTrue("final step: ${ui.texts()}", ui.waitFor(finished))
        ui.swipe(finished)
        assertTrue("waits for the old phone: ${ui.texts()}", ui.waitFor(ui.text(R.string.activation_spb_alert_not_ready_for_login)))
        // The old phone confirms the new one with its PIN: the bank commits the activation.
        server.confirmActivation()
        ui.swipe(finished)
        assertTrue("activated: ${ui.texts()}", ui.waitFor(ui.text(R.string.activation_finish_label_OK)))
        ui.save("act01")
        assertEquals(ClientData.ACTIVE, server.client.activationStatus)
        assertTrue("the phone's token is active", PowerAuthSDK(ui.activity, "spb").hasValidActivation())
        assertEquals(PIN, server.stored("powerauth/pin")?.asString)
        ui.click(ui.text(R.string.activation_finish_button_continue))
        ui.next(UdsActivity::class.java)
    }

    /** Bluetooth on, with the permissions the proximity SDK asks for on either side. */
    private fun bluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /** What the new phone's camera reads from this phone's screen: the text of the QR code shown, or null. */
    private fun scanScreen(ui: AppUi): String? {
        val view = ui.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return runCatching { QRCodeMultiReader().decodeMultiple(image, mapOf(DecodeHintType.TRY_HARDER to true)).first().text }.getOrNull()
    }
}
