package com.evnorix.rbcz.login

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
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
        @JvmStatic @BeforeClass fun bank() { TestBank.server }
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
}
