package com.evnorix.rbcz.login

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.braladex.android.antimalware.ApkThreat
import com.braladex.android.antimalware.ThreatIndex
import com.braladex.android.antimalware.shieldsdk.AvCallbackManager
import com.braladex.android.antimalware.shieldsdk.AvScreenreaderData
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.mtokensdk.push.PushParser
import com.dortevik.revelocksdklib.AutoLogoutAction
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.activity.MalwareWarningActivity
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.activity.qrPaymentExtraKey
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationPayloadDeserializer
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.service.RBFirebaseMessagingService
import com.evnorix.rbcz.utils.RaiPayHelper
import com.evnorix.rbcz.widget.RecipientsWidgetProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.huawei.hms.aaid.HmsInstanceId
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The jobs that open the app from outside it (a link, a widget, a notification, another app) or act on the session
 * from outside (push, fraud detection): each starts the launcher with the intent the sender builds, then logs in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntentJobsTest {
    companion object {
        const val PIN = "24680"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server
    private val app = RuntimeEnvironment.getApplication()

    /** SHELL-02: a payment QR text handed to the app opens, after login, the domestic payment form filled from it. */
    @Test
    fun shell02_qrPaymentPayloadOpensFilledPayment() {
        val intent = Intent(app, UdsLoginActivity::class.java)
            .putExtra(qrPaymentExtraKey(), "SPD*1.0*ACC:CZ5855000000001265098001*AM:480.50*CC:CZK*MSG:PLATBA ZA ZBOZI*X-VS:1234567890")
        val ui = loginWith(intent)
        assertTrue("payment form: ${ui.texts()}", ui.waitFor(ui.activity.getString(R.string.payment_button_next)))
        val values = fieldValues(ui)
        assertTrue("account filled: $values", values.any { "1265098001" in it })
        assertTrue("amount filled: $values", values.any { it.startsWith("480") })
    }

    /** DL-01: an app link naming a screen opens it after login (here the bank's messages); one naming none, the link error. */
    @Test
    fun dl01_appLinkOpensItsScreen() {
        val subject = server.client.messages[0].asJsonObject["mailSubject"].asString
        val ui = loginWith(Intent(app, UdsLoginActivity::class.java).setData(Uri.parse("rbcz://" + NavigationScreen.Messages.route)))
        assertTrue("messages: ${ui.texts()}", ui.waitFor(subject))
        val error = loginWith(Intent(app, UdsLoginActivity::class.java).setData(Uri.parse("rbcz://no_such_screen")))
        assertTrue("link error: ${error.texts()}", error.waitFor(app.getString(R.string.push_offer_info_fail_text)))
    }

    /** DL-01's link leaves the dashboard pending: back on the linked screen, the only one, opens it; back there stays on it. */
    @Test
    fun dl01_backFromLinkedScreenOpensDashboard() {
        val subject = server.client.messages[0].asJsonObject["mailSubject"].asString
        val ui = loginWith(Intent(app, UdsLoginActivity::class.java).setData(Uri.parse("rbcz://" + NavigationScreen.Messages.route)))
        fun route() = ui.navController()?.currentDestination?.route
        try {
            assertTrue("messages: ${ui.texts()}", ui.waitFor(subject))
            ui.back()
            assertTrue("dashboard: ${route()} ${ui.texts()}", ui.waitUntil { route() == NavigationScreen.Dashboard.route })
            ui.back()
            assertEquals(NavigationScreen.Dashboard.route, route())
            assertFalse("closed", ui.activity.isFinishing)
        } finally {
            // The link outlives the test in this JVM (DeeplinkScreenData is process-wide): none pending at the end.
            DeeplinkScreenData.deepLink = null
        }
    }

    /** WID-01: the recipients widget's tap when not set up opens its settings; a recipient's tap opens a payment to them. */
    @Test
    fun wid01_widgetOpensSettingsAndPaysRecipient() {
        val preferences = PreferencesProviderImpl.getInstance(app)
        val settings = loginWith(widgetTap(R.id.tvWidgetNotEnabled))
        assertTrue("widget settings: ${settings.texts()}", settings.waitFor(app.getString(R.string.system_widget_QR_settings_switch_enable)))
        settings.click(app.getString(R.string.system_widget_QR_settings_switch_enable))
        val recipient = server.client.recipients[0].asJsonObject
        assertEquals(recipient["recipientId"].asString, preferences.getRecipients()?.firstOrNull()?.recipientId)
        preferences.setNotificationsEnabled(true)
        try {
            val ui = loginWith(widgetTap(R.id.llRecipient1))
            assertTrue("payment form: ${ui.texts()}", ui.waitFor(ui.activity.getString(R.string.payment_button_next)))
            assertTrue("recipient filled: ${fieldValues(ui)} ${ui.texts()}", (fieldValues(ui) + ui.texts()).any { recipient["accountNumber"].asString in it })
        } finally {
            preferences.setNotificationsEnabled(false)
        }
    }

    /**
     * PUSH-01: after login the phone's push token is registered at the bank; the key's push ("an operation is waiting")
     * shows a notification whose tap opens the key with the waiting operation.
     */
    @Test
    fun push01_tokenRegisteredAndMessageNotified() {
        val ui = loginWith(Intent(app, UdsLoginActivity::class.java))
        val token = HmsInstanceId.getInstance(app).getToken(null, null)
        fun registered() = server.requests("PUT", "mch/spb/").any { it.path.endsWith("push-token") && token in it.body }
        repeat(50) { if (!registered()) ui.idle() }
        assertTrue("token registered: ${server.requests("PUT", "mch/spb/").map { it.key + " " + it.body }}", registered())
        val waiting = server.client.addKeyOperation("web_banking_login", "Login to internet banking", "Firefox on Windows")
        val service = Robolectric.buildService(RBFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Raiffeisen key")
            putString("gcm.n.body", "An operation is waiting")
            putString(PushParser.MESSAGE_TYPE, "mtoken.operation")
            putString(deeplinkConstant("EXTRA_PUSH_OPERATION"), waiting["id"].asString)
        })
        service.onMessageReceived(message)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("An operation is waiting", shadowOf(notification).contentText)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(UdsLoginActivity::class.java.name, opened.component?.className)
        assertEquals("mtoken.operation", opened.getStringExtra(PushParser.MESSAGE_TYPE))
        online()
        val key = AppUi.show(UdsLoginActivity::class.java, opened)
        assertTrue("key: ${key.texts()}", key.waitFor(waiting["title"].asString))
    }

    /** SEC-02: with fraud detection on, its verdict on the session logs the client out and back to the login screen. */
    @Test
    fun sec02_fraudVerdictLogsOut() {
        server.systemParameters["SPB.DORTEVIK.ENABLED"] = true
        try {
            val ui = loginWith(Intent(app, UdsLoginActivity::class.java))
            val logouts = server.requests("POST", "root/auth/logout").size
            // The fraud server's verdict reaches the app through the action it gave the SDK.
            val sdk = (app as SPBApplication).sdkManager
            val tracker = SdkManager::class.java.getDeclaredField("core").apply { isAccessible = true }.get(sdk)
            (tracker.javaClass.getMethod("getAutoLogoutAction").apply { isAccessible = true }.invoke(tracker) as AutoLogoutAction).logout()
            val login = ui.next(UdsLoginActivity::class.java)
            assertTrue("login screen: ${login.texts()}", login.waitFor(app.getString(R.string.enter_pin_button_login)))
            assertFalse("still logged in", TestBank.session(app).isLoggedIn())
            assertEquals(logouts + 1, server.requests("POST", "root/auth/logout").size)
        } finally {
            server.systemParameters.remove("SPB.DORTEVIK.ENABLED")
        }
    }

    /** SEC-02: the fraud SDK watches the screen through one window-callback wrapper, however often it resumes. */
    @Test
    fun sec02_resumeKeepsOneSdkWrapper() {
        server.systemParameters["SPB.DORTEVIK.ENABLED"] = true
        try {
            val ui = loginWith(Intent(app, UdsLoginActivity::class.java))
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            repeat(2) {
                instrumentation.callActivityOnPause(ui.activity)
                instrumentation.callActivityOnResume(ui.activity)
            }
            var wrappers = 0
            var callback: Any? = ui.activity.window.callback
            while (callback != null && callback.javaClass.name == "com.dortevik.revelocksdklib.WindowCallbackWrapper") {
                wrappers++
                callback = callback.javaClass.getMethod("getWrappedCallback").apply { isAccessible = true }.invoke(callback)
            }
            assertEquals(1, wrappers)
        } finally {
            server.systemParameters.remove("SPB.DORTEVIK.ENABLED")
        }
    }

    /**
     * CALL-01: the verified-call action opens, after login, the client centre call screen with the client's preferred phone;
     * its call, confirmed with the PIN, tells the bank the call comes from that phone; the bank naming no secure line, the
     * client centre's other number is offered and dialled.
     */
    @Test
    fun call01_authCallOpensClientCentre() {
        server.client.contacts("phones").add(JsonObject().apply {
            addProperty("id", "P1")
            addProperty("contact", "+420777123456")
            addProperty("userPreferred", true)
        })
        val ui = loginWith(Intent(deeplinkConstant("ACTION_AUTH_CALL")).setClass(app, UdsLoginActivity::class.java))
        assertTrue("client centre: ${ui.texts()}", ui.waitFor(app.getString(R.string.auth_call_title)))
        repeat(50) { if (ui.texts().none { it.replace(" ", "") == "+420777123456" }) ui.idle() }
        assertTrue("preferred phone: ${ui.texts()}", ui.texts().any { it.replace(" ", "") == "+420777123456" })
        val asked = server.requests("GET", "mch/contacts").last().query
        assertEquals("active, not primary", listOf("true", "false"), listOf(asked["withClientContacts"], asked["withUserContacts"]))
        ui.click(app.getString(R.string.auth_call_button_call))
        ui.enterPin(PIN)
        assertTrue("call screen: ${ui.texts()}", ui.waitFor(app.getString(R.string.auth_call_alt_label)))
        val sent = server.requests("POST", "mt/auth-phone-call/init").single().json().asJsonObject
        assertEquals("+420777123456", sent["sourcePhoneNumber"].asString)
        ui.click(app.getString(R.string.auth_call_button_call))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel", dial.data?.scheme)
    }

    /** RAIPAY-01: the partner app's activation request opens, after login, its activation; confirmed with the PIN, the bank gets it. */
    @Test
    fun raipay01_partnerActivationConfirmedWithPin() {
        // The partner's action and extras, by the app's own names for them (RaiPayHelper).
        fun key(name: String, seed: Int) = hidden(RaiPayHelper, name, seed)
        val intent = Intent(key("buildCharsFromKeyK", (0x7472cbe9 xor 0x2e20e655) - 92)).setClass(app, UdsLoginActivity::class.java)
            .putExtra(key("buildCharsFromKeyI", 1541077343 - 218082367 - 11), "WALLET-7")
            .putExtra(key("buildCharsFromKeyD", 1687985676 - 262617623 - 119), "INSTANCE-3")
            .putExtra(key("buildCharsFromKeyE", (68 - 370008724) xor 0xd8c60e04.toInt()), "ACT-CODE-42")
            .putExtra(key("buildCharsFromKeyL", (0x2b2c03b2 xor 0x7193fed2) - 63), "PARTNER")
            .putExtra(key("buildCharsFromKeyA", 1741460596 - 1076014784 + 108), "AI-9")
        val ui = loginWith(intent)
        assertTrue("activation: ${ui.texts()}", ui.waitFor(app.getString(R.string.raipay_activation_title)))
        assertTrue("control code: ${ui.texts()}", ui.waitFor("AI-9"))
        ui.click(app.getString(R.string.certification_button_confirm))
        ui.enterPin(PIN, prompt = R.string.raipay_activation_label_enter_spin)
        assertTrue("done: ${ui.texts()}", ui.waitFor(app.getString(R.string.raipay_activation_label_certification_result_ok)))
        val sent = server.requests("POST", "mch/raipay/activate").single().json().asJsonObject
        assertEquals("WALLET-7", sent["walletId"].asString)
        assertEquals("ACT-CODE-42", sent["activationCode"].asString)
    }

    /** IAV-01: a wallet app's card check opens, after login, the card it names; the PIN approves its token at the bank. */
    @Test
    fun iav01_walletCardCheckApprovedWithPin() {
        val card = server.client.debitCards[0].asJsonObject
        // The wallet's payload, with the names the app reads it by (InAppVerificationPayloadDeserializer).
        val reader = InAppVerificationPayloadDeserializer()
        val payload = JsonObject().apply {
            addProperty(hidden(reader, "visaFirstFieldChars", 2118730941 - 970317078 - 36), "DNITHE000000000001")
            addProperty(hidden(reader, "visaSecondFieldChars", (0x644bdf12 xor 0x36990889) + 90), card["number"].asString.takeLast(4))
        }
        val intent = Intent(deeplinkConstant("ACTION_APP_TO_APP")).setClass(app, UdsLoginActivity::class.java)
            .putExtra(Intent.EXTRA_TEXT, Base64.encodeToString(payload.toString().toByteArray(), Base64.NO_WRAP))
        val ui = loginWith(intent)
        ui.idle(2000)
        ui.enterPin(PIN, R.string.wallet_card_activation_button_confirm, R.string.wallet_card_activation_enter_spin_google)
        assertTrue("approved: ${ui.texts()}", ui.waitFor(app.getString(R.string.wallet_card_activation_certification_result_OK)))
        val sent = server.requests("POST", "mch/debitcards/").single { it.path.endsWith("token-activate") }
        assertTrue("token approved: ${sent.body}", "DNITHE000000000001" in sent.body && card["cardId"].asString in sent.path)
    }

    /** IAV-01 with two of the client's cards ending in the wallet's four digits: the client is asked which card it is. */
    @Test
    fun iav01_twoMatchingCardsAreOfferedToChoose() {
        val card = server.client.debitCards[0].asJsonObject
        val second = server.client.addDebitCard("3099", card["accountId"].asLong, card["number"].asString, "1")
        val reader = InAppVerificationPayloadDeserializer()
        val payload = JsonObject().apply {
            addProperty(hidden(reader, "visaFirstFieldChars", 2118730941 - 970317078 - 36), "DNITHE000000000002")
            addProperty(hidden(reader, "visaSecondFieldChars", (0x644bdf12 xor 0x36990889) + 90), card["number"].asString.takeLast(4))
        }
        val intent = Intent(deeplinkConstant("ACTION_APP_TO_APP")).setClass(app, UdsLoginActivity::class.java)
            .putExtra(Intent.EXTRA_TEXT, Base64.encodeToString(payload.toString().toByteArray(), Base64.NO_WRAP))
        try {
            val ui = loginWith(intent)
            assertTrue("the cards to choose from: ${ui.texts()}", ui.waitFor(app.getString(R.string.googlepay_inapp_verification_info)))
        } finally {
            server.client.debitCards.remove(second)
        }
    }

    /** MGM-01: the invite-a-friend offer's link opens the invitation; sharing it hands the client's link from the bank to a chooser. */
    @Test
    fun mgm01_inviteLinkShared() {
        val ui = loginWith(Intent(app, UdsLoginActivity::class.java).setData(Uri.parse("rbcz://" + NavigationScreen.Mgm.route)))
        assertTrue("invitation: ${ui.texts()}", ui.waitFor(app.getString(R.string.mgm_invite_title)))
        ui.idle(500)
        ui.click(app.getString(R.string.mgm_invite_button_share))
        val chooser = shadowOf(ui.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val link = server.stored("mch/spb/mgm/${server.client.clientId}").asJsonObject["encryptedUrl"].asString
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue("link shared: ${shared.extras}", shared.extras!!.keySet().any { link in shared.extras!!.getString(it).orEmpty() })
    }

    /** SEC-01: when the app's protection finds malware behind a screen reader on the phone, the app warns the user over its screen. */
    @Test
    fun sec01_malwareFoundIsWarned() {
        val ui = AppUi.launcher()
        ui.idle(500)
        // The protection SDK's finding, as its scanner hands it to the observer the app registered at its start.
        AvCallbackManager.getInstance(AppProtection.getInstance()).dispatch(
            AvScreenreaderData(AvScreenreaderData.ScreenreaderInfo(true, "Reader"), ApkThreat("com.example.spy", ThreatIndex.MALWARE)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MalwareWarningActivity::class.java.name, started?.component?.className)
        val warning = AppUi.show(MalwareWarningActivity::class.java, started)
        assertTrue("warning: ${warning.texts()}", warning.waitFor(app.getString(R.string.antimalware_text)))
        warning.click(app.getString(R.string.certification_button_close))
        assertTrue("closed", warning.activity.isFinishing)
    }

    /** Activates the phone, starts the launcher with [intent] as its sender does, logs in and returns the UdsActivity. */
    private fun loginWith(intent: Intent): AppUi {
        if (!TestBank.session(app).isDeviceRegistered()) TestBank.activatePhone(app, PIN)
        TestBank.allowCleartext()
        val login = AppUi.show(UdsLoginActivity::class.java, intent)
        val submit = app.getString(R.string.enter_pin_button_login)
        assertTrue("login PIN screen: ${login.texts()}", login.waitFor(submit))
        login.type(PIN)
        login.click(submit)
        return login.next(UdsActivity::class.java)
    }

    /** The intent a tap on the recipients widget's view [id] sends, as the launcher's home screen shows the widget. */
    private fun widgetTap(id: Int): Intent {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(AppWidgetProvider::class.java, R.layout.widget_recipients)
        RecipientsWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        val view = widgets.getViewFor(widgetId)!!.findViewById<View>(id)!!
        assertEquals(View.VISIBLE, view.visibility)
        view.performClick()
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("the widget's tap started nothing")
    }

    /** The phone is online (Robolectric's default network has no internet capability). */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The values typed or filled into the screen's text fields. */
    private fun fieldValues(ui: AppUi): List<String> {
        return ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
    }

    /** A text the app builds with its own hidden-string lookup [name] of [owner] from [seed], as the app calls it. */
    private fun hidden(owner: Any, name: String, seed: Int): String =
        String(owner.javaClass.getDeclaredMethod(name, Int::class.java).apply { isAccessible = true }.invoke(owner, seed) as CharArray)

    /** An action or extra name that DeeplinkUtil recognises (its constants are the app's own, package-private). */
    private fun deeplinkConstant(name: String): String =
        DeeplinkUtil::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as String
}
