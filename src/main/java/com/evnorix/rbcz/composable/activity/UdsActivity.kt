package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel.ScreenState
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManagerOwner
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.session.SessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * The logged-in app. Its view model turns the start intent into a ScreenState, and the state picks
 * the start route of the main nav graph (UdsNavGraphRegistration).
 */
@AndroidEntryPoint
class UdsActivity : Hilt_UdsActivity(), TrtManagerOwner {

    @Inject
    override lateinit var trtManager: TrtManager

    @Inject
    lateinit var idTokenHolder: IdTokenHolder

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var preferencesProvider: PreferencesProvider

    @Inject
    lateinit var languagePreferences: LanguagePreferencesProvider

    @Inject
    lateinit var eventBus: Bus

    private val viewModel: UdsActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UdsActivityState.active = viewModel.hasAccounts
        // Custom transaction categories are offered when the bank's system parameters allow them.
        UdsActivityState.ready = sessionManager.getSystemParams()?.clientTransactionCategories == true
        viewModel.refreshHasAccounts()
        viewModel.refreshPushToken()
        viewModel.syncSasClientId()
        eventBus.register(this)
        UdsActivityDeeplinkStarter(this).run()
        setContent {
            val screenState = viewModel.screenState.observeAsState(ScreenState.NOT_INITIALIZED)
            UdsActivityProviders(this, screenState)()
        }
    }

    override fun onDestroy() {
        eventBus.unregister(this)
        super.onDestroy()
    }

    /** The session ended elsewhere (a 401 from the bank, the clock changed): back to the login. */
    @Subscribe
    fun answerLoggedOutEvent(logOutEvent: SessionManager.LogOutEvent) {
        // A finishing activity has already left (its own logout posts this event too).
        if (!isFinishing) onSessionReset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        UdsActivityDeeplinkStarter(this).run()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onConfigurationChanged(newConfig)
    }

    /**
     * Shows the main nav graph, started at the route the screen state asks for. Nothing is shown
     * until the start intent has been handled.
     */
    @Composable
    fun renderScreenFor(state: ScreenState) {
        val startRoute = startRouteFor(state) ?: return
        UdsActivityScreen(
            context = LocalContext.current,
            startDestination = startRoute,
            sessionManager = sessionManager,
            idTokenHolder = idTokenHolder,
            viewModel = viewModel,
            udsActivity = this,
        )
    }

    /**
     * Logs out (menu, blocked PIN, expired session) and goes back to the login activity.
     */
    fun onSessionReset() {
        viewModel.logout()
        startActivity(
            Intent(this, UdsLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Rebuilds the screens after the language changed, so every text is read again.
     */
    fun reinitializeSession(context: Context) {
        viewModel.refreshHasAccounts()
        recreate()
    }

    /** Brings the virtual assistant's voice set-up up to date before it opens. */
    fun refresh() {
        viewModel.updateVoiceDependencies()
    }

    fun openCalendar() {
        IntentHelper.openUri(this, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build().toString())
    }

    fun startCall(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    fun sendEmail(email: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    }

    companion object {
        fun activeState(): LiveData<Boolean?> = UdsActivityState.active

        fun readStoredDate(): Date? = UdsActivityState.storedDate

        fun readReady(): Boolean = UdsActivityState.ready

        fun readEnabled(): Boolean = UdsActivityState.enabled

        fun getViewModelOf(activity: UdsActivity): UdsActivityViewModel = activity.viewModel

        private fun startRouteFor(state: ScreenState): String? = when (state) {
            ScreenState.NOT_INITIALIZED -> null
            ScreenState.DEEPLINK_LOADING -> NavigationScreen.DeeplinkLoading.route
            ScreenState.WIDGETS_SETTINGS -> NavigationScreen.SettingsWidgets.route
            ScreenState.DOMESTIC_PAYMENT -> NavigationScreen.DomesticPayment.route
            ScreenState.STANDING_ORDER -> NavigationScreen.StandingOrder.route
            ScreenState.FOREIGN_PAYMENT -> NavigationScreen.FpoPayment.route
            ScreenState.IN_APP_VERIFICATION -> NavigationScreen.InAppVerification.route
            ScreenState.OTP -> NavigationScreen.Otp.route
            ScreenState.RAIPAY_ACTIVATION -> NavigationScreen.RaiPayActivation.route
            ScreenState.FIRST_ACTION_LOADING -> NavigationScreen.FirstActionLoading.route
            ScreenState.NEW_TIPS_WIZARD -> NavigationScreen.NewTipsWizard.route
            ScreenState.DASHBOARD -> NavigationScreen.Dashboard.route
            ScreenState.AUTH_CALL -> NavigationScreen.ClientCenterIntro.route
            ScreenState.DORTEVIK_LOGOUT -> NavigationScreen.DortevikLogout.route
        }
    }
}
