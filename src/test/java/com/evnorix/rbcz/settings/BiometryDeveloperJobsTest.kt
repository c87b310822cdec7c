package com.evnorix.rbcz.settings

import android.content.pm.PackageManager
import android.os.Build
import android.hardware.fingerprint.FingerprintManager
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.DeveloperActivity
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.resources.RBResourcesProvider
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/** Biometry settings and the test build's developer tools, on a phone activated with [PIN]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometryDeveloperJobsTest {
    companion object {
        const val PIN = "13579"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * BIO-01: Settings → fingerprint → the login switch on (PIN, then the phone's fingerprint check: Robolectric's
     * fingerprint sensor, with one finger enrolled, stands in for the device), then off again (PIN only).
     */
    @Test
    fun bio01_biometrySwitchedOnThenOff() {
        val sensor = enrolledFingerprintSensor()
        val ui = AppUi.dashboard(PIN).openSettings()
        val link = ui.text(R.string.settings_link_fingerprint)
        assertTrue("fingerprint link: ${ui.texts()}", ui.scrollTo(link))
        ui.click(link)
        val login = ui.text(R.string.bio_settings_switch_login)
        assertTrue("biometry settings: ${ui.texts()}", ui.waitFor(login))
        assertFalse("off at first", ui.switchOf(login))

        ui.click(login)
        ui.enterPin(PIN, prompt = R.string.bio_enable_enter_spin_android)
        assertTrue("fingerprint asked: ${ui.texts()}", ui.waitUntil { runCatching { sensor.authenticationSucceeds() }.isSuccess })
        closeResult(ui, R.string.bio_enable_certification_result_OK_android)
        assertTrue("the mobile token keeps a biometric key", TestBank.session(app).isBiometricAvailable())
        assertTrue("shown on: ${ui.texts()}", ui.waitFor(login) && ui.switchOf(login))

        ui.click(login)
        ui.enterPin(PIN, prompt = R.string.bio_disable_enter_spin_android)
        closeResult(ui, R.string.bio_disable_certification_result_OK_android)
        assertFalse("the biometric key is gone", TestBank.session(app).isBiometricAvailable())
        assertTrue("shown off: ${ui.texts()}", ui.waitFor(login) && !ui.switchOf(login))
    }

    /**
     * DEVTOOLS-01, as far as this build allows: the developer tool, started as a developer starts it, downloads the
     * texts again (the bank's new text replaces the built-in one), shows the device and lists the stored preferences. This is a
     * production build (SPBApplication.isProductionEnvironment()): its HTTP and app logs stay off and the lab is hidden.
     */
    @Test
    fun devtools01_developerToolDownloadsTextsShowsDeviceAndPreferences() {
        val preferences = PreferencesProviderImpl.getInstance(app)
        val language = LanguagePreferencesProviderImpl(preferences).language
        TestBank.server.translations[language] = mapOf("developer_menu_title" to "Developer tools, downloaded")
        try {
            TestBank.allowCleartext()
            val ui = AppUi.show(DeveloperActivity::class.java)
            ui.click(ui.text(R.string.developer_menu_download_texts))
            assertTrue("texts downloaded: ${ui.texts()}", ui.waitUntil { app.getString(R.string.developer_menu_title) == "Developer tools, downloaded" })

            ui.click(ui.text(R.string.developer_menu_device_info))
            assertTrue("device info: ${ui.texts()}", ui.waitFor(Build.MODEL))
            ui.back()
            ui.click(ui.text(R.string.developer_menu_shared_preferences))
            val stored = preferences.getAllPreferences().keys.first()
            assertTrue("stored preferences: ${ui.texts()}", ui.waitFor(stored))
        } finally {
            TestBank.server.translations.remove(language)
            RBResourcesProvider.saveTranslations(app, language, emptyMap(), null)
        }
    }

    /** The phone's fingerprint sensor, present with one finger enrolled. */
    private fun enrolledFingerprintSensor(): ShadowFingerprintManager {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        return Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
    }

    /** The certification's result [message], closed: back on the biometry settings. */
    private fun closeResult(ui: AppUi, message: Int) {
        assertTrue("result: ${ui.texts()}", ui.waitFor(ui.text(message)))
        ui.click(ui.text(R.string.certification_button_close))
    }
}
