/*
 * Runs a JalleLor presence check from an activity that draws nothing and passes the outcome back
 * through ReactivationVerificationPresenceScreenData. In attachBaseContext the saved language
 * becomes a locale, which localizes the base context and is kept for the SDK launch; resources are
 * cached there for getResources. onCreate sets up an empty themed composition that forwards new
 * intents, then launches the check with the token from the shared screen data and attaches the
 * listener. The four final callbacks (canceled, error, failure, success) go through
 * recordResultAndFinish, which writes presenceResult and failureReason and then finishes. The
 * connecting, connected and progress callbacks only log.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.util.Consumer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorCallbackLauncher
import com.jallelor.sdk.core.exception.JalleLorException
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.activity.LoginActivityScreenData
import com.evnorix.rbcz.composable.feature.reactivation.verification.withPrefix
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.resources.ResourcesContextWrapper
import com.evnorix.rbcz.util.AppContextWrapper
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Activity hosting the JalleLor presence check flow.
 *
 * It launches [JalleLorCallbackLauncher], receives the outcome through its
 * [JalleLorCallbackLauncher.Listener] callbacks, stores the [JalleLorPresenceResult]
 * and [JalleLor.FailureReason] in [ReactivationVerificationPresenceScreenData]
 * and finishes.
 */

@AndroidEntryPoint
class JalleLorPresenceActivityCallback : ComponentActivity() {

    /**
     * Resources created once in [attachBaseContext] and returned by [getResources].
     */
    private var cachedResources: Resources? = null

    /**
     * Locale derived from the persisted language preference in [attachBaseContext].
     * Passed to [AppContextWrapper.createLocalizedContext] in [launchVerification]
     * for the context handed to JalleLor.
     */
    private var locale: Locale? = null

    /**
     * Built once per instance. Each slot of a 23-slot array comes from a constant or from a slot
     * set on an earlier line through xor, so the lines must keep their order. The resulting string
     * goes through withPrefix and starts every log line this class writes.
     */
    private val logTag: String = run {
        val chars = CharArray(23)
        // Seed slot: every other slot in this array derives from it, directly or through a chain,
        // so changing this constant changes the whole tag.
        chars[13] = (0x51c5 xor 0x5198).toChar()
        chars[6] = (chars[13].code xor 0x14).toChar()
        chars[20] = (chars[13].code xor 0x12).toChar()
        chars[22] = (chars[13].code xor 0).toChar()
        chars[17] = (chars[6].code xor 0x19).toChar()
        chars[15] = (chars[20].code xor 0x14).toChar()
        chars[16] = (chars[15].code xor 0x12).toChar()
        chars[7] = (chars[13].code xor 0xb).toChar()
        chars[8] = (chars[16].code xor 8).toChar()
        chars[12] = (chars[8].code xor 0xf).toChar()
        chars[9] = (chars[22].code xor 9).toChar()
        chars[1] = (chars[7].code xor 4).toChar()
        chars[10] = (chars[15].code xor 0x12).toChar()
        chars[14] = (chars[9].code xor 0x74).toChar()
        chars[4] = (chars[17].code xor 0x13).toChar()
        chars[18] = (chars[20].code xor 0x1d).toChar()
        chars[2] = (chars[9].code xor 0x11).toChar()
        chars[11] = (chars[15].code xor 0x14).toChar()
        chars[21] = (chars[22].code xor 0xb).toChar()
        chars[5] = (chars[15].code xor 0xf).toChar()
        chars[19] = (chars[22].code xor 0x12).toChar()
        chars[3] = (chars[1].code xor 0x13).toChar()
        chars[0] = (chars[15].code xor 0).toChar()
        // intern() returns the pooled instance of the built string before withPrefix is applied to
        // it.
        withPrefix(String(chars).intern())
    }

    /**
     * Created together with the activity instance. Its listener is attached in onCreate and
     * cleared in onDestroy.
     */
    private val launcher = JalleLorCallbackLauncher()
    /**
     * Calls recordResultAndFinish and getString, so it holds a reference to this activity.
     * onDestroy detaches it from the launcher.
     */
    private val listener = object : JalleLorCallbackLauncher.Listener {

        /**
         * Handle canceled result from JalleLor and send outward to presence screen
         */
        override fun onCanceled(canceler: JalleLor.Canceler) {
            // Builds this event's log text the same way as logTag: each slot xors a constant with
            // a slot assigned on an earlier line, so the assignment order matters.
            val chars = CharArray(15)
            chars[5] = (0xffffb700.toInt() xor 0xffffb745.toInt()).toChar()
            chars[10] = (chars[5].code xor 0x26).toChar()
            chars[13] = (chars[5].code xor 0x20).toChar()
            chars[1] = (chars[13].code xor 0x36).toChar()
            chars[12] = (chars[13].code xor 9).toChar()
            chars[6] = (chars[10].code xor 0x43).toChar()
            chars[7] = (chars[10].code xor 0x20).toChar()
            chars[4] = (chars[5].code xor 0x11).toChar()
            chars[14] = (chars[1].code xor 0x37).toChar()
            chars[11] = (chars[10].code xor 6).toChar()
            chars[0] = (chars[6].code xor 0).toChar()
            chars[3] = (chars[10].code xor 0x22).toChar()
            chars[9] = (chars[13].code xor 0xb).toChar()
            chars[8] = (chars[4].code xor 0x35).toChar()
            chars[2] = (chars[13].code xor 0x31).toChar()
            DebugLog.debug(logTag + String(chars).intern())
            // Canceled passes no reason or details, so failureReason in the shared screen data is
            // set to null.
            recordResultAndFinish(
                presenceResult = JalleLorPresenceResult.Canceled
            )
        }

        // Intermediate event: it only logs. The activity stays open and the shared screen data is
        // left unchanged.
        override fun onConnected() {
            // Same slot-by-slot xor build as the other log texts; each line depends on a slot
            // assigned above it.
            val chars = CharArray(16)
            chars[5] = (0x5f9 xor 0x5bc).toChar()
            chars[2] = (chars[5].code xor 0x11).toChar()
            chars[10] = (chars[2].code xor 0x3a).toChar()
            chars[3] = (chars[2].code xor 0x15).toChar()
            chars[9] = (chars[2].code xor 0x3a).toChar()
            chars[15] = (chars[10].code xor 0xa).toChar()
            chars[12] = (chars[15].code xor 7).toChar()
            chars[7] = (chars[9].code xor 0x2d).toChar()
            chars[13] = (chars[9].code xor 0x1a).toChar()
            chars[8] = (chars[7].code xor 0x2c).toChar()
            chars[6] = (chars[2].code xor 0x74).toChar()
            chars[11] = (chars[3].code xor 0x24).toChar()
            chars[14] = (chars[6].code xor 0x45).toChar()
            chars[1] = (chars[11].code xor 0x36).toChar()
            chars[4] = (chars[15].code xor 0x30).toChar()
            chars[0] = (chars[1].code xor 0x73).toChar()
            DebugLog.debug(logTag + String(chars).intern())
        }

        // Also an intermediate event: it only logs, nothing is stored and the activity is not
        // finished.
        override fun onConnecting() {
            // Slot 11 is the seed here; every other slot is derived from it in the order written.
            val chars = CharArray(17)
            chars[11] = (0x3e76 xor 0x3e13).toChar()
            chars[7] = (chars[11].code xor 0x26).toChar()
            chars[3] = (chars[11].code xor 0x24).toChar()
            chars[0] = (chars[11].code xor 0x45).toChar()
            chars[8] = (chars[7].code xor 0x2c).toChar()
            chars[13] = (chars[8].code xor 0x1b).toChar()
            chars[16] = (chars[0].code xor 0x47).toChar()
            chars[10] = (chars[3].code xor 0x2f).toChar()
            chars[14] = (chars[10].code xor 7).toChar()
            chars[15] = (chars[16].code xor 9).toChar()
            chars[12] = (chars[10].code xor 0xd).toChar()
            chars[2] = (chars[12].code xor 0x37).toChar()
            chars[6] = (chars[12].code xor 0x43).toChar()
            chars[1] = (chars[13].code xor 0x27).toChar()
            chars[4] = (chars[1].code xor 7).toChar()
            chars[5] = (chars[13].code xor 0x31).toChar()
            chars[9] = (chars[8].code xor 1).toChar()
            DebugLog.debug(logTag + String(chars).intern())
        }

        /**
         * Handle error result from JalleLor and send outward to presence screen
         */
        override fun onError(exception: JalleLorException) {
            // Builds the error log text. The seed is slot 2, and each later line reads an
            // already-filled slot.
            val chars = CharArray(12)
            chars[2] = (0x1fd4 xor 0x1f80).toChar()
            chars[4] = (chars[2].code xor 0).toChar()
            chars[3] = (chars[4].code xor 0x15).toChar()
            chars[1] = (chars[3].code xor 0x12).toChar()
            chars[8] = (chars[2].code xor 0x26).toChar()
            chars[7] = (chars[8].code xor 0x37).toChar()
            chars[0] = (chars[7].code xor 0x65).toChar()
            chars[5] = (chars[1].code xor 0x16).toChar()
            chars[11] = (chars[8].code xor 0).toChar()
            chars[9] = (chars[2].code xor 0x26).toChar()
            chars[6] = (chars[8].code xor 0x52).toChar()
            chars[10] = (chars[7].code xor 0x2a).toChar()
            DebugLog.debug(logTag + String(chars).intern())
            // Stores Error with a null failureReason. The exception's localizedMessage reaches
            // only the debug log through details. It may be null, and concatenation then prints
            // "null".
            recordResultAndFinish(
                presenceResult = JalleLorPresenceResult.Error,
                details = exception.localizedMessage
            )
        }

        /**
         * Handle failure result from JalleLor and send outward to presence screen.
         */
        override fun onFailure(result: JalleLor.FailureResult) {
            // The reason is appended to the log line through its string form. It is also passed on
            // below.
            val reason = result.reason
            // Slot-by-slot xor build of the failure log text; slot 4 is the seed.
            val chars = CharArray(23)
            chars[4] = (0x7896 xor 0x78c2).toChar()
            chars[22] = (chars[4].code xor 0x69).toChar()
            chars[12] = (chars[4].code xor 0x26).toChar()
            chars[3] = (chars[4].code xor 0x15).toChar()
            chars[8] = (chars[12].code xor 0x13).toChar()
            chars[17] = (chars[4].code xor 0x31).toChar()
            chars[0] = (chars[12].code xor 0x52).toChar()
            chars[14] = (chars[4].code xor 0x78).toChar()
            chars[13] = (chars[12].code xor 0x17).toChar()
            chars[20] = (chars[12].code xor 0x1d).toChar()
            chars[16] = (chars[22].code xor 0x4f).toChar()
            chars[21] = (chars[14].code xor 0x42).toChar()
            chars[2] = (chars[3].code xor 0x15).toChar()
            chars[7] = (chars[20].code xor 0x29).toChar()
            chars[15] = (chars[14].code xor 0xc).toChar()
            chars[18] = (chars[16].code xor 0x13).toChar()
            chars[11] = (chars[16].code xor 7).toChar()
            chars[5] = (chars[4].code xor 0x11).toChar()
            chars[6] = (chars[7].code xor 0x66).toChar()
            chars[10] = (chars[2].code xor 0x38).toChar()
            chars[9] = (chars[3].code xor 0x28).toChar()
            chars[19] = (chars[18].code xor 0x12).toChar()
            chars[1] = (chars[6].code xor 0x73).toChar()
            DebugLog.debug(logTag + String(chars).intern() + reason)
            // Failure is the only path that stores a non-null failureReason. The reason's
            // description is a string resource id, resolved by getString through the overridden
            // getResources. The text goes only into the log inside recordResultAndFinish.
            recordResultAndFinish(JalleLorPresenceResult.Failure, result.reason, getString(result.reason.description))
        }

        // Neither progress nor message is read. A fixed text is logged on each call, and no state
        // changes.
        override fun onProcessing(progress: Double, message: String?) {
            // Slot 0 is the seed; every other slot derives from it in the written order.
            val chars = CharArray(17)
            chars[0] = (0xffffea77.toInt() xor 0xffffea57.toInt()).toChar()
            chars[9] = (chars[0].code xor 0x4f).toChar()
            chars[14] = (chars[0].code xor 0x49).toChar()
            chars[4] = (chars[0].code xor 0x74).toChar()
            chars[5] = (chars[4].code xor 0x11).toChar()
            chars[15] = (chars[4].code xor 0x3a).toChar()
            chars[3] = (chars[9].code xor 0x2e).toChar()
            chars[11] = (chars[0].code xor 0x45).toChar()
            chars[10] = (chars[11].code xor 6).toChar()
            chars[1] = (chars[14].code xor 0x3a).toChar()
            chars[6] = (chars[10].code xor 0x43).toChar()
            chars[2] = (chars[10].code xor 0x37).toChar()
            chars[12] = (chars[4].code xor 0x27).toChar()
            chars[7] = (chars[9].code xor 0x3f).toChar()
            chars[13] = (chars[2].code xor 0x27).toChar()
            chars[8] = (chars[15].code xor 0x1c).toChar()
            chars[16] = (chars[7].code xor 0x37).toChar()
            DebugLog.debug(logTag + String(chars).intern())
        }

        /**
         * Handle success result from JalleLor and send outward to presence screen
         */
        override fun onSuccess(result: JalleLor.SuccessResult) {
            // Builds the success log text. Slot 10 is the seed, and each line reads an earlier
            // slot.
            val chars = CharArray(14)
            chars[10] = (0xffffa7ca.toInt() xor 0xffffa7a9.toInt()).toChar()
            chars[0] = (chars[10].code xor 0x43).toChar()
            chars[13] = (chars[0].code xor 0x53).toChar()
            chars[2] = (chars[0].code xor 0x74).toChar()
            chars[6] = (chars[10].code xor 0x43).toChar()
            chars[8] = (chars[0].code xor 0x55).toChar()
            chars[12] = (chars[2].code xor 0x27).toChar()
            chars[9] = (chars[0].code xor 0x43).toChar()
            chars[11] = (chars[10].code xor 6).toChar()
            chars[4] = (chars[9].code xor 0x37).toChar()
            chars[7] = (chars[11].code xor 0x36).toChar()
            chars[1] = (chars[4].code xor 7).toChar()
            chars[5] = (chars[6].code xor 0x65).toChar()
            chars[3] = (chars[12].code xor 0x32).toChar()
            DebugLog.debug(logTag + String(chars).intern())
            // Stores Success with a null failureReason. Nothing from result is read.
            recordResultAndFinish(
                presenceResult = JalleLorPresenceResult.Success
            )
        }
    }

    //region Overrides

    /**
     * Customize base context attachment to provide correct localization
     *
     * @param newBase incoming new base context
     */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the providers are built directly from newBase. Reads the
        // persisted language through the preferences instance returned for newBase.
        val languageProvider = LanguagePreferencesProviderImpl(PreferencesProviderImpl.getInstance(newBase))
        // Locale(String) treats the stored value as a language code. For example, a stored "en"
        // gives a locale with language "en" and an empty country.
        val derivedLocale = Locale(languageProvider.language)
        // The base context is first wrapped with the language provider and then localized with
        // derivedLocale. Only this doubly wrapped context becomes the activity's base.
        super.attachBaseContext(AppContextWrapper.createLocalizedContext(ResourcesContextWrapper(newBase, languageProvider), derivedLocale))
        // Kept for launchVerification, which localizes the context handed to the SDK with the same
        // locale.
        locale = derivedLocale
        // This wrapper is built from newBase alone. Its resources are what getResources returns
        // from now on, including for getString calls in this class.
        cachedResources = ResourcesContextWrapper(newBase).resources
    }

    /**
     * @return resources cached in [attachBaseContext], or the default ones before that
     */
    override fun getResources(): Resources = cachedResources ?: super.getResources()

    /**
     * The composition has no visible content. Its only job is to register the new-intent listener
     * and provide locals, while the JalleLor launch happens outside Compose.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first, as ComponentActivity requires, before setContent and the
        // launch.
        super.onCreate(savedInstanceState)

        // The content exists only to host the effect and the locals below; nothing is drawn.
        setContent {
            designSystemTheme(false) {

                //region onNewIntent listener

                DisposableEffect(Unit) {
                    // Read once, when the effect first runs, because the Unit key never changes. A
                    // later replacement of onNewIntentListener is not picked up while this
                    // composition lives.
                    val callback = LoginActivityScreenData.onNewIntentListener
                    // addOnNewIntentListener takes an androidx Consumer. The same instance is
                    // passed to removal, so it must be kept in this local.
                    val listener: Consumer<Intent> = Consumer { callback(it) }
                    addOnNewIntentListener(listener)
                    // Runs when the composition leaves, so the listener is registered only while
                    // the content exists.
                    onDispose {
                        removeOnNewIntentListener(listener)
                    }
                }

                //endregion

                val density = LocalDensity.current
                // Keeps the device's pixel density but fixes fontScale at 1. Sp sizes under this
                // provider therefore ignore the system font size setting. For example, with
                // fontScale 1.3, 14.sp still maps to 14 dp.
                val customDensity = Density(
                    density = density.density,
                    fontScale = 1f,
                )

                // Descendants see a ResourcesContextWrapper around this activity as their context,
                // this activity as the view-model owner, and the fixed font scale.
                CompositionLocalProvider(
                    LocalContext provides ResourcesContextWrapper(this),
                    LocalViewModelStoreOwner provides this,
                    LocalDensity provides customDensity,
                ) {
                    // no content of its own
                }
            }
        }

        // Runs on every onCreate, including recreation after a configuration change, so each call
        // starts a new launch.
        launchVerification()
        launcher.setListener(listener)
    }

    override fun onDestroy() {
        // Clears the listener before the activity is torn down, so the launcher no longer holds
        // the listener object that refers to this activity.
        launcher.setListener(null)
        super.onDestroy()
    }

    //endregion

    //region Private methods

    /**
     * Launches the JalleLor presence check with the token from [ReactivationVerificationPresenceScreenData].
     */
    private fun launchVerification() {
        // Builds the start-of-launch log text; slot 6 is the seed, and each line reads a slot set
        // earlier.
        val logChars = CharArray(22)
        logChars[6] = (0x3ac2 xor 0x3aab).toChar()
        logChars[0] = (logChars[6].code xor 0x49).toChar()
        logChars[7] = (logChars[0].code xor 0x54).toChar()
        logChars[15] = (logChars[0].code xor 0x48).toChar()
        logChars[3] = (logChars[6].code xor 0x1d).toChar()
        logChars[10] = (logChars[3].code xor 0x18).toChar()
        logChars[4] = (logChars[3].code xor 0x1d).toChar()
        logChars[19] = (logChars[10].code xor 3).toChar()
        logChars[17] = (logChars[10].code xor 0x3c).toChar()
        logChars[1] = (logChars[17].code xor 0x11).toChar()
        logChars[8] = (logChars[0].code xor 0x59).toChar()
        logChars[14] = (logChars[19].code xor 0xc).toChar()
        logChars[12] = (logChars[6].code xor 0x1c).toChar()
        logChars[21] = (logChars[6].code xor 0x1f).toChar()
        logChars[16] = (logChars[4].code xor 0x20).toChar()
        logChars[9] = (logChars[4].code xor 0x49).toChar()
        logChars[13] = (logChars[7].code xor 0x1a).toChar()
        logChars[5] = (logChars[9].code xor 0x56).toChar()
        logChars[11] = (logChars[8].code xor 0x18).toChar()
        logChars[2] = (logChars[8].code xor 0x1a).toChar()
        logChars[20] = (logChars[8].code xor 0x16).toChar()
        logChars[18] = (logChars[7].code xor 6).toChar()
        // Logged before the launch call, so it appears even if launch throws.
        DebugLog.debug(logTag + String(logChars).intern())

        // A second 32-slot string built the same way. It is passed as the second argument of
        // launch rather than logged.
        val launchChars = CharArray(32)
        // Seed slot for launchChars; all 31 other slots derive from it, directly or through a
        // chain.
        launchChars[18] = (0x669 xor 0x60c).toChar()
        launchChars[29] = (launchChars[18].code xor 0x4a).toChar()
        launchChars[4] = (launchChars[29].code xor 0).toChar()
        launchChars[12] = (launchChars[18].code xor 0x4b).toChar()
        launchChars[17] = (launchChars[29].code xor 0x5d).toChar()
        launchChars[8] = (launchChars[18].code xor 0x56).toChar()
        launchChars[7] = (launchChars[4].code xor 0x5a).toChar()
        launchChars[20] = (launchChars[17].code xor 0x1b).toChar()
        launchChars[1] = (launchChars[29].code xor 0x5c).toChar()
        launchChars[19] = (launchChars[1].code xor 0x5d).toChar()
        launchChars[28] = (launchChars[1].code xor 0x16).toChar()
        launchChars[3] = (launchChars[28].code xor 0x5f).toChar()
        launchChars[6] = (launchChars[3].code xor 0x5f).toChar()
        launchChars[16] = (launchChars[17].code xor 7).toChar()
        launchChars[11] = (launchChars[8].code xor 0x43).toChar()
        launchChars[31] = (launchChars[17].code xor 1).toChar()
        launchChars[0] = (launchChars[28].code xor 0x12).toChar()
        launchChars[9] = (launchChars[11].code xor 0x5e).toChar()
        launchChars[13] = (launchChars[28].code xor 0x16).toChar()
        launchChars[2] = (launchChars[29].code xor 0x5c).toChar()
        launchChars[15] = (launchChars[2].code xor 0x10).toChar()
        launchChars[21] = (launchChars[11].code xor 0).toChar()
        launchChars[5] = (launchChars[8].code xor 0x1c).toChar()
        launchChars[24] = (launchChars[8].code xor 0x5c).toChar()
        launchChars[22] = (launchChars[21].code xor 2).toChar()
        launchChars[26] = (launchChars[28].code xor 0x4b).toChar()
        launchChars[23] = (launchChars[9].code xor 0x41).toChar()
        launchChars[25] = (launchChars[28].code xor 0x13).toChar()
        launchChars[14] = (launchChars[13].code xor 0x16).toChar()
        launchChars[30] = (launchChars[14].code xor 0x12).toChar()
        launchChars[10] = (launchChars[3].code xor 0x48).toChar()
        launchChars[27] = (launchChars[24].code xor 2).toChar()

        // The context given to JalleLor is localized with the locale stored in attachBaseContext.
        // The token is read from the shared screen data at launch time, so it must be set before
        // this activity starts.
        launcher.launch(
            AppContextWrapper.createLocalizedContext(ResourcesContextWrapper(this), locale),
            String(launchChars).intern(),
            ReactivationVerificationPresenceScreenData.token,
            JalleLor.Options().apply {
                // Resolved through the overridden getResources, so the title follows the cached
                // resources.
                title = getString(R.string.spb_reactivation_identity_title)
            }
        )
    }

    /**
     * Record the presence result together with optional failure reason and finish.
     *
     * @param presenceResult presence result to propagate to launching screen
     * @param reason failure reason if applicable
     * @param details technical details for logging
     */
    private fun recordResultAndFinish(presenceResult: JalleLorPresenceResult, reason: JalleLor.FailureReason? = null, details: String? = null) {
        // Three fixed texts are built here and interleaved with the result name, reason name and
        // details into one log line.
        val firstChars = CharArray(27)
        // Seed of the first text; the slots after it depend on the written order.
        firstChars[2] = (0x70bd xor 0x70de).toChar()
        firstChars[16] = (firstChars[2].code xor 0xf).toChar()
        firstChars[22] = (firstChars[2].code xor 0x10).toChar()
        firstChars[24] = (firstChars[2].code xor 0xf).toChar()
        firstChars[4] = (firstChars[2].code xor 0xa).toChar()
        firstChars[9] = (firstChars[4].code xor 0x49).toChar()
        firstChars[21] = (firstChars[4].code xor 0xc).toChar()
        firstChars[6] = (firstChars[22].code xor 0x1a).toChar()
        firstChars[26] = (firstChars[2].code xor 0x5e).toChar()
        firstChars[1] = (firstChars[16].code xor 0x2d).toChar()
        firstChars[23] = (firstChars[24].code xor 0x19).toChar()
        firstChars[10] = (firstChars[16].code xor 3).toChar()
        firstChars[15] = (firstChars[2].code xor 0x16).toChar()
        firstChars[14] = (firstChars[15].code xor 6).toChar()
        firstChars[8] = (firstChars[10].code xor 0x16).toChar()
        firstChars[13] = (firstChars[4].code xor 0xc).toChar()
        firstChars[7] = (firstChars[24].code xor 0x18).toChar()
        firstChars[17] = (firstChars[22].code xor 7).toChar()
        firstChars[0] = (firstChars[2].code xor 0x43).toChar()
        firstChars[19] = (firstChars[2].code xor 0x43).toChar()
        firstChars[3] = (firstChars[26].code xor 0x49).toChar()
        firstChars[11] = (firstChars[8].code xor 0x17).toChar()
        firstChars[12] = (firstChars[7].code xor 0x26).toChar()
        firstChars[25] = (firstChars[6].code xor 0x1d).toChar()
        firstChars[20] = (firstChars[17].code xor 6).toChar()
        firstChars[18] = (firstChars[11].code xor 0x42).toChar()
        firstChars[5] = (firstChars[12].code xor 0x24).toChar()

        // Second text, nine slots, seeded at slot 5.
        val secondChars = CharArray(9)
        secondChars[5] = (0xffffa92b.toInt() xor 0xffffa958.toInt()).toChar()
        secondChars[2] = (secondChars[5].code xor 1).toChar()
        secondChars[4] = (secondChars[2].code xor 0x13).toChar()
        secondChars[3] = (secondChars[4].code xor 4).toChar()
        secondChars[7] = (secondChars[2].code xor 0x1c).toChar()
        secondChars[6] = (secondChars[5].code xor 0x1c).toChar()
        secondChars[1] = (secondChars[2].code xor 0x52).toChar()
        secondChars[8] = (secondChars[5].code xor 0x4e).toChar()
        secondChars[0] = (secondChars[8].code xor 0x11).toChar()

        // Third text, sixteen slots, seeded at slot 14.
        val thirdChars = CharArray(16)
        thirdChars[14] = (0xffffcfaa.toInt() xor 0xffffcfcf.toInt()).toChar()
        thirdChars[0] = (thirdChars[14].code xor 0x49).toChar()
        thirdChars[2] = (thirdChars[0].code xor 0x5e).toChar()
        thirdChars[3] = (thirdChars[14].code xor 0).toChar()
        thirdChars[11] = (thirdChars[0].code xor 0x5f).toChar()
        thirdChars[10] = (thirdChars[14].code xor 0x16).toChar()
        thirdChars[12] = (thirdChars[0].code xor 0x4d).toChar()
        thirdChars[5] = (thirdChars[10].code xor 6).toChar()
        thirdChars[1] = (thirdChars[14].code xor 0x45).toChar()
        thirdChars[8] = (thirdChars[10].code xor 0x3e).toChar()
        thirdChars[6] = (thirdChars[5].code xor 0x19).toChar()
        thirdChars[7] = (thirdChars[10].code xor 7).toChar()
        thirdChars[13] = (thirdChars[5].code xor 0x12).toChar()
        thirdChars[9] = (thirdChars[8].code xor 0x28).toChar()
        thirdChars[15] = (thirdChars[14].code xor 0x58).toChar()
        thirdChars[4] = (thirdChars[8].code xor 0x3e).toChar()

        // reason?.name yields null when no reason was given. Concatenation prints that, and a null
        // details, as "null", so the line is logged for every outcome.
        DebugLog.debug(
            logTag + String(firstChars).intern() + presenceResult.name +
                String(secondChars).intern() + reason?.name +
                String(thirdChars).intern() + details
        )

        // Both fields are always written, so a call without a reason overwrites any earlier
        // failureReason with null. The writes happen before finish().
        ReactivationVerificationPresenceScreenData.apply {
            this.presenceResult = presenceResult
            this.failureReason = reason
        }
        // Ends the activity after the shared data is set. When onDestroy runs, it detaches the
        // listener.
        finish()
    }

    //endregion

    companion object
}
