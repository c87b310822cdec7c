package com.evnorix.rbcz.settings

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.bankid.BankIdViewModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import stubs.server.ClientData
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import com.braladex.android.activationspawn.SpawnableApplication
import org.robolectric.annotation.GraphicsMode

/** Profile and settings jobs (preferred profile, marketing pushes, nicknames, address, bank identity, partner consents, companion app), each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSettingsJobsTest {
    companion object {
        const val PIN = "13579"
        const val SAVINGS = "Spořicí účet"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** CTX-01: Settings → preferred profile → the business: the bank keeps it as the preferred profile, and its switch is on. */
    @Test
    fun ctx01_preferredProfileChosen() {
        val business = "Novák Stavby s.r.o."
        val added = server.client.addOtherClient(1002, business, "PO")
        try {
            val ui = openSettings()
            ui.click(ui.text(R.string.context_preferred_title))
            assertTrue("profiles: ${ui.texts()}", ui.waitFor(business))
            assertTrue("self preferred before", ui.switchOf(server.client.clientName))
            ui.click(business)
            ui.idle(1000)
            ui.save("ctx01")
            assertTrue("business switch on", ui.switchOf(business))
            assertFalse("self switch off", ui.switchOf(server.client.clientName))
            assertTrue("the bank's preferred profile", added["preferred"].asBoolean)
            assertFalse("the person no longer preferred", server.client.preferred)
        } finally {
            server.client.otherClients.remove(added)
            server.client.preferred = true
        }
    }

    /** MKT-01: Settings → offers → the intensity slider moved to the second step: the bank keeps it, and the step's text shows. */
    @Test
    fun mkt01_marketingIntensityChosen() {
        val ui = openSettings()
        ui.click(ui.text(R.string.settings_label_notifications_offers))
        assertTrue("marketing: ${ui.texts()}", ui.waitFor(ui.text(R.string.push_settings_state1_description)))
        slide(ui, ui.text(R.string.push_settings_label_intensity), 2f)
        assertTrue("step text: ${ui.texts()}", ui.waitFor(ui.text(R.string.push_settings_state3_description)))
        ui.idle(1000)
        ui.save("mkt01")
        assertEquals(2, server.stored("mch/spb/marketing-push-status").asJsonObject["marketingPushStatus"].asInt)
    }

    /** NCK-01: the savings account's detail → its name → a new nickname saved: the screen closes back to the detail, the bank keeps the nickname, and back on the dashboard the account shows it. */
    @Test
    fun nck01_accountRenamed() {
        val ui = login()
        ui.click(SAVINGS)
        ui.click(ui.text(R.string.account_detail_tab_detail))
        ui.click(ui.text(R.string.account_detail_link_account_name))
        assertTrue("nickname: ${ui.texts()}", ui.waitFor(ui.text(R.string.nickname_change_title)))
        ui.type("Na dovolenou")
        ui.click(ui.text(R.string.button_save))
        assertTrue("detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_detail_tab_detail)))
        assertEquals("Na dovolenou", server.client.accounts.map { it.asJsonObject }.single { it["id"].asLong == 2002L }["friendlyName"].asString)
        ui.save("nck01")
        ui.back()
        assertTrue("dashboard: ${ui.texts()}", ui.waitFor("Na dovolenou"))
    }

    /** BANKID-01: profile menu → bank identity: off; switched on with consent, the bank has it on; switched off, the bank has it off. */
    @Test
    fun bankid01_bankIdentityOnAndOff() {
        server.systemParameters["IBS.BANKID.ENABLED"] = 1
        // The bank's catalog of consent rules names each rule's page by the app's own page names.
        server.put("mch/catalogs/BANKIDCONSENTRULES", mapOf(
            ClientData.BANKID_RULE_ALLOWED.toString() to bankIdRule(1, "spbPageVariantEnable"),
            ClientData.BANKID_RULE_ACTIVE.toString() to bankIdRule(2, "spbPageVariantDisable")))
        try {
            val ui = openProfileMenu()
            ui.click(ui.text(R.string.profile_link_nia))
            val switch = ui.text(R.string.bankid_switch)
            assertTrue("bank id: ${ui.texts()}", ui.waitFor(ui.text(R.string.bankid_label_allow_enable)))
            assertFalse("off before", ui.switchOf(switch))
            ui.click(switch)
            ui.idle(1000)
            ui.click(switch)
            assertTrue("consent result: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_close)))
            assertTrue("on at the bank", server.client.bankIdActive)
            ui.click(ui.text(R.string.certification_button_close))
            assertTrue("bank id: ${ui.texts()}", ui.waitFor(ui.text(R.string.bankid_label_allow_disable)))
            ui.save("bankid01")
            assertTrue("on after", ui.switchOf(switch))
            ui.click(switch)
            ui.click(ui.text(R.string.value_yes_small))
            assertTrue("off result: ${ui.texts()}", ui.waitFor(ui.text(R.string.bankid_result_deactivate_OK)))
            assertFalse("off at the bank", server.client.bankIdActive)
        } finally {
            server.systemParameters.remove("IBS.BANKID.ENABLED")
            server.client.bankIdActive = false
        }
    }

    /** CON-02: profile menu → my contacts → address: a suggestion of the register picked, the form filled, confirmed with the PIN: the bank keeps the new address. */
    @Test
    fun con02_addressChanged() {
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_my_contacts))
        ui.click(ui.text(R.string.contacts_change_label_address))
        assertTrue("address search: ${ui.texts()}", ui.waitFor(ui.text(R.string.contacts_change_address_foreign_picker_title)))
        assertTrue("search bar focused", ui.waitForFocus())
        ui.type("Vodičkova 681")
        val picked = "Vodičkova 681/14, 11000 Praha"
        assertTrue("suggestions: ${ui.texts()}", ui.waitFor(picked))
        ui.click(picked)
        val next = ui.text(R.string.contacts_change_button_continue)
        assertTrue("form: ${ui.texts()}", ui.waitFor(next))
        ui.type("Jan Novák")
        ui.click(next)
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_close)))
        ui.save("con02")
        val address = server.client.contacts("addresses").map { it.asJsonObject }.single { it["street"]?.asString == "Vodičkova" }
        assertEquals("681/14", address["number"].asString)
        assertEquals("Praha", address["city"].asString)
        assertEquals("Jan Novák", address["addressee"].asString)
    }

    /** CON-02 with a stored permanent address whose addressee is blank: the addressee typed in the form is the one the bank keeps. */
    @Test
    fun con02_addresseeTypedForBlankStoredOne() {
        val addresses = server.client.contacts("addresses")
        val stored = JsonObject().apply {
            addProperty("id", "PA1"); addProperty("type", "PERMANENT"); addProperty("addressee", "")
            addProperty("street", "Dlouhá"); addProperty("number", "5"); addProperty("city", "Brno"); addProperty("postalCode", "60200")
        }
        addresses.add(stored)
        try {
            val ui = openProfileMenu()
            ui.click(ui.text(R.string.profile_link_my_contacts))
            ui.click(ui.text(R.string.contacts_change_label_address))
            assertTrue("search bar focused", ui.waitForFocus())
            ui.type("Masarykova 427")
            ui.click("Masarykova 427/31, 60200 Brno")
            val next = ui.text(R.string.contacts_change_button_continue)
            assertTrue("form: ${ui.texts()}", ui.waitFor(next))
            ui.type("Jan Novák")
            ui.click(next)
            assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
            ui.type(PIN)
            ui.click(ui.text(R.string.certification_button_confirm))
            assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_close)))
            val address = addresses.map { it.asJsonObject }.single { it["street"]?.asString == "Masarykova" }
            assertEquals("Jan Novák", address["addressee"].asString)
        } finally {
            addresses.removeAll { it.asJsonObject["street"]?.asString in setOf("Dlouhá", "Masarykova") }
        }
    }

    /** CON-02 with the stored address picked again and left as it is: nothing has changed, so continue stays disabled. */
    @Test
    fun con02_unchangedAddressNotContinued() {
        val addresses = server.client.contacts("addresses")
        val stored = JsonObject().apply {
            addProperty("id", "PA2"); addProperty("type", "PERMANENT"); addProperty("addressee", "Jan Novák")
            addProperty("street", "Masarykova"); addProperty("number", "427/31"); addProperty("city", "Brno"); addProperty("postalCode", "60200")
        }
        addresses.add(stored)
        try {
            val ui = openProfileMenu()
            ui.click(ui.text(R.string.profile_link_my_contacts))
            ui.click(ui.text(R.string.contacts_change_label_address))
            assertTrue("search bar focused", ui.waitForFocus())
            ui.type("Masarykova 427")
            ui.click("Masarykova 427/31, 60200 Brno")
            val next = ui.text(R.string.contacts_change_button_continue)
            assertTrue("form: ${ui.texts()}", ui.waitFor(next))
            assertTrue("continue disabled", SemanticsProperties.Disabled in ui.node(next) { SemanticsActions.OnClick in it.config }.config)
        } finally {
            addresses.remove(stored)
        }
    }

    /**
     * DEV-05 (with EDI-01): device management's choice → the companion app → activate, confirmed with the PIN: the bank
     * spawns the companion app's activation, the app hands it to the companion app, and the list shows it.
     */
    @Test
    fun dev05_companionAppActivated() {
        val app = RuntimeEnvironment.getApplication()
        val companion = companionApp()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = companion.packageName
            applicationInfo = ApplicationInfo().apply { packageName = companion.packageName }
        })
        try {
            val ui = login()
            // Nothing in the built app opens the phones-or-companion-app choice: its route is navigated to.
            ui.navController()!!.navigate(NavigationScreen.DeviceManagementSelect.route)
            ui.click(ui.text(R.string.activations_settings_select_app_edi))
            ui.click(ui.text(R.string.activations_settings_edi_button_activate))
            ui.click(ui.text(R.string.edi_activate_authorization_button_activate))
            assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.edi_activate_label_enter_spin)))
            ui.type(PIN)
            ui.click(ui.text(R.string.edi_activate_authorization_button_activate))
            val phone = server.stored("powerauth/name").asString
            assertTrue("companion activations: ${ui.texts()}", ui.waitFor(phone))
            ui.save("dev05")
            val token = server.stored("mch/mobiletoken").asJsonArray.map { it.asJsonObject }.single { it["type"].asString == "MT_EDM" }
            val handed = shadowOf(app).nextStartedActivity
            assertEquals(companion.packageName, handed.`package`)
            assertEquals("SPAWN-" + token["mobileTokenId"].asString, handed.data!!.getQueryParameter("code"))
        } finally {
            shadowOf(app.packageManager).removePackage(companion.packageName)
        }
    }

    /** DEV-05: the companion app's page → download; back from the store with the companion app installed, the page offers its activation. */
    @Test
    fun dev05_companionAppDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        val companion = companionApp()
        try {
            val ui = login()
            ui.navController()!!.navigate(NavigationScreen.DeviceManagementSelect.route)
            ui.click(ui.text(R.string.activations_settings_select_app_edi))
            ui.click(ui.text(R.string.activations_settings_edi_button_download))
            // The store opens over the app; the companion app is installed there, and the user comes back.
            val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(ui.activity)) as ActivityController<*>
            controller.pause().stop()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = companion.packageName
                applicationInfo = ApplicationInfo().apply { packageName = companion.packageName }
            })
            controller.restart().resume()
            assertTrue("companion app page: ${ui.texts()}", ui.waitFor(ui.text(R.string.activations_settings_edi_button_activate)))
        } finally {
            shadowOf(app.packageManager).removePackage(companion.packageName)
        }
    }

    /** Activates the phone and logs in: the dashboard. */
    private fun login() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }

    /** Logs in and opens Menu → Settings. */
    private fun openSettings() = login().openSettings()

    /** A consent rule of the bank's catalog whose page is the one the app's bank identity screen names by [variant]. */
    private fun bankIdRule(order: Int, variant: String): Map<String, Any> {
        // The page names are the app's hidden strings: read through its own lookup, on a view model made without its constructor.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val model = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, BankIdViewModel::class.java)
        val page = BankIdViewModel::class.java.getDeclaredMethod(variant).apply { isAccessible = true }.invoke(model) as String
        return mapOf("code" to order.toString(), "order" to order, "additionalAttributes" to mapOf("spbpagevariant" to page))
    }

    /** Logs in and opens the profile menu by the dashboard's avatar. */
    private fun openProfileMenu() = login().openProfileMenu()

    /** The companion app as the app's own activation manager names it. */
    private fun companionApp(): SpawnableApplication {
        val manager = TestBank.session(RuntimeEnvironment.getApplication()).getEdiActivationManager()
        return manager.javaClass.getDeclaredField("application").apply { isAccessible = true }.get(manager) as SpawnableApplication
    }

    /** Moves the slider described as [description] to [value], as a drag that ends there does. */
    private fun slide(ui: AppUi, description: String, value: Float) {
        fun find(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.SetProgress in n.config) n else n.children.firstNotNullOfOrNull(::find)
        ui.idle(300)
        val slider = ui.nodes().firstNotNullOfOrNull { n -> if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) find(n) else null }
            ?: throw AssertionError("no slider \"$description\"")
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        ui.idle(500)
    }
}
