package com.evnorix.rbcz.login

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** What the app shows right after a login: the first login's greeting and the offers of later logins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstLoginJobsTest {
    companion object {
        const val PIN = "24680"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server
    private val app get() = RuntimeEnvironment.getApplication()

    // The phone's after-login step outlives the test in this JVM (the preferences are a singleton): none again at the end.
    private val preferences get() = PreferencesProviderImpl.getInstance(app)

    /** LOGIN-03: a new client's first login greets them (then the wallet offer for their cards, skipped) and ends on the dashboard; the next login goes straight to it. */
    @Test
    fun login03_firstLoginGreetsThenDashboard() {
        TestBank.activatePhone(app, PIN)
        server.client.lastLogin = null
        try {
            val ui = AppUi.login(PIN)
            assertTrue("greeting: ${ui.texts()}", ui.waitFor(app.getString(R.string.first_login_greetings_title)))
            ui.save("login03-greeting")
            ui.click(app.getString(R.string.first_login_greetings_button))
            assertTrue("wallet offer: ${ui.texts()}", ui.waitFor(app.getString(R.string.googlepay_splashscreen_button_skip)))
            ui.click(app.getString(R.string.googlepay_splashscreen_button_skip))
            assertTrue("dashboard: ${ui.texts()}", ui.waitFor(app.getString(R.string.navbar_button_home)))
            logout(ui)
            val again = AppUi.login(PIN)
            assertTrue("dashboard again: ${again.texts()}", again.waitFor(app.getString(R.string.navbar_button_home)))
            assertFalse("greeted again", app.getString(R.string.first_login_greetings_title) in again.texts())
        } finally {
            preferences.setRetryLimit(-1)
        }
    }

    /**
     * DASH-06: at the client's second login the dashboard offers fingerprint login (its certification needs the
     * fingerprint hardware), at the fifth the notifications, whose offer opens the inform-me settings.
     */
    @Test
    fun dash06_laterLoginsOfferFingerprintThenNotifications() {
        try {
            logout(AppUi.dashboard(PIN))
            preferences.setRetryLimit(1) // the phone after the client's first login
            val second = AppUi.login(PIN)
            assertTrue("fingerprint offer: ${second.texts()}", second.waitFor(app.getString(R.string.login_action_second_title_fingerprint)))
            logout(second)
            preferences.setRetryLimit(4) // and after three more
            val fifth = AppUi.login(PIN)
            assertTrue("notifications offer: ${fifth.texts()}", fifth.waitFor(app.getString(R.string.login_action_fifth_title)))
            fifth.save("dash06-offer")
            fifth.click(app.getString(R.string.login_action_fifth_button_yes))
            assertTrue("inform me: ${fifth.texts()}", fifth.waitFor(app.getString(R.string.alerts_list_button_new_alert)))
        } finally {
            preferences.setRetryLimit(-1)
        }
    }

    /** Menu → log out, back on the login PIN screen. */
    private fun logout(ui: AppUi) {
        ui.click(app.getString(R.string.navbar_button_menu))
        ui.click(app.getString(R.string.menu_logout))
        val login = ui.next(UdsLoginActivity::class.java)
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(app.getString(R.string.enter_pin_button_login)))
    }
}
