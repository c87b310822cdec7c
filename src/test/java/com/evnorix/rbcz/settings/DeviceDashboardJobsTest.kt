package com.evnorix.rbcz.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.textOf
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Device, settings and dashboard jobs, each from the dashboard after a login on a phone activated with [PIN]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceDashboardJobsTest {
    companion object {
        const val PIN = "13579"
        const val CURRENT = "Běžný účet"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** SET-03: Settings → dark mode → Dark: the app is drawn dark, and the choice is shown when the page is opened again. */
    @Test
    fun set03_darkModeIsChosen() {
        // The app's preferences outlive the test in this JVM: the theme is left as it was found.
        val preferences = PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication())
        val theme = preferences.getDarkTheme()
        try {
            val ui = openSettings()
            assertFalse("drawn dark before the choice", drawnDark(ui))
            ui.click(ui.text(R.string.settings_link_dark_mode))
            val dark = ui.text(R.string.dark_mode_option_dark)
            ui.click(dark)
            ui.idle(1000)
            ui.save("set03")
            assertTrue("drawn dark after the choice", drawnDark(ui))
            ui.back()
            ui.click(ui.text(R.string.settings_link_dark_mode))
            assertTrue("dark chosen: ${ui.texts()}", ui.selected(dark))
        } finally {
            preferences.setDarkTheme(theme)
        }
    }

    /** DEV-03: Settings → activations → the other phone → remove, confirmed with the PIN: the bank no longer keeps it, and the list no longer shows it. */
    @Test
    fun dev03_otherPhoneRemoved() {
        server.put("mch/mobiletoken", listOf(mapOf("mobileTokenId" to "4343", "type" to "MT_SPB", "name" to "Tablet Ani",
            "status" to "ACTIVE", "activationDateTime" to "2026-03-02", "lastChangeDateTime" to "2026-03-02")))
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_link_activations))
        ui.click("Tablet Ani")
        ui.click(ui.text(R.string.activations_detail_button_delete))
        confirmWithPin(ui, R.string.activations_detail_delete_result_OK)
        ui.save("dev03")
        assertEquals("kept: ${server.requests("POST", "mch/mobiletoken").map { it.key }}", 0, server.stored("mch/mobiletoken").asJsonArray.size())
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("devices: ${ui.texts()}", ui.waitFor(server.stored("powerauth/name").asString))
        assertTrue("devices: ${ui.texts()}", gone(ui, "Tablet Ani"))
    }

    /** DEV-04: Settings → activations → this phone's key switch, confirmed with the PIN: the bank makes it the preferred phone, and the switch shows it. */
    @Test
    fun dev04_thisPhonePreferred() {
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_link_activations))
        val key = ui.text(R.string.activations_settings_title_rbkey)
        assertTrue("devices: ${ui.texts()}", ui.waitFor(key))
        assertFalse("key switch before", ui.switchOf(key))
        ui.toggle(key)
        confirmWithPin(ui, R.string.MT_preferred_set_certification_result_OK)
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("devices: ${ui.texts()}", ui.waitFor(key))
        ui.idle(1000)
        ui.save("dev04")
        assertTrue("key switch after", ui.switchOf(key))
        assertEquals(server.client.mobileTokenId().toString(), server.stored("mch/mobiletoken/preferred").asString)
    }

    /** SET-04: on the preferred phone, Settings → reactivation switch, confirmed with the PIN: the bank keeps the opt-out, and the switch shows it. */
    @Test
    fun set04_reactivationSwitched() {
        val ui = openSettings { server.put("mch/mobiletoken/preferred", server.client.mobileTokenId().toString()) }
        val label = ui.text(R.string.settings_switch_reactivation)
        assertTrue("settings: ${ui.texts()}", ui.waitFor(label))
        assertFalse("switch before", ui.switchOf(label))
        ui.click(label)
        confirmWithPin(ui, R.string.certification_button_close)
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("settings: ${ui.texts()}", ui.waitFor(label))
        ui.idle(1000)
        ui.save("set04")
        assertTrue("switch after", ui.switchOf(label))
        assertEquals(true, server.stored("mch/mobiletoken/reactivation/opt-out").asJsonObject["optOut"].asBoolean)
    }

    /** DASH-04: the dashboard's settings link → the current account's tile settings → last transactions: the preview lists them; saved, the tile on the dashboard too. */
    @Test
    fun dash04_tileShowsLastTransactions() {
        // The app's preferences outlive the test in this JVM: the dashboard settings are left as they were found.
        val preferences = PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication())
        val settings = preferences.getCountryCode()
        try {
            val ui = login()
            assertTrue("dashboard: ${ui.texts()}", ui.waitFor(CURRENT))
            assertFalse("no transactions on the tile: ${ui.texts()}", "Mzda" in ui.texts())
            val link = ui.text(R.string.dashboard_link_set_main_page)
            assertTrue("settings link: ${ui.texts()}", ui.scrollTo(link))
            ui.click(link)
            clickIcon(ui, ui.text(R.string.dashboard_settings_category_current_account), ui.text(R.string.dashboard_settings_header))
            val transactions = ui.text(R.string.dashboard_settings_switch_transactions)
            assertTrue("tile settings: ${ui.texts()}", ui.waitFor(transactions))
            ui.click(transactions)
            assertTrue("previewed: ${ui.texts()}", ui.waitFor("Mzda"))
            ui.click(ui.text(R.string.dashboard_settings_button_save))
            ui.click(ui.text(R.string.navbar_button_home))
            assertTrue("transactions on the tile: ${ui.texts()}", ui.waitFor("Mzda"))
            ui.save("dash04")
        } finally {
            preferences.setCountryCode(settings)
        }
    }

    /** TIPS-02: the first login after an update shows the what's-new wizard, paged through to the dashboard; the next login goes straight to the dashboard. */
    @Test
    fun tips02_whatsNewWizardShownOnce() {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        // As after an update: the app keeps no tips version yet (its stored key values, which an earlier login in this JVM left).
        val preferences = PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences
        preferences.edit().apply { preferences.all.keys.filter { it.startsWith("value.") }.forEach(::remove) }.commit()
        val ui = pinLogin(AppUi.launcher())
        assertTrue("wizard: ${ui.texts()}", ui.waitFor(ui.text(R.string.tips_new_title)))
        val next = ui.text(R.string.tutorial_button_next)
        var pages = 1
        while (next in ui.texts() && pages < 20) {
            ui.click(next)
            pages++
        }
        ui.save("tips02")
        assertTrue("several pages: $pages", pages > 1)
        ui.click(ui.text(R.string.tutorial_button_continue))
        assertTrue("dashboard: ${ui.texts()}", ui.waitFor(CURRENT))
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_logout))
        val again = pinLogin(ui.next(UdsLoginActivity::class.java))
        assertTrue("dashboard: ${again.texts()}", again.waitFor(CURRENT))
        assertFalse("no wizard: ${again.texts()}", again.text(R.string.tips_new_title) in again.texts())
    }

    /** Enters the PIN on the login screen of [login]: the UdsActivity that the login opens. */
    private fun pinLogin(login: AppUi): AppUi {
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(login.text(R.string.enter_pin_button_login)))
        login.type(PIN)
        login.click(login.text(R.string.enter_pin_button_login))
        return login.next(UdsActivity::class.java)
    }

    /** DASH-02: a login that acts for a business too: the button by the client's name in the dashboard's top bar opens the client picker; choosing the business switches the dashboard to it. */
    @Test
    fun dash02_viewedClientSwitched() {
        val business = "Novák Stavby s.r.o."
        val added = server.client.addOtherClient(1002, business, "PO")
        try {
            val ui = login()
            assertTrue("dashboard: ${ui.texts()}", ui.waitFor(CURRENT))
            assertTrue("the viewed client in the top bar: ${ui.texts()}", titled(ui, server.client.clientName))
            clickIcon(ui, server.client.clientName, server.client.clientName)
            ui.click(business)
            assertTrue("the business confirmed to the bank", ui.waitUntil { server.requests("DELETE", "mch/clients/1002/cache").isNotEmpty() })
            assertTrue("dashboard: ${ui.texts()}", ui.waitFor(CURRENT))
            ui.save("dash02")
            assertTrue("the business viewed: ${ui.texts()}", titled(ui, business))
        } finally {
            server.client.otherClients.remove(added)
        }
    }

    /** Whether [name] shows above the dashboard's account tiles: the top bar's title (the client picker's rows lie below). */
    private fun titled(ui: AppUi, name: String): Boolean {
        val tiles = ui.nodes().first { textOf(it) == CURRENT }.boundsInWindow.top
        return ui.nodes().any { textOf(it) == name && it.boundsInWindow.top < tiles }
    }

    /** Logs in and opens Menu → Settings. */
    private fun openSettings(before: () -> Unit = {}): AppUi {
        return login(before).openSettings()
    }

    /** Activates the phone, runs [before] (the bank's state for the job), and logs in: the dashboard. */
    private fun login(before: () -> Unit = {}): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        before()
        val ui = AppUi.login(PIN)
        ui.waitFor(ui.text(R.string.navbar_button_menu))
        return ui
    }

    /** On the PIN screen of a certification: enters the PIN, confirms, and waits for [result]. */
    private fun confirmWithPin(ui: AppUi, result: Int) {
        ui.enterPin(PIN)
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(result)))
    }

    /** Idles until [text] no longer shows (at most 20 s of the app's time); false if it stays. */
    private fun gone(ui: AppUi, text: String): Boolean {
        repeat(200) {
            if (text !in ui.texts()) return true
            ui.idle()
        }
        return false
    }

    /** Whether most of the screen is drawn in dark colours. */
    private fun drawnDark(ui: AppUi): Boolean {
        val view = ui.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        var dark = 0
        var all = 0
        for (x in 0 until bitmap.width step 16) for (y in 0 until bitmap.height step 16) {
            val pixel = bitmap.getPixel(x, y)
            if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 96) dark++
            all++
        }
        return dark * 2 > all
    }

    /** Clicks the icon described as [description] in the row that shows [label]. */
    @Suppress("UNCHECKED_CAST")
    private fun clickIcon(ui: AppUi, label: String, description: String) {
        fun described(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) n else n.children.firstNotNullOfOrNull(::described)
        assertTrue("no \"$label\": ${ui.texts()}", ui.waitFor(label))
        var icon: SemanticsNode? = described(ui.node(label) { described(it) != null })
        while (icon != null && icon.config.getOrNull(SemanticsActions.OnClick) == null) icon = icon.parent
        icon!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }
}
