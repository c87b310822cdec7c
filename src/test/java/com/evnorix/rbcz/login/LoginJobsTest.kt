package com.evnorix.rbcz.login

import android.content.ClipboardManager
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The login area's jobs, each from the launcher on a phone activated with [PIN]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {
    companion object {
        const val PIN = "13579"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    /** LOGIN-01: the PIN logs the client in at the bank, and the app moves on to its main activity. */
    @Test
    fun login01_pinLogsIn() {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val before = server.logins().size
        val ui = AppUi.login(PIN)
        ui.save("login01")
        assertEquals(listOf(server.client.clientId.toString()), server.logins().drop(before))
        assertTrue(ui.activity is UdsActivity && ui.waitFor(ui.activity.getString(R.string.navbar_button_home)))
    }

    /** LOGIN-01: the login PIN screen shows no tab bar (before login no tab has anywhere to go). */
    @Test
    fun login01_pinScreenHasNoTabBar() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val ui = AppUi.launcher()
        assertTrue("login PIN screen: ${ui.texts()}", ui.waitFor(app.getString(R.string.enter_pin_button_login)))
        val tabs = listOf(R.string.navbar_button_home, R.string.navbar_button_payment, R.string.navbar_button_menu).map(app::getString)
        assertTrue("tab bar: ${ui.texts()}", tabs.none { it in ui.texts() })
    }

    /** LOGIN-01 when the bank fails the login (503): the PIN screen shows the general error and stays; the next try logs in. */
    @Test
    fun login01_bankErrorShownAndNextTryLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val ui = AppUi.launcher()
        val submit = app.getString(R.string.enter_pin_button_login)
        assertTrue("login PIN screen: ${ui.texts()}", ui.waitFor(submit))
        val before = server.logins().size
        server.failures["gaas/direct-auth/finalize"] = 503
        try {
            ui.type(PIN)
            ui.click(submit)
            assertTrue("error shown: ${ui.texts()}", ui.waitFor(app.getString(R.string.general_general_error_title)))
            assertFalse("logged in", TestBank.session(app).isLoggedIn())
            assertEquals(before, server.logins().size)
        } finally {
            server.failures.clear()
        }
        ui.click(app.getString(R.string.certification_button_close))
        ui.type(PIN)
        ui.click(submit)
        ui.next(UdsActivity::class.java)
        assertEquals(listOf(server.client.clientId.toString()), server.logins().drop(before))
    }

    /** LOGIN-02: five wrong PINs block the access; the blocked screen leads on to activating the phone again. */
    @Test
    fun login02_wrongPinsBlockAndLeadToActivation() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val ui = AppUi.launcher()
        ui.waitFor(app.getString(R.string.enter_pin_button_login))
        repeat(5) {
            ui.type("00000")
            ui.click(app.getString(R.string.enter_pin_button_login))
            val close = app.getString(R.string.certification_button_close)
            if (it < 4 && ui.waitFor(close, 5)) ui.click(close)
        }
        assertTrue("blocked: ${ui.texts()}", ui.waitFor(app.getString(R.string.access_blocked_text)))
        assertFalse("activation kept", TestBank.session(app).isDeviceRegistered())
        ui.click(app.getString(R.string.access_blocked_button))
        assertTrue("activation offered: ${ui.texts()}", ui.waitFor(app.getString(R.string.activation_button)))
    }

    /** OTP-01: after login the app shows the SMS security code the bank has just sent, and copies it. */
    @Test
    fun otp01_showsAndCopiesSecurityCode() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        server.sendOtp("Alza.cz", "1299.00", "CZK", "1234", "58201937")
        try {
            val ui = AppUi.login(PIN)
            assertTrue("code shown: ${ui.texts()}", ui.waitFor("58201937") && "Alza.cz" in ui.texts())
            ui.click(app.getString(R.string.otp_button_copy))
            val clipboard = app.getSystemService(ClipboardManager::class.java)!!
            assertEquals("58201937", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        } finally {
            server.lastOtp = null
        }
    }

    /** SHELL-03: logging out from the menu ends the session and returns to the login PIN screen. */
    @Test
    fun shell03_menuLogoutReturnsToLogin() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val ui = AppUi.login(PIN)
        ui.click(app.getString(R.string.navbar_button_menu))
        ui.click(app.getString(R.string.menu_logout))
        val login = ui.next(UdsLoginActivity::class.java)
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(app.getString(R.string.enter_pin_button_login)))
        assertFalse("still logged in", TestBank.session(app).isLoggedIn())
    }

    /** SHELL-03: the bank answers 401 (the session is no longer valid there): the session ends and the app returns to the login PIN screen. */
    @Test
    fun shell03_unauthorizedAnswerReturnsToLogin() {
        val app = RuntimeEnvironment.getApplication()
        TestBank.activatePhone(app, PIN)
        val ui = AppUi.login(PIN)
        val session = TestBank.session(app)
        assertTrue("logged in", session.isLoggedIn())
        server.failures["mch/message/incoming/unread-count"] = 401
        try {
            ui.click(app.getString(R.string.navbar_button_menu))
            val login = ui.next(UdsLoginActivity::class.java)
            assertTrue("login PIN screen: ${login.texts()}", login.waitFor(app.getString(R.string.enter_pin_button_login)))
        } finally {
            server.failures.clear()
        }
        assertFalse("still logged in", session.isLoggedIn())
        assertNull(session.sessionId())
    }
}
