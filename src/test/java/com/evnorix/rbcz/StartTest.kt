package com.evnorix.rbcz

import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
