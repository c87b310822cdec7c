package com.evnorix.rbcz

import android.content.ComponentCallbacks2
import android.net.Uri
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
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

/**
 * SHELL-01: the launcher starts against the bank stand-in, runs the splash checks and shows the
 * first screen of a phone that is not activated yet. Saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Test
    fun launcherShowsActivationWelcomeAfterSplashChecks() {
        TestBank.allowCleartext()
        val ui = AppUi.show(UdsLoginActivity::class.java)
        val activate = ui.activity.getString(R.string.activation_button)
        ui.waitFor(activate)
        ui.save("start")
        assertTrue("splash asked the server: ${server.requests("GET", "")}", server.requests("GET", "").isNotEmpty())
        // The activation welcome: its title and the activation button.
        val texts = ui.texts()
        assertTrue("activation welcome shown: $texts", ui.activity.getString(R.string.login_title) in texts && activate in texts)
    }

    /** The bank fails the version check (503 while it is down): the splash offers to try again, which goes on once the bank answers. */
    @Test
    fun bankDownShowsNoConnectionAndRetryGoesOn() {
        server.outage = JsonObject()
        val ui = AppUi.launcher()
        try {
            assertTrue("no-connection screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.spb_alert_no_data_title)))
            assertFalse("went on: ${ui.texts()}", ui.text(R.string.activation_button) in ui.texts())
        } finally {
            server.outage = null
        }
        ui.click(ui.text(R.string.login_failed_button_try_again))
        assertTrue("activation welcome: ${ui.texts()}", ui.waitFor(ui.text(R.string.activation_button)))
    }

    /** The bank no longer accepts this version: the splash asks for the update and its button opens the update's address. */
    @Test
    fun unsupportedVersionAsksForUpdate() {
        server.minimumVersion = "999"
        try {
            val ui = AppUi.launcher()
            assertTrue("update screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.common_version_check_alert_title)))
            assertFalse("went on: ${ui.texts()}", ui.text(R.string.activation_button) in ui.texts())
            ui.click(ui.text(R.string.common_version_check_button_download))
            assertEquals(Uri.parse(ui.text(R.string.config_url_update)), shadowOf(ui.activity).nextStartedActivity?.data)
        } finally {
            server.minimumVersion = null
        }
    }

    /** The bank throttles the login's start (429): an activated phone's splash shows the throttling screen, not the PIN. */
    @Test
    fun throttledLoginStartShowsThrottling() {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), "13579")
        server.failures["gaas/direct-auth/initialize"] = 429
        try {
            val ui = AppUi.launcher()
            assertTrue("throttling screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.login_alert_failed_429)))
            assertFalse("went on: ${ui.texts()}", ui.text(R.string.enter_pin_button_login) in ui.texts())
        } finally {
            server.failures.clear()
        }
    }

    /** A moderate memory trim while the app runs keeps the injected time sync service that getSystemService hands out. */
    @Test
    fun memoryTrimKeepsTimeSyncService() {
        val app = RuntimeEnvironment.getApplication() as SPBApplication
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE)
        assertNotNull(app.dateTimeSyncService)
    }
}
