package com.evnorix.rbcz.services

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.garmeren.mobrix.virtualassistant.navigateToVirtualAssistant
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.GraphicsMode

/** The services' jobs (messages, tips, rates, the key, the client's profile), each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServicesJobsTest {
    companion object {
        const val PIN = "13579"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    /** Logs in, opens the Menu tab and there the item [item]. */
    private fun openMenuItem(item: Int): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.waitFor(ui.activity.getString(R.string.navbar_button_menu))
        ui.click(ui.activity.getString(R.string.navbar_button_menu))
        val label = ui.activity.getString(item)
        if (!ui.waitFor(label)) throw AssertionError("no \"$label\" in the menu: ${ui.texts()}")
        ui.click(label)
        return ui
    }

    /** MSG-01: Menu → news lists the bank's messages; opening the unread one shows it and marks it read at the bank. */
    @Test
    fun msg01_readMessageFromBank() {
        val ui = openMenuItem(R.string.menu_news)
        val message = TestBank.server.client.messages[0].asJsonObject
        val subject = message["mailSubject"].asString
        assertTrue("messages show ${ui.texts()}", ui.waitFor(subject))
        ui.click(subject)
        val body = message["mailBody"].asString
        assertTrue("detail shows ${ui.texts()}", ui.waitFor(body))
        ui.save("msg01")
        ui.waitUntil { message["receiveStatus"].asString == "READ" }
        assertEquals("READ", message["receiveStatus"].asString)
    }

    /** TIPS-01: Menu → tips; the news card opens the app's news, and a topic further down opens its pages. */
    @Test
    fun tips01_browseTipsAndNews() {
        val ui = openMenuItem(R.string.menu_tips)
        ui.click(ui.text(R.string.tips_link_new))
        assertTrue("news shows ${ui.texts()}", ui.waitFor(ui.text(R.string.v6_3_0_tips_new_title1)))
        ui.back()
        ui.scrollToItem(1)
        ui.click(ui.text(R.string.tips_link_navigation))
        assertTrue("tip shows ${ui.texts()}", ui.waitFor(ui.text(R.string.tutorial_slide1_title)))
        ui.save("tips01")
    }

    /** RATE-01: Menu → exchange rates shows the bank's non-cash rates, and its cash rates when switched. */
    @Test
    fun rate01_currentRates() {
        val ui = openMenuItem(R.string.menu_exchange_rates)
        val eur = TestBank.server.client.rates[0].asJsonObject
        assertTrue("rates show ${ui.texts()}", ui.waitFor(eur["nonCashBuy"].asString))
        ui.click(ui.text(R.string.currency_rates_type_non_cash))
        ui.waitFor(ui.text(R.string.currency_rates_type_cash))
        ui.click(ui.text(R.string.currency_rates_type_cash))
        assertTrue("cash rates show ${ui.texts()}", ui.waitFor(eur["cashBuy"].asString))
        ui.save("rate01")
    }

    /** RBKEY-01: an operation waiting in the key shows under Menu → key; confirmed with the PIN, the bank has it approved. */
    @Test
    fun rbkey01_approveOperationInKey() {
        // The phone is online (Robolectric's default network has no internet capability).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val waiting = TestBank.server.client.addKeyOperation("web_banking_login", "Přihlášení do internetového bankovnictví", "Přihlášení z prohlížeče Firefox")
        val ui = openMenuItem(R.string.menu_rbkey)
        assertTrue("key shows ${ui.texts()}", ui.waitFor(waiting["title"].asString))
        ui.click(ui.text(R.string.MT_GIB_certification_button_confirm))
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.MT_GIB_certification_label_enter_pin)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        ui.waitUntil { waiting["status"].asString == "APPROVED" && ui.texts().none { it == waiting["title"].asString } }
        ui.save("rbkey01")
        assertEquals("APPROVED", waiting["status"].asString)
        assertTrue("the approved operation is gone: ${ui.texts()}", ui.texts().none { it == waiting["title"].asString })
    }

    /** QRR-01: Menu → ATM QR opens the receipt scanner, which asks for the camera (a picture's code is read, but the receipt's date is read with a hidden pattern). */
    @Test
    fun qrr01_receiptScanner() {
        val ui = openMenuItem(R.string.menu_atm_qr)
        assertTrue("scanner shows ${ui.texts()}", ui.waitFor(ui.text(R.string.qr_receipt_scanner_title)))
        ui.save("qrr01")
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(ui.activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** PRF-02: profile menu → client number shows the client's login name. */
    @Test
    fun prf02_clientNumber() {
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_client_number))
        assertTrue("client number shows ${ui.texts()}", ui.waitFor(TestBank.server.client.loginName))
        ui.save("prf02")
    }

    /** CON-01: profile menu → my contacts shows the e-mail; a new one, confirmed with the PIN, is the bank's preferred e-mail. */
    @Test
    fun con01_changeEmail() {
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_my_contacts))
        val emails = TestBank.server.client.contacts("emails")
        val old = emails[0].asJsonObject["contact"].asString
        assertTrue("contacts show ${ui.texts()}", ui.waitFor(old))
        ui.click(old)
        ui.waitFor(ui.text(R.string.contacts_change_button_save))
        ui.type("jana.novakova@example.cz")
        ui.click(ui.text(R.string.contacts_change_button_save))
        assertTrue("PIN step: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_close)))
        ui.save("con01")
        assertEquals("jana.novakova@example.cz", emails.map { it.asJsonObject }.single { it["userPreferred"].asBoolean }["contact"].asString)
    }

    /**
     * VA-01: the assistant's chat, opened by its route (its openers never show: the profile menu's chat button only
     * when isRalderelAvailable, the popup banner's only when its chatLoadingLiveData turns true, which nothing sets),
     * opens the client's conversation with the bot; a typed question shows in the chat, the bot's answer comes on the
     * chat socket and shows, and closing the chat asks for a rating, which the bot keeps with the conversation.
     */
    @Test
    fun va01_askVirtualAssistant() {
        val ui = AppUi.dashboard(PIN)
        ui.navController()!!.navigateToVirtualAssistant()
        assertTrue("chat connected: ${ui.texts()}", ui.waitFor(ui.text(R.string.raia_sdk_chat_screen_chat_toolbar_active_text)))
        ui.type("How do I raise my card limit?")
        ui.clickDescribed(ui.text(R.string.raia_sdk_chat_screen_send_text_icon_content_description))
        assertTrue("question shown: ${ui.texts()}", ui.waitFor("How do I raise my card limit?"))
        assertTrue("answer shown: ${ui.texts()}", ui.waitFor("Received: How do I raise my card limit?"))
        ui.save("va01")
        val conversation = TestBank.server.stored("raia/conversations")!!.asJsonArray.last().asJsonObject
        val messages = conversation["messages"].asJsonArray
        assertEquals("P" + TestBank.server.client.clientId, conversation["metadata"].asJsonObject["resource_party_id"].asString)
        assertEquals(listOf("How do I raise my card limit?", "Received: How do I raise my card limit?"), messages.map { it.asJsonObject["plain_text"].asString })
        ui.clickDescribed(ui.text(R.string.raia_sdk_chat_screen_topbar_close_action_label))
        assertTrue("rating asked: ${ui.texts()}", ui.waitFor(ui.text(R.string.raia_sdk_feedback_dialog_not_now_button_label)))
        ui.clickDescribed(ui.text(R.string.designsystem_sdk_feedback_rating_star) + " 4")
        assertTrue("rating kept", ui.waitUntil { messages.size() == 3 })
        assertTrue(messages[2].asJsonObject["system_text"].asString, messages[2].asJsonObject["system_text"].asString.contains("\"rating\":4"))
    }

    /** VA-01: a question asked twice shows twice in the chat, each time with the bot's answer. */
    @Test
    fun va01_sameQuestionTwice() {
        val ui = AppUi.dashboard(PIN)
        ui.navController()!!.navigateToVirtualAssistant()
        assertTrue("chat connected: ${ui.texts()}", ui.waitFor(ui.text(R.string.raia_sdk_chat_screen_chat_toolbar_active_text)))
        repeat(2) { n ->
            ui.type("Is the branch open today?")
            ui.clickDescribed(ui.text(R.string.raia_sdk_chat_screen_send_text_icon_content_description))
            assertTrue("answer ${n + 1} shown: ${ui.texts()}", ui.waitUntil { ui.texts().count { it == "Received: Is the branch open today?" } == n + 1 })
        }
        assertEquals(ui.texts().toString(), 2, ui.texts().count { it == "Is the branch open today?" })
    }

    /** VA-01: a deep link in the bot's answer opens the app's screen it names (here the client number). */
    @Test
    fun va01_answerLinkOpensItsScreen() {
        TestBank.server.put("raia/deeplink", JsonObject().apply {
            addProperty("title", "Your client number")
            addProperty("path", "rbcz://" + NavigationScreen.ProfileClientNumber.route)
        })
        try {
            val ui = AppUi.dashboard(PIN)
            ui.navController()!!.navigateToVirtualAssistant()
            assertTrue("chat connected: ${ui.texts()}", ui.waitFor(ui.text(R.string.raia_sdk_chat_screen_chat_toolbar_active_text)))
            ui.type("What is my client number?")
            ui.clickDescribed(ui.text(R.string.raia_sdk_chat_screen_send_text_icon_content_description))
            ui.click("Your client number")
            assertTrue("client number shows ${ui.texts()}", ui.waitFor(TestBank.server.client.loginName))
        } finally {
            TestBank.server.put("raia/deeplink", JsonNull.INSTANCE)
            // The link outlives the test in this JVM (DeeplinkScreenData is process-wide): none pending at the end.
            DeeplinkScreenData.deepLink = null
        }
    }

    /** VA-01's chat socket pings every 10 s and waits 10 s for the answer when the bank's parameters name neither. */
    @Test
    fun va01_pingDefaultsWithoutParameters() {
        val keys = listOf("SPB.RAIA.BOT.WSS.PING_PERIOD", "SPB.RAIA.BOT.WSS.PING_TIMEOUT")
        keys.forEach { TestBank.server.systemParameters[it] = JsonNull.INSTANCE }
        try {
            val ui = AppUi.dashboard(PIN)
            val session = ViewModelProvider(ui.activity as ComponentActivity)[UdsActivityViewModel::class.java].virtualAssistantSessionData()
            assertEquals(listOf(10, 10), listOf(session.pingPeriod, session.pingTimeout))
        } finally {
            keys.forEach { TestBank.server.systemParameters.remove(it) }
        }
    }

    /** Clicks the nearest clickable node around the first one described by [description]. */
    private fun AppUi.clickDescribed(description: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
    }

    /** Logs in and opens the profile menu by the dashboard's avatar. */
    private fun openProfileMenu() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }.openProfileMenu()
}
