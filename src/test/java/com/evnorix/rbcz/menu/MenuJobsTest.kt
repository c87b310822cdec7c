package com.evnorix.rbcz.menu

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import cz.rb.app.smartphonebanking.R
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The menu area's jobs, each from the dashboard after a login on a phone activated with [PIN]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuJobsTest {
    companion object {
        const val PIN = "13579"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    /** Logs in and opens the Menu tab of the bottom navigation. */
    private fun openMenu(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.waitFor(ui.activity.getString(R.string.navbar_button_menu))
        ui.click(ui.activity.getString(R.string.navbar_button_menu))
        return ui
    }

    /** MENU-01: the Menu tab shows the main menu's items. */
    @Test
    fun menu01_bottomNavigationOpensMenu() {
        val ui = openMenu()
        val items = listOf(R.string.menu_news, R.string.menu_branches_atms, R.string.menu_exchange_rates, R.string.menu_atm_qr,
            R.string.menu_rbkey, R.string.menu_tips, R.string.menu_settings).map { ui.activity.getString(it) }
        assertTrue("menu shows ${ui.texts()}", ui.waitFor(items.last()))
        ui.save("menu01")
        assertTrue("menu shows ${ui.texts()}", ui.texts().containsAll(items))
    }

    /** SET-01: Menu → Settings; "hide balances" switches, and the settings show the choice when opened again. */
    @Test
    fun set01_hideBalancesIsKept() {
        val ui = openSettings()
        val hide = ui.activity.getString(R.string.settings_label_hide_balances)
        val before = ui.switchOf(hide)
        ui.click(hide)
        assertEquals(!before, ui.switchOf(hide))
        (ui.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        ui.idle(500)
        ui.click(ui.activity.getString(R.string.menu_settings))
        ui.save("set01")
        assertEquals(!before, ui.switchOf(hide))
    }

    private fun openSettings(): AppUi = openMenu().apply {
        click(activity.getString(R.string.menu_settings))
        if (!waitFor(activity.getString(R.string.settings_label_hide_balances), 60)) throw AssertionError("no settings: ${texts()}")
    }
}
