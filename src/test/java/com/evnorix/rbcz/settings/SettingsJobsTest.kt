package com.evnorix.rbcz.settings

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity

/** The settings area's jobs, each from the dashboard after a login on a phone activated with [PIN], through Menu → Settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {
    companion object {
        const val PIN = "13579"
        const val NEW_PIN = "24680"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** PIN-01: current PIN, new PIN, new PIN again, confirmed; then the new PIN logs in. */
    @Test
    fun pin01_changedPinLogsIn() {
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_label_change_SPIN))
        for (pin in listOf(PIN, NEW_PIN, NEW_PIN)) {
            assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.spin_change_button_continue)))
            ui.type(pin)
            ui.click(ui.text(R.string.spin_change_button_continue))
            ui.idle(1000)
        }
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_close)))
        ui.save("pin01")
        ui.click(ui.text(R.string.certification_button_close))
        ui.back()
        ui.click(ui.text(R.string.menu_logout))
        val login = ui.next(UdsLoginActivity::class.java)
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(login.text(R.string.enter_pin_button_login)))
        login.type(NEW_PIN)
        login.click(login.text(R.string.enter_pin_button_login))
        val home = login.next(UdsActivity::class.java)
        assertTrue("logged in: ${home.texts()}", home.waitFor(home.text(R.string.navbar_button_home)))
    }

    /** PIN-01 with the new PIN repeated wrong: the step says the PINs differ and stays; the phone's PIN and the bank are as before. */
    @Test
    fun pin01_repeatedPinDiffersIsRefused() {
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_label_change_SPIN))
        val posts = server.requests("POST", "").size
        for (pin in listOf(PIN, NEW_PIN, "97531")) {
            assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.spin_change_button_continue)))
            ui.type(pin)
            ui.click(ui.text(R.string.spin_change_button_continue))
            ui.idle(1000)
        }
        assertTrue("refused: ${ui.texts()}", ui.waitFor(ui.text(R.string.spin_change_result_label_nok_wrong_new_spin)))
        assertTrue("still the step: ${ui.texts()}", ui.text(R.string.spin_change_button_continue) in ui.texts())
        assertEquals(emptyList<String>(), server.requests("POST", "").drop(posts).map { it.key }.filterNot { it.startsWith("public/tracking") })
        PowerAuthSDK(ui.activity, "spb").validatePassword(PIN)
    }

    /** SET-02: Settings → language → Czech: the app starts again in it, and the settings, opened again, show it as the language. */
    @Test
    fun set02_languageIsChanged() {
        val ui = openSettings()
        val english = ui.text(R.string.settings_select_language_english)
        val czech = ui.text(R.string.settings_select_language_czech)
        assertTrue("language now: ${ui.texts()}", english in ui.texts())
        ui.click(ui.text(R.string.settings_label_language))
        ui.click(czech)
        val again = recreated(ui)
        assertTrue("language page: ${again.texts()}", again.waitFor(czech))
        assertTrue("czech chosen: ${again.texts()}", again.selected(czech))
        again.back()
        again.back()
        again.click(again.text(R.string.menu_settings))
        assertTrue("settings: ${again.texts()}", again.waitFor(again.text(R.string.settings_label_language)))
        again.save("set02")
        assertTrue("settings show czech: ${again.texts()}", czech in again.texts() && english !in again.texts())
    }

    /** NOTIF-01: inform-me settings → push notifications switch → PIN: the bank turns them on, then off, and the switch shows it. */
    @Test
    fun notif01_pushNotificationsOnAndOff() {
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_label_notifications_inform_me))
        val push = ui.text(R.string.alerts_list_label_push_notifications)
        assertTrue("inform me: ${ui.texts()}", ui.waitFor(push))
        assertFalse(ui.switchOf(push))
        switchWithPin(ui, push, R.string.push_settings_activate_label_success)
        ui.save("notif01")
        assertTrue("switch on", ui.switchOf(push))
        assertEquals(true, server.stored("settings/push")?.asBoolean)
        switchWithPin(ui, push, R.string.push_settings_deactivate_label_success)
        assertFalse("switch off", ui.switchOf(push))
        assertEquals(false, server.stored("settings/push")?.asBoolean)
    }

    /** DEV-01: Settings → activations lists this phone and the client's other phone that the bank keeps. */
    @Test
    fun dev01_activatedPhonesListed() {
        server.put("mch/mobiletoken", listOf(mapOf("mobileTokenId" to "4242", "type" to "MT_SPB", "name" to "Tablet Ani",
            "status" to "ACTIVE", "activationDateTime" to "2026-03-02", "lastChangeDateTime" to "2026-03-02")))
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_link_activations))
        val thisPhone = server.stored("powerauth/name").asString
        assertTrue("devices: ${ui.texts()}", ui.waitFor(thisPhone))
        ui.save("dev01")
        val texts = ui.texts()
        assertTrue("devices: $texts", texts.indexOf(ui.text(R.string.activations_settings_label_this_device)) in 0 until texts.indexOf(thisPhone))
        assertTrue("devices: $texts", texts.indexOf(ui.text(R.string.activations_settings_label_other_devices)) in 0 until texts.indexOf("Tablet Ani"))
    }

    /** Logs in and opens Menu → Settings. */
    private fun openSettings() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }.openSettings()

    /** Clicks the switch that shows [label], confirms with the PIN, and closes the result [success] back to the switch. */
    private fun switchWithPin(ui: AppUi, label: String, success: Int) {
        ui.click(label)
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(success)))
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("back: ${ui.texts()}", ui.waitFor(label))
    }

    /** The activity that replaced this one when the app started it again (Activity.recreate). */
    private fun recreated(ui: AppUi): AppUi {
        val field = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        val controller = field.get(shadowOf(ui.activity)) as ActivityController<*>
        repeat(100) {
            if (controller.get() !== ui.activity) return AppUi(controller.get())
            ui.idle()
        }
        throw AssertionError("the activity was not started again: ${ui.texts()}")
    }
}
