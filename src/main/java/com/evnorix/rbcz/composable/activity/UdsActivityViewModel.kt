/*
 * Decides which screen the main activity shows for an incoming Intent, and publishes that choice
 * and a few flags through LiveData for the activity to observe. handleDeeplinkIntent walks a fixed
 * chain of checks (a deep link, widget or recipient actions, QR payment extras, in-app
 * verification, a full QR URL, a pending OTP, RaiPay activation, then session state and the tips
 * wizard) and sets exactly one ScreenState per call. Before it sets that state, it fills shared
 * holders such as PaymentScreenData, DeeplinkScreenData or DashboardScreenData, where the target
 * screen reads its input. Construction configures SdkManager and builds a DeepLinkHandler that
 * reports navigation by writing navigationScreen. Theme, location, job and review calls go to a
 * BaseActivityViewModelDelegateImpl, and assistant objects come from VirtualAssistantHelper.
 * Private helpers at the end rebuild log tags, messages and intent keys at run time from chains of
 * xor steps.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.AuthRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.BaseActivityViewModelDelegateImpl
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.qr.QrPaymentType
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.composable.feature.raipay.RaiPayScreenData
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.feature.virtualassistant.VirtualAssistantHelper
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.PushTokenManager
import com.evnorix.rbcz.utils.RaiPayHelper
import com.evnorix.rbcz.utils.SasHelper
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.qrparser.CzechPayment
import com.evnorix.rbcz.utils.qrparser.QrParserResult
import com.evnorix.rbcz.utils.qrparser.QrPaymentParser
import com.evnorix.rbcz.utils.qrparser.QrSepaPaymentParser
import com.evnorix.rbcz.utils.qrparser.SepaPayment
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects every constructor argument. The last three are plain parameters, not properties, so
 * they can be used only while the object is being built: to create the delegate and the
 * DeepLinkHandler. clientContext, spbRepository and mchApi are exposed to callers, and the other
 * dependencies stay private.
 */
@HiltViewModel
class UdsActivityViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    val clientContext: MchClientContext,
    internal val spbRepository: SpbRepository,
    private val accountsRepository: AccountsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val loansRepository: LoansRepository,
    private val deferredPaymentsRepository: DeferredPaymentsRepository,
    private val bannersRepository: BannersRepository,
    private val rstsRepository: RstsRepository,
    private val investmentsRepository: InvestmentsRepository,
    private val termDepositsRepository: TermDepositsRepository,
    private val authRepository: AuthRepository,
    private val sdkManager: SdkManager,
    private val trtManager: TrtManager,
    private val preferencesProvider: PreferencesProvider,
    val mchApi: MchApi,
    private val virtualAssistantHelper: VirtualAssistantHelper,
    languagePreferencesProvider: LanguagePreferencesProvider,
    jobManager: JobManager,
    deeplinkDataManager: DeeplinkDataManager,
) : ViewModel(), BaseActivityViewModelDelegate {

    /**
     * Built from the application context and the three providers. The four interface overrides
     * near the end, along with the dark-mode and language calls, forward to this object.
     */
    private val baseActivityDelegate = BaseActivityViewModelDelegateImpl(
        context,
        preferencesProvider,
        languagePreferencesProvider,
        jobManager
    )

    /**
     * handleDeeplinkIntent sets exactly one of these on every path through it, and
     * showDortevikLogout sets DORTEVIK_LOGOUT. NOT_INITIALIZED is only the starting value and is
     * never assigned again here.
     */
    enum class ScreenState {
        NOT_INITIALIZED,
        DEEPLINK_LOADING,
        WIDGETS_SETTINGS,
        DOMESTIC_PAYMENT,
        STANDING_ORDER,
        FOREIGN_PAYMENT,
        IN_APP_VERIFICATION,
        OTP,
        RAIPAY_ACTIVATION,
        FIRST_ACTION_LOADING,
        NEW_TIPS_WIZARD,
        DASHBOARD,
        AUTH_CALL,
        DORTEVIK_LOGOUT
    }

    /**
     * Three-valued. It is true or false after a successful account load (non-empty or empty list),
     * and null when the load failed or threw, so null means "unknown" rather than "no accounts".
     */
    val hasAccounts = MutableLiveData<Boolean?>(false)
    /**
     * Set to true only by the auto-logout callback that initDortevik registers, and never set back
     * to false in this class.
     */
    val logoutEvent = MutableLiveData(false)
    val screenState = MutableLiveData(ScreenState.NOT_INITIALIZED)
    /**
     * Written by the DeepLinkHandler callback and reset to null by clearNavigation once the
     * activity has acted on it.
     */
    val navigationScreen = MutableLiveData<NavigationScreen?>()
    /**
     * Exposes the helper's use case object directly, so callers share the helper's instance.
     */
    val updateVoiceServiceUseCase = virtualAssistantHelper.updateVoiceServiceUseCase

    /**
     * The callback writes with setValue, so the handler must call it on the main thread.
     * onDeepLinkClicked meets this because viewModelScope runs on the main dispatcher.
     */
    private val deepLinkHandler = DeepLinkHandler(
        context,
        sessionManager,
        deeplinkDataManager,
        languagePreferencesProvider,
        PageId.EMPTY,
        { screen -> navigationScreen.value = screen }
    )

    /**
     * Property initializers and init blocks run in source order, so logoutEvent and the other
     * fields above already exist when initDortevik registers the auto-logout callback.
     */
    init {
        initDortevik()
    }

    /**
     * Turns the parser's sealed result into a nullable value. Any Failure detail is dropped, and
     * callers see only null.
     */
    private fun parseSepaPayment(spaydString: String): SepaPayment? =
        when (val result = QrSepaPaymentParser.parse(spaydString)) {
            is QrParserResult.Success -> result.value
            is QrParserResult.Failure -> null
        }

    /**
     * Same mapping for the domestic parser. handleDeeplinkIntent tries this parser before the SEPA
     * one.
     */
    private fun parseCzechPayment(spaydString: String): CzechPayment? =
        when (val result = QrPaymentParser.parse(spaydString)) {
            is QrParserResult.Success -> result.value
            is QrParserResult.Failure -> null
        }

    /**
     * Does nothing when getSdkStatus returns null. Otherwise it writes five debug lines under one
     * shared tag, each made of a rebuilt prefix followed by one status field.
     */
    private fun logSdkStatus() {
        sdkManager.getSdkStatus()?.let { sdkStatus ->
            val tag = sdkStatusLogTag()
            DebugLog.debug(tag, sdkSessionIdLogPrefix() + sdkStatus.getCurrentSessionId())
            DebugLog.debug(tag, sdkUserIdLogPrefix() + sdkStatus.getCurrentUserId())
            DebugLog.debug(tag, sdkPositionLogPrefix() + sdkStatus.getCurrentPosition())
            DebugLog.debug(tag, sdkRunningLogPrefix() + sdkStatus.isRunning())
            DebugLog.debug(tag, sdkProcessedRequestsLogPrefix() + sdkStatus.getProcessedRequests())
        }
    }

    /**
     * The SDK is configured only when the system params have Dortevik enabled. A missing params
     * object counts as disabled and stops the SDK.
     */
    private fun initDortevik() {
        if (sessionManager.getSystemParams()?.isDortevikEnabled() == true) {
            // The session id passed to the SDK is the string form of the current id token's id,
            // read when the view model is created.
            sdkManager.setSessionId(clientContext.idToken.id.toString())
            // The registered lambda returns onAutoLogout's result, which is always true.
            sdkManager.setAutoLogoutAction { onAutoLogout() }
            // Logged after the session id and the logout action are set, so the printed status
            // reflects this setup.
            logSdkStatus()
        } else {
            sdkManager.stop()
        }
    }

    /**
     * Uses postValue, which may be called from any thread; the value reaches observers on the main
     * thread. Returns true on every call.
     */
    private fun onAutoLogout(): Boolean {
        DebugLog.debug(autoLogoutLogTag(), autoLogoutLogMessage())
        logoutEvent.postValue(true)
        return true
    }

    /**
     * Returns true when the preferences do not hold the rebuilt key with the rebuilt value. This
     * method never writes that pair, so the wizard keeps being chosen until other code stores it.
     */
    private fun shouldShowNewTipsWizard(): Boolean {
        val mechanismVersionKey = tipsPreferenceKey()
        val hasMechanismVersionKey = preferencesProvider.hasValue(mechanismVersionKey, tipsPreferenceValue())
        if (!hasMechanismVersionKey) {
            DebugLog.debug(tipsWizardLogTag(), tipsWizardLogMessage())
            return true
        }
        return false
    }

    fun updateVoiceDependencies() {
        // Runs in viewModelScope, so the update is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            virtualAssistantHelper.updateVoiceDependencies()
        }
    }

    fun getVoiceDependencies(): VoiceDependencies {
        // Builds a new dependencies object on every call; nothing is cached here.
        return virtualAssistantHelper.createVoiceDependencies()
    }

    /**
     * Reads the session state and the four intent classifications once at the start, so every
     * branch below tests the same snapshot.
     */
    fun handleDeeplinkIntent(intent: Intent) {
        val sessionState = sessionManager.getSessionState()
        val isFullMatch = DeeplinkUtil.isFullMatch(intent)
        val isActionPair = DeeplinkUtil.isActionPair(intent)
        val isDeeplink = DeeplinkUtil.isDeeplink(intent)
        // Every branch logs under this tag. The seed expression is evaluated first, and
        // deeplinkLogTagChars derives all its characters from that seed.
        val tag = String(deeplinkLogTagChars(58740216 - -339007640 + 22)).intern()

        // The deep-link branch runs only for a deep link that is not also an extra match, a full
        // match or an action pair. Every other intent falls into the else chain, where the first
        // matching test wins.
        if (isDeeplink && !DeeplinkUtil.isExtraMatch(intent) && !isFullMatch && !isActionPair) {
            DebugLog.error(tag, String(deepLinkBranchLogChars(2054362590 - 1564631084 + 77)).intern())
            // Deeplink branch
            val deepLink = DeeplinkUtil.toDeepLink(intent)
            // The client is selected from the deep link first; the repositories are then attached
            // together with that same clientContext.
            clientContext.selectClient(deepLink.getClientId())
            sessionManager.attachRepositories(
                accountsRepository,
                debitCardsRepository,
                creditCardsRepository,
                loansRepository,
                deferredPaymentsRepository,
                bannersRepository,
                clientContext,
                rstsRepository,
                investmentsRepository,
                termDepositsRepository,
            )
            // After DEEPLINK_LOADING is set, the deep-link URI is tracked against
            // PageId.APP_LOGIN.
            screenState.value = ScreenState.DEEPLINK_LOADING
            trtManager.trackDeepLink(DeeplinkUtil.getDeeplinkUri(intent), sessionManager, PageId.APP_LOGIN)
        } else {
            // Order sets priority. For example, an intent that matches action four and also
            // carries a QR extra goes to WIDGETS_SETTINGS, and its QR extra is never read.
            if (DeeplinkUtil.isActionFour(intent)) {
                DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
                screenState.value = ScreenState.WIDGETS_SETTINGS
            } else if (DeeplinkUtil.isActionThree(intent)) {
                // A missing extra becomes an empty string. If it matches no saved recipient, or
                // getRecipients returns null, PaymentScreenData is left as it was, but
                // DOMESTIC_PAYMENT is still chosen.
                val recipientId = intent.getStringExtra(
                    String(recipientExtraKeyChars(113 - 458514146 xor 0xed01a671.toInt())).intern()
                ) ?: ""
                preferencesProvider.getRecipients()?.let { recipients ->
                    recipients.firstOrNull { it.recipientId == recipientId }?.let {
                        // Reset first so no field from an earlier payment survives. Then the
                        // matched recipient is applied, and the dashboard route is recorded as the
                        // current route.
                        PaymentScreenData.resetState()
                        PaymentScreenData.applyRecipient(it)
                        PaymentScreenData.updateCurrentRoute(NavigationScreen.Dashboard.route)
                    }
                }
                screenState.value = ScreenState.DOMESTIC_PAYMENT
            } else if (DeeplinkUtil.isActionOne(intent)) {
                DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
                screenState.value = ScreenState.AUTH_CALL
            } else if (DeeplinkUtil.hasDeeplinkKey(intent)) {
                // Extras only branch - QR Spayd
                val deeplinkKey = qrPaymentExtraKey()
                // The extra is read once and then removed, so a later call with this same Intent
                // object no longer matches on it and drops through to the next checks.
                val deeplinkExtra = intent.getStringExtra(deeplinkKey)
                intent.removeExtra(deeplinkKey)
                // hasDeeplinkKey matched, but no String value came back for the key; the dashboard
                // opens with QrCodeNotFound.
                if (deeplinkExtra == null) {
                    DashboardScreenData.updateQrScanningError(QrScanningError.QrCodeNotFound)
                    screenState.value = ScreenState.DASHBOARD
                } else {
                    // The domestic format is tried first, and SEPA only when that fails. When both
                    // fail, the dashboard opens with SpaydNotValid.
                    val czechPayment = parseCzechPayment(deeplinkExtra)
                    if (czechPayment == null) {
                        val sepaPayment = parseSepaPayment(deeplinkExtra)
                        if (sepaPayment == null) {
                            DashboardScreenData.updateQrScanningError(QrScanningError.SpaydNotValid)
                            screenState.value = ScreenState.DASHBOARD
                        } else {
                            // SEPA data always leads to FOREIGN_PAYMENT, with the dashboard as the
                            // route to return to.
                            PaymentScreenData.resetState()
                            PaymentScreenData.applySepaPayment(sepaPayment)
                            DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
                            screenState.value = ScreenState.FOREIGN_PAYMENT
                        }
                    } else {
                        PaymentScreenData.resetState()
                        // hasFrequency decides two things together: with a frequency, the type is
                        // StandingOrder and the state STANDING_ORDER; without one, the type is
                        // Domestic and the state DOMESTIC_PAYMENT.
                        PaymentScreenData.applyCzechPayment(czechPayment, if (czechPayment.hasFrequency()) QrPaymentType.StandingOrder else QrPaymentType.Domestic)
                        DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
                        screenState.value = if (czechPayment.hasFrequency()) ScreenState.STANDING_ORDER else ScreenState.DOMESTIC_PAYMENT
                    }
                }
            } else if (isActionPair) {
                DebugLog.debug(tag, String(actionPairLogChars(2044236020 - 75315376 - 107)).intern())
                // The deep-link extra is handed to the verification screen as its payload before
                // the state switches.
                InAppVerificationScreenData.updatePayload(DeeplinkUtil.getDeeplinkExtra(intent))
                screenState.value = ScreenState.IN_APP_VERIFICATION
            } else if (isFullMatch) {
                // Full URL parsed branch - QR Spayd
                val deeplinkUri = DeeplinkUtil.getDeeplinkUri(intent)
                // A missing query parameter becomes an empty string and is still parsed. Unlike
                // the extras branch, only the domestic parser is tried here.
                val deeplinkExtra = deeplinkUri.getQueryParameter(
                    String(paymentQueryParameterChars((0x71c270a2 xor 0x42edb080) + 66)).intern()
                ) ?: ""
                val czechPayment = parseCzechPayment(deeplinkExtra)
                if (czechPayment == null) {
                    DashboardScreenData.updateQrScanningError(QrScanningError.SpaydNotValid)
                    screenState.value = ScreenState.DASHBOARD
                } else {
                    PaymentScreenData.resetState()
                    // When the specific symbol equals the rebuilt constant, the payment is applied
                    // only if its date is today. Otherwise only SpaydExpired is stored, yet
                    // DOMESTIC_PAYMENT is still chosen, so the payment screen opens showing the
                    // error.
                    if (czechPayment.specificSymbol == String(expiringSpecificSymbolChars(21440809 + 580865459 - 54)).intern()) {
                        if (DateUtils.isToday(czechPayment.date))
                            PaymentScreenData.applyCzechPayment(czechPayment)
                        else
                            PaymentScreenData.qrScanningError = QrScanningError.SpaydExpired
                    } else {
                        PaymentScreenData.applyCzechPayment(czechPayment)
                    }
                    DeeplinkScreenData.navigationScreen = NavigationScreen.Dashboard
                    screenState.value = ScreenState.DOMESTIC_PAYMENT
                }
            } else if (sessionManager.getOtpData() != null) {
                DebugLog.error(tag, String(otpLogChars((0x1ea9ca63 xor 0x7fbc9d44) - 50)).intern())
                screenState.value = ScreenState.OTP
            } else if (RaiPayHelper.isRaiPayAction(intent)) {
                DebugLog.error(tag, String(raiPayLogChars((0x7a9d1002 xor 0x9f5322f) - 50)).intern())
                // The activation is parsed before its extras are cleared, so handling the same
                // Intent again does not start a second activation.
                RaiPayScreenData.activation = RaiPayHelper.parseActivation(intent)
                RaiPayHelper.clearActivationExtras(intent)
                screenState.value = ScreenState.RAIPAY_ACTIVATION
            } else if (sessionState == 0) {
                screenState.value = ScreenState.FIRST_ACTION_LOADING
            } else if (shouldShowNewTipsWizard()) {
                DebugLog.error(tag, String(tipsWizardBranchLogChars(67 - 449270027 xor 0xa8be2c70.toInt())).intern())
                screenState.value = ScreenState.NEW_TIPS_WIZARD
            } else {
                if (sessionState == 1) {
                    DebugLog.error(tag, String(dashboardUpdateLogChars(126 - 1785569361 xor 0xb4fc9762.toInt())).intern())
                    // The update flag is set only when the certificate check passes; the dashboard
                    // is chosen either way.
                    if (sessionManager.isCertificateValid())
                        DashboardScreenData.markUpdatePending()
                    screenState.value = ScreenState.DASHBOARD
                } else if (sessionState == 4) {
                    DebugLog.error(tag, String(dashboardNavigationLogChars((0x4460914f xor 0x378955f8) - 84)).intern())
                    // The same pattern as the sessionState 1 branch, but it marks a pending
                    // navigation instead of a pending update.
                    if (sessionManager.isCertificateValid())
                        DashboardScreenData.markNavigationPending()
                    screenState.value = ScreenState.DASHBOARD
                } else {
                    DebugLog.error(tag, String(dashboardDefaultLogChars((0x65802118 xor 0x75e02f3a) + 95)).intern())
                    sessionManager.isCertificateValid()
                    screenState.value = ScreenState.DASHBOARD
                }
            }
        }
        // Runs after every branch, including DEEPLINK_LOADING. It only launches a coroutine, so
        // hasAccounts changes later, not before this method returns.
        refreshHasAccounts()
    }

    fun logout() {
        viewModelScope.launch {
            // The local logged-in flag is cleared in the same coroutine, after the logout request
            // returns. If the scope is cancelled first, that step does not run.
            repositoryRequest { authRepository.logout(PageId.APP_LOGOUT) }
            sessionManager.setLoggedIn(false)
        }
    }

    fun showDortevikLogout() {
        // Sets the state with setValue, so this must be called on the main thread, as LiveData
        // requires.
        DebugLog.debug(dortevikLogoutLogTag(), dortevikLogoutLogMessage())
        screenState.value = ScreenState.DORTEVIK_LOGOUT
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Only the dark-mode setting is derived from the new configuration.
        baseActivityDelegate.updateDarkModeFromConfiguration(newConfig)
    }

    fun onDeepLinkClicked(deepLink: String) {
        // The string is parsed with Uri.parse. The handler's result reaches the activity through
        // the navigationScreen callback, not through a return value.
        DebugLog.info(deepLinkClickLogPrefix() + deepLink)
        viewModelScope.launch {
            deepLinkHandler.navigateFromExternalDeepLink(Uri.parse(deepLink))
        }
    }

    fun refreshHasAccounts() {
        viewModelScope.launch {
            // Any exception from the load becomes null. Examples: a successful result with two
            // accounts gives true, a successful empty list gives false, and a failed result or an
            // exception gives null.
            val accounts = runCatching { accountsRepository.loadBankAccounts(clientContext.clientId2, false, PageId.APP_DASHBOARD) }.getOrNull()
            hasAccounts.value = accounts?.takeIf { it.isSuccess }?.data?.isNotEmpty()
        }
    }

    fun refreshPushToken() {
        // Does nothing when the token is null. A token is always stored locally, but it is
        // uploaded only when a session token exists. The upload is launched without waiting, so
        // setPushToken runs before it completes. A null device id is sent as an empty string.
        PushTokenManager(context, viewModelScope)
            .getPushToken { _token ->
                _token?.let { token ->
                    sessionManager.getSessionToken()?.let { sessionToken ->
                        viewModelScope.launch {
                            spbRepository.putPushToken(sessionManager.getDeviceId().orEmpty(), clientContext.clientId2, token, PageId.APP_LOGIN)
                        }
                    }
                    sessionManager.setPushToken(token)
                }
            }
    }

    fun syncSasClientId() {
        // Both paths use the same client party id. Production builds identify it to SasHelper, and
        // other builds store it as a test override.
        if (SPBApplication.isProductionEnvironment())
            SasHelper.identify(clientContext.getClientPartyId2())
        else
            preferencesProvider.setTestOverride(clientContext.getClientPartyId2())
    }

    /**
     * These four overrides fulfil BaseActivityViewModelDelegate by forwarding to the shared
     * delegate instance.
     */
    override fun onLocationChanged(lng: LatLng) = baseActivityDelegate.onLocationChanged(lng)
    override fun getJobManager(): JobManager = baseActivityDelegate.getJobManager()
    override fun getDarkTheme(): DarkTheme = baseActivityDelegate.getDarkTheme()
    override fun getInAppReviewManager(): InAppReviewManager = baseActivityDelegate.getInAppReviewManager()

    fun clearNavigation() {
        // Call this once the activity has acted on a navigation target, so the same target is not
        // handled again.
        navigationScreen.value = null
    }

    fun getConversationOrchestratorDependencies(): ConversationOrchestratorDependencies {
        // Creates a new set of orchestrator dependencies on each call; virtualAssistantSessionData
        // goes through this.
        return virtualAssistantHelper.createOrchestratorDependencies()
    }

    fun getConversation(): Conversation {
        // Creates a new conversation object on each call; virtualAssistantChatHistory goes through
        // this.
        return virtualAssistantHelper.createConversation()
    }

    /**
     * True once the client has sent the assistant a message on this phone; the chat then skips
     * its first-visit status line.
     */
    fun isVirtualAssistantOnboarded(): Boolean =
        context.getSharedPreferences(VIRTUAL_ASSISTANT_PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(VIRTUAL_ASSISTANT_ONBOARDED, false)

    /** The assistant's bot session: built anew, with the id token that is current now. */
    fun virtualAssistantSessionData(): ConversationOrchestratorDependencies = getConversationOrchestratorDependencies()

    /** The conversation the assistant opens (the client's segment, language and party id). */
    fun virtualAssistantChatHistory(): Conversation = getConversation()

    /** Called for every message the client sends the assistant: remembers that it was used. */
    fun sendVirtualAssistantMessage(message: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so isVirtualAssistantOnboarded sees true straight after this call.
        context.getSharedPreferences(VIRTUAL_ASSISTANT_PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean(VIRTUAL_ASSISTANT_ONBOARDED, true).apply()
    }

    @Composable
    fun hasAccountsState(): State<Boolean> = baseActivityDelegate.observeDarkModeState()

    /**
     * Returns the language preferences provider held by the delegate, not a separate instance.
     */
    fun getLanguagePreferencesProvider() = baseActivityDelegate.getLanguagePreferences()
}

// Applies an xor mask to a character while rebuilding the encoded strings below.
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

private fun sdkSessionIdLogPrefix(): String {
    val cs = CharArray(28)
    cs[26] = (0x574b xor 0x5771).toChar()
    cs[1] = cs[26] xor 0x4f
    cs[12] = cs[1] xor 0x1c
    cs[4] = cs[12] xor 0xc
    cs[9] = cs[12] xor 0xc
    cs[20] = cs[1] xor 1
    cs[7] = cs[20] xor 0x54
    cs[24] = cs[4] xor 0
    cs[15] = cs[4] xor 0x45
    cs[6] = cs[24] xor 0x11
    cs[10] = cs[9] xor 0x16
    cs[0] = cs[4] xor 0x26
    cs[25] = cs[9] xor 0x17
    cs[14] = cs[4] xor 0xb
    cs[27] = cs[4] xor 0x45
    cs[22] = cs[14] xor 8
    cs[8] = cs[26] xor 0x49
    cs[13] = cs[14] xor 1
    cs[23] = cs[20] xor 0x1d
    cs[3] = cs[9] xor 0x17
    cs[16] = cs[14] xor 7
    cs[5] = cs[16] xor 7
    cs[17] = cs[23] xor 0xd
    cs[21] = cs[15] xor 0x49
    cs[19] = cs[20] xor 0x1a
    cs[11] = cs[3] xor 1
    cs[2] = cs[11] xor 1
    cs[18] = cs[5] xor 0xb
    return String(cs).intern()
}

/**
 * 15-character tag shared by all five logSdkStatus lines. It is seeded at cs[5] and follows the
 * same rule: each slot derives from one set earlier.
 */
private fun sdkStatusLogTag(): String {
    val cs = CharArray(15)
    cs[5] = (0x10ea xor 0x10a5).toChar()
    cs[3] = cs[5] xor 0xa
    cs[8] = cs[3] xor 0x1a
    cs[4] = cs[3] xor 9
    cs[14] = cs[4] xor 0x1f
    cs[7] = cs[8] xor 0x14
    cs[0] = cs[14] xor 1
    cs[9] = cs[8] xor 0xc
    cs[2] = cs[9] xor 5
    cs[1] = cs[3] xor 0
    cs[10] = cs[5] xor 0x1b
    cs[6] = cs[14] xor 0x10
    cs[13] = cs[9] xor 6
    cs[11] = cs[7] xor 0xa
    cs[12] = cs[0] xor 6
    return String(cs).intern()
}

/**
 * 25 characters seeded at cs[8]. A step that xors with 0 copies a slot unchanged.
 */
private fun sdkUserIdLogPrefix(): String {
    val cs = CharArray(25)
    cs[8] = (0x559 xor 0x52c).toChar()
    cs[4] = cs[8] xor 0x10
    cs[1] = cs[4] xor 0x10
    cs[19] = cs[8] xor 0x13
    cs[7] = cs[8] xor 0x55
    cs[11] = cs[4] xor 0x17
    cs[15] = cs[4] xor 0
    cs[18] = cs[8] xor 0x1c
    cs[14] = cs[19] xor 2
    cs[16] = cs[14] xor 0xa
    cs[0] = cs[7] xor 0x63
    cs[17] = cs[1] xor 1
    cs[20] = cs[1] xor 0x1c
    cs[9] = cs[14] xor 0x17
    cs[13] = cs[15] xor 0xc
    cs[3] = cs[15] xor 0x17
    cs[21] = cs[4] xor 0
    cs[12] = cs[11] xor 0x52
    cs[10] = cs[17] xor 0x11
    cs[6] = cs[8] xor 1
    cs[23] = cs[10] xor 0x5f
    cs[2] = cs[14] xor 0x16
    cs[5] = cs[23] xor 0x54
    cs[24] = cs[5] xor 0x4e
    cs[22] = cs[0] xor 0x31
    return String(cs).intern()
}

/**
 * 14 characters seeded at cs[12]. cs[2] and cs[3] come from the same step, so they are equal.
 */
private fun sdkPositionLogPrefix(): String {
    val cs = CharArray(14)
    cs[12] = (0x39ab xor 0x3991).toChar()
    cs[2] = cs[12] xor 0x48
    cs[3] = cs[12] xor 0x48
    cs[10] = cs[12] xor 0x5f
    cs[4] = cs[3] xor 0x17
    cs[1] = cs[2] xor 7
    cs[11] = cs[10] xor 0x12
    cs[13] = cs[12] xor 0x1a
    cs[0] = cs[13] xor 0x63
    cs[6] = cs[2] xor 6
    cs[7] = cs[12] xor 0x1a
    cs[8] = cs[13] xor 0x56
    cs[5] = cs[11] xor 0x19
    cs[9] = cs[13] xor 0x49
    return String(cs).intern()
}

/**
 * The seed xors two sign-extended Int constants; their high bits cancel, and toChar keeps only the
 * low 16 bits of the result.
 */
private fun sdkRunningLogPrefix(): String {
    val cs = CharArray(20)
    cs[19] = (0xfffff506.toInt() xor 0xfffff526.toInt()).toChar()
    cs[11] = cs[19] xor 0x52
    cs[0] = cs[11] xor 0x26
    cs[1] = cs[19] xor 0x48
    cs[4] = cs[0] xor 7
    cs[9] = cs[0] xor 0x27
    cs[18] = cs[4] xor 0x69
    cs[12] = cs[19] xor 0x55
    cs[7] = cs[1] xor 0x48
    cs[6] = cs[4] xor 0x18
    cs[17] = cs[18] xor 0x5d
    cs[14] = cs[12] xor 0x1b
    cs[13] = cs[17] xor 9
    cs[5] = cs[1] xor 0x2c
    cs[3] = cs[14] xor 0x4e
    cs[16] = cs[19] xor 0x4e
    cs[10] = cs[9] xor 0x53
    cs[15] = cs[16] xor 7
    cs[2] = cs[13] xor 0xb
    cs[8] = cs[2] xor 0xc
    return String(cs).intern()
}

/**
 * The longest chain here, with 46 slots all derived from cs[0]. Several slots copy or repeat
 * others, so changing one early slot shifts many later ones.
 */
private fun sdkProcessedRequestsLogPrefix(): String {
    val cs = CharArray(46)
    cs[0] = (0xffffb902.toInt() xor 0xffffb94c.toInt()).toChar()
    cs[35] = cs[0] xor 0x37
    cs[14] = cs[0] xor 0x6e
    cs[4] = cs[14] xor 0x45
    cs[3] = cs[0] xor 0x2c
    cs[13] = cs[4] xor 0x35
    cs[28] = cs[3] xor 0xd
    cs[36] = cs[0] xor 0x6e
    cs[23] = cs[13] xor 0x70
    cs[38] = cs[23] xor 0x48
    cs[33] = cs[23] xor 0
    cs[16] = cs[23] xor 0x45
    cs[44] = cs[36] xor 0x1a
    cs[26] = cs[23] xor 0x52
    cs[20] = cs[23] xor 0x53
    cs[25] = cs[23] xor 0x45
    cs[34] = cs[4] xor 7
    cs[11] = cs[44] xor 0x6e
    cs[8] = cs[28] xor 9
    cs[40] = cs[3] xor 0x42
    cs[21] = cs[25] xor 0x11
    cs[17] = cs[44] xor 0x4b
    cs[12] = cs[4] xor 0x31
    cs[42] = cs[0] xor 0xa
    cs[10] = cs[28] xor 0x27
    cs[41] = cs[17] xor 0x22
    cs[1] = cs[33] xor 0x55
    cs[22] = cs[28] xor 0x1c
    cs[2] = cs[36] xor 0x4d
    cs[32] = cs[4] xor 1
    cs[29] = cs[38] xor 0x1a
    cs[19] = cs[32] xor 1
    cs[27] = cs[3] xor 4
    cs[24] = cs[11] xor 0x24
    cs[18] = cs[27] xor 0x13
    cs[6] = cs[25] xor 0x45
    cs[15] = cs[14] xor 0x52
    cs[43] = cs[8] xor 0x2d
    cs[30] = cs[28] xor 2
    cs[39] = cs[43] xor 0x2e
    cs[31] = cs[43] xor 0x2e
    cs[37] = cs[13] xor 0x24
    cs[5] = cs[3] xor 0x10
    cs[7] = cs[43] xor 0x24
    cs[9] = cs[10] xor 0x68
    cs[45] = cs[6] xor 0
    return String(cs).intern()
}

/**
 * 8-character tag for the auto-logout debug line, seeded at cs[1].
 */
private fun autoLogoutLogTag(): String {
    val cs = CharArray(8)
    cs[1] = (0xfffff8a1.toInt() xor 0xfffff8e4.toInt()).toChar()
    cs[2] = cs[1] xor 0x13
    cs[4] = cs[2] xor 0x1a
    cs[6] = cs[4] xor 0xf
    cs[7] = cs[2] xor 0x1d
    cs[5] = cs[4] xor 3
    cs[3] = cs[1] xor 0
    cs[0] = cs[7] xor 0x19
    return String(cs).intern()
}

/**
 * 18-character message for the auto-logout line, seeded at cs[17]; logged together with the tag
 * above.
 */
private fun autoLogoutLogMessage(): String {
    val cs = CharArray(18)
    cs[17] = (0x7234 xor 0x725a).toChar()
    cs[13] = cs[17] xor 0xd
    cs[1] = cs[17] xor 0x1b
    cs[3] = cs[1] xor 0x1a
    cs[5] = cs[3] xor 3
    cs[9] = cs[13] xor 0x16
    cs[7] = cs[5] xor 0xb
    cs[16] = cs[7] xor 8
    cs[12] = cs[3] xor 0xe
    cs[0] = cs[3] xor 0x2e
    cs[6] = cs[7] xor 8
    cs[8] = cs[7] xor 8
    cs[10] = cs[16] xor 0x1b
    cs[15] = cs[10] xor 0x1d
    cs[14] = cs[13] xor 0x17
    cs[2] = cs[12] xor 0x15
    cs[4] = cs[15] xor 0x49
    cs[11] = cs[6] xor 0x4f
    return String(cs).intern()
}

/**
 * The preference key that shouldShowNewTipsWizard checks. It is 6 characters seeded at cs[2].
 */
private fun tipsPreferenceKey(): String {
    val cs = CharArray(6)
    cs[2] = (0x4d13 xor 0x4d72).toChar()
    cs[0] = cs[2] xor 0x15
    cs[1] = cs[2] xor 4
    cs[4] = cs[0] xor 0x11
    cs[3] = cs[4] xor 0x16
    cs[5] = cs[1] xor 0x17
    return String(cs).intern()
}

/**
 * The value that must be stored under that key for the wizard to be skipped. It is 8 characters
 * seeded at cs[7].
 */
private fun tipsPreferenceValue(): String {
    val cs = CharArray(8)
    cs[7] = (0xffffd2a9.toInt() xor 0xffffd2e5.toInt()).toChar()
    cs[1] = cs[7] xor 0x79
    cs[2] = cs[7] xor 0x7c
    cs[3] = cs[2] xor 5
    cs[4] = cs[2] xor 0x1d
    cs[5] = cs[3] xor 0x67
    cs[6] = cs[4] xor 0x68
    cs[0] = cs[1] xor 7
    return String(cs).intern()
}

/**
 * 11-character tag for the wizard debug line, seeded at cs[5].
 */
private fun tipsWizardLogTag(): String {
    val cs = CharArray(11)
    cs[5] = (0x2b05 xor 0x2b71).toChar()
    cs[10] = cs[5] xor 0xd
    cs[8] = cs[10] xor 0x10
    cs[4] = cs[10] xor 0x1a
    cs[6] = cs[4] xor 0xa
    cs[3] = cs[10] xor 0x38
    cs[9] = cs[6] xor 0x1d
    cs[7] = cs[8] xor 0x1f
    cs[0] = cs[8] xor 0x3c
    cs[2] = cs[5] xor 7
    cs[1] = cs[7] xor 0x12
    return String(cs).intern()
}

/**
 * 16-character message logged when the wizard is chosen, seeded at cs[15].
 */
private fun tipsWizardLogMessage(): String {
    val cs = CharArray(16)
    cs[15] = (0xffff8754.toInt() xor 0xffff8731.toInt()).toChar()
    cs[5] = cs[15] xor 0
    cs[7] = cs[15] xor 0x16
    cs[0] = cs[7] xor 0
    cs[9] = cs[7] xor 1
    cs[2] = cs[9] xor 0x1d
    cs[12] = cs[0] xor 7
    cs[6] = cs[0] xor 0x12
    cs[1] = cs[0] xor 0x1b
    cs[13] = cs[9] xor 0
    cs[14] = cs[15] xor 0x10
    cs[4] = cs[5] xor 0x31
    cs[8] = cs[12] xor 0x11
    cs[10] = cs[2] xor 0x43
    cs[11] = cs[8] xor 0x45
    cs[3] = cs[5] xor 0x12
    return String(cs).intern()
}

/**
 * 8-character tag for showDortevikLogout, seeded at cs[7].
 */
private fun dortevikLogoutLogTag(): String {
    val cs = CharArray(8)
    cs[7] = (0xffff9fba.toInt() xor 0xffff9ff1.toInt()).toChar()
    cs[6] = cs[7] xor 8
    cs[3] = cs[7] xor 0xe
    cs[4] = cs[6] xor 0xf
    cs[5] = cs[6] xor 0xc
    cs[0] = cs[6] xor 0x11
    cs[2] = cs[5] xor 0x19
    cs[1] = cs[4] xor 9
    return String(cs).intern()
}

/**
 * 34-character message for showDortevikLogout. Several slots copy cs[20] through xor 0.
 */
private fun dortevikLogoutLogMessage(): String {
    val cs = CharArray(34)
    cs[20] = (0xffffddf8.toInt() xor 0xffffddd8.toInt()).toChar()
    cs[1] = cs[20] xor 0x41
    cs[13] = cs[1] xor 4
    cs[18] = cs[1] xor 2
    cs[8] = cs[20] xor 0
    cs[11] = cs[8] xor 0
    cs[0] = cs[13] xor 0x2b
    cs[12] = cs[0] xor 0x1c
    cs[17] = cs[1] xor 0xe
    cs[9] = cs[13] xor 0x11
    cs[29] = cs[11] xor 0x43
    cs[28] = cs[0] xor 0x3d
    cs[27] = cs[28] xor 0x53
    cs[16] = cs[8] xor 0x4c
    cs[3] = cs[20] xor 0x49
    cs[5] = cs[3] xor 8
    cs[2] = cs[5] xor 0x17
    cs[6] = cs[20] xor 0x54
    cs[32] = cs[2] xor 0x13
    cs[10] = cs[27] xor 0x4f
    cs[23] = cs[5] xor 6
    cs[21] = cs[6] xor 0x18
    cs[4] = cs[21] xor 0xb
    cs[14] = cs[9] xor 2
    cs[22] = cs[9] xor 0x1b
    cs[25] = cs[21] xor 0x19
    cs[15] = cs[14] xor 0x13
    cs[19] = cs[3] xor 2
    cs[33] = cs[2] xor 0x18
    cs[7] = cs[10] xor 0xa
    cs[30] = cs[17] xor 0x1d
    cs[31] = cs[5] xor 4
    cs[26] = cs[19] xor 0x1f
    cs[24] = cs[5] xor 0xe
    return String(cs).intern()
}

/**
 * 18-character prefix placed before the clicked deep-link text in onDeepLinkClicked.
 */
private fun deepLinkClickLogPrefix(): String {
    val cs = CharArray(18)
    cs[1] = (0x59d4 xor 0x59b1).toChar()
    cs[11] = cs[1] xor 0xc
    cs[12] = cs[11] xor 0xa
    cs[13] = cs[1] xor 0xe
    cs[6] = cs[13] xor 5
    cs[9] = cs[6] xor 0xd
    cs[16] = cs[1] xor 0x5f
    cs[5] = cs[1] xor 0xc
    cs[10] = cs[11] xor 5
    cs[2] = cs[13] xor 0xe
    cs[15] = cs[12] xor 7
    cs[3] = cs[6] xor 0x1e
    cs[4] = cs[6] xor 0x22
    cs[17] = cs[10] xor 0x4c
    cs[0] = cs[2] xor 0x21
    cs[7] = cs[5] xor 2
    cs[14] = cs[5] xor 0xc
    cs[8] = cs[16] xor 0x1a
    return String(cs).intern()
}

/**
 * Unlike the helpers above, this one takes its seed from the caller and returns the raw array; the
 * caller wraps it in String(...).intern(). The first slot is the seed xored with a constant and
 * truncated to a Char.
 */
private fun deeplinkLogTagChars(seed: Int): CharArray {
    val cs = CharArray(16)
    cs[5] = (0x26ea xor seed).toChar()
    cs[8] = cs[5] xor 0x25
    cs[2] = cs[8] xor 0x1d
    cs[7] = cs[8] xor 0xe
    cs[9] = cs[2] xor 0x1a
    cs[12] = cs[2] xor 0
    cs[0] = cs[12] xor 0x35
    cs[14] = cs[12] xor 0x1b
    cs[13] = cs[12] xor 0x1d
    cs[10] = cs[5] xor 0xd
    cs[4] = cs[7] xor 0x15
    cs[1] = cs[10] xor 0x27
    cs[11] = cs[9] xor 0xd
    cs[6] = cs[7] xor 8
    cs[15] = cs[6] xor 1
    cs[3] = cs[9] xor 0xb
    return cs
}

/**
 * Used once, in the deep-link branch. The caller's seed is evaluated with plain Int arithmetic
 * before this runs.
 */
private fun deepLinkBranchLogChars(seed: Int): CharArray {
    val cs = CharArray(11)
    cs[8] = (0xffffb596.toInt() xor seed).toChar()
    cs[5] = cs[8] xor 0xc
    cs[2] = cs[8] xor 0x1a
    cs[1] = cs[2] xor 0x12
    cs[7] = cs[1] xor 0xd
    cs[4] = cs[2] xor 0x16
    cs[6] = cs[4] xor 0x15
    cs[3] = cs[1] xor 0x25
    cs[10] = cs[3] xor 0x2f
    cs[0] = cs[10] xor 3
    cs[9] = cs[2] xor 0x1d
    return cs
}

/**
 * Builds the intent extra key for the recipient id. At its call site, the infix xor binds more
 * loosely than the subtraction, so the seed is (113 - 458514146) xor the constant.
 */
private fun recipientExtraKeyChars(seed: Int): CharArray {
    val cs = CharArray(12)
    cs[2] = (0x7bd xor seed).toChar()
    cs[8] = cs[2] xor 0x17
    cs[1] = cs[8] xor 0x11
    cs[3] = cs[1] xor 0xc
    cs[6] = cs[2] xor 6
    cs[5] = cs[1] xor 0xc
    cs[0] = cs[2] xor 0x11
    cs[7] = cs[3] xor 7
    cs[9] = cs[8] xor 0xb
    cs[11] = cs[3] xor 0xd
    cs[10] = cs[1] xor 0xc
    cs[4] = cs[0] xor 2
    return cs
}

/** The extra that hands a payment QR text to the app (DeeplinkUtil looks for it too). */
fun qrPaymentExtraKey(): String = String(qrExtraKeyChars((0x24ae5a63 xor 0x7de15248) + 32)).intern()

/**
 * Rebuilds the extra key that qrPaymentExtraKey returns. That function is public, so any change to
 * this chain changes the key that every user of it reads.
 */
private fun qrExtraKeyChars(seed: Int): CharArray {
    val cs = CharArray(23)
    cs[5] = (0x81f xor seed).toChar()
    cs[17] = cs[5] xor 0xb
    cs[13] = cs[17] xor 0x12
    cs[19] = cs[17] xor 0xf
    cs[0] = cs[19] xor 0x19
    cs[4] = cs[19] xor 0x1e
    cs[8] = cs[4] xor 0x1c
    cs[7] = cs[13] xor 0x1c
    cs[11] = cs[0] xor 8
    cs[16] = cs[4] xor 0x1a
    cs[6] = cs[7] xor 0xe
    cs[9] = cs[0] xor 0x16
    cs[21] = cs[13] xor 0x14
    cs[2] = cs[8] xor 6
    cs[18] = cs[19] xor 3
    cs[1] = cs[17] xor 0x11
    cs[10] = cs[11] xor 0x11
    cs[14] = cs[11] xor 4
    cs[12] = cs[13] xor 0x14
    cs[22] = cs[5] xor 0x10
    cs[15] = cs[22] xor 0xa
    cs[3] = cs[21] xor 0x1c
    cs[20] = cs[7] xor 0x10
    return cs
}

/**
 * Log text for the action-pair branch, 19 characters seeded at cs[2].
 */
private fun actionPairLogChars(seed: Int): CharArray {
    val cs = CharArray(19)
    cs[2] = (0x57f4 xor seed).toChar()
    cs[4] = cs[2] xor 0x5d
    cs[17] = cs[4] xor 0x1f
    cs[13] = cs[17] xor 0xc
    cs[14] = cs[4] xor 0x11
    cs[12] = cs[4] xor 0x19
    cs[18] = cs[2] xor 0x43
    cs[9] = cs[13] xor 0x11
    cs[6] = cs[14] xor 0x41
    cs[16] = cs[9] xor 0x1b
    cs[8] = cs[17] xor 0xa
    cs[5] = cs[17] xor 0x1f
    cs[3] = cs[16] xor 8
    cs[0] = cs[17] xor 0x26
    cs[7] = cs[5] xor 6
    cs[10] = cs[4] xor 0x19
    cs[11] = cs[10] xor 0xf
    cs[15] = cs[11] xor 0x12
    cs[1] = cs[16] xor 7
    return cs
}

/**
 * Builds the 5-character query parameter name read from the full-match URI; all slots derive from
 * cs[1].
 */
private fun paymentQueryParameterChars(seed: Int): CharArray {
    val cs = CharArray(5)
    cs[1] = (0xffffc014.toInt() xor seed).toChar()
    cs[4] = cs[1] xor 0x14
    cs[0] = cs[1] xor 3
    cs[3] = cs[1] xor 9
    cs[2] = cs[3] xor 0x18
    return cs
}

/**
 * Builds the 3-character value compared with the payment's specific symbol to decide whether the
 * date check applies.
 */
private fun expiringSpecificSymbolChars(seed: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0x76e4 xor seed).toChar()
    cs[0] = cs[1] xor 0x10
    cs[2] = cs[0] xor 1
    return cs
}

/**
 * 3-character log text for the OTP branch, seeded at cs[1].
 */
private fun otpLogChars(seed: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0x56a1 xor seed).toChar()
    cs[2] = cs[1] xor 4
    cs[0] = cs[1] xor 0x1b
    return cs
}

/**
 * 17-character log text for the RaiPay branch, seeded at cs[6].
 */
private fun raiPayLogChars(seed: Int): CharArray {
    val cs = CharArray(17)
    cs[6] = (0x21db xor seed).toChar()
    cs[9] = cs[6] xor 0x54
    cs[5] = cs[6] xor 0x59
    cs[2] = cs[5] xor 0x10
    cs[13] = cs[2] xor 0x1d
    cs[0] = cs[13] xor 0x26
    cs[4] = cs[9] xor 0x15
    cs[7] = cs[4] xor 0
    cs[16] = cs[4] xor 0xf
    cs[3] = cs[4] xor 0x31
    cs[14] = cs[7] xor 8
    cs[15] = cs[7] xor 0xe
    cs[8] = cs[15] xor 0xc
    cs[12] = cs[2] xor 8
    cs[11] = cs[15] xor 0x19
    cs[10] = cs[9] xor 0x1d
    cs[1] = cs[12] xor 0
    return cs
}

/**
 * Log text for the tips-wizard branch. Its caller's seed also relies on subtraction binding before
 * the infix xor.
 */
private fun tipsWizardBranchLogChars(seed: Int): CharArray {
    val cs = CharArray(11)
    cs[2] = (0xffff8327.toInt() xor seed).toChar()
    cs[6] = cs[2] xor 0xa
    cs[0] = cs[2] xor 0x1c
    cs[4] = cs[2] xor 0x4f
    cs[1] = cs[2] xor 7
    cs[10] = cs[2] xor 0x1d
    cs[7] = cs[4] xor 0x41
    cs[8] = cs[2] xor 0x1c
    cs[9] = cs[6] xor 0
    cs[5] = cs[9] xor 0x11
    cs[3] = cs[6] xor 0x12
    return cs
}

/**
 * Log text for the sessionState 1 dashboard path, 13 characters seeded at cs[1].
 */
private fun dashboardUpdateLogChars(seed: Int): CharArray {
    val cs = CharArray(13)
    cs[1] = (0xfffff727.toInt() xor seed).toChar()
    cs[2] = cs[1] xor 7
    cs[8] = cs[1] xor 5
    cs[9] = cs[8] xor 8
    cs[5] = cs[9] xor 7
    cs[6] = cs[9] xor 0xc
    cs[11] = cs[9] xor 0x17
    cs[7] = cs[8] xor 2
    cs[4] = cs[6] xor 0x49
    cs[12] = cs[11] xor 0xb
    cs[10] = cs[7] xor 0x1b
    cs[3] = cs[6] xor 0x1e
    cs[0] = cs[9] xor 0x16
    return cs
}

/**
 * Log text for the sessionState 4 dashboard path, 14 characters seeded at cs[7].
 */
private fun dashboardNavigationLogChars(seed: Int): CharArray {
    val cs = CharArray(14)
    cs[7] = (0xffffc405.toInt() xor seed).toChar()
    cs[2] = cs[7] xor 9
    cs[5] = cs[2] xor 6
    cs[11] = cs[2] xor 0x4f
    cs[3] = cs[7] xor 0x11
    cs[0] = cs[7] xor 0x15
    cs[1] = cs[0] xor 0x1b
    cs[8] = cs[5] xor 6
    cs[6] = cs[1] xor 6
    cs[4] = cs[7] xor 0x46
    cs[12] = cs[0] xor 0x1e
    cs[13] = cs[8] xor 0xa
    cs[9] = cs[8] xor 0x1d
    cs[10] = cs[9] xor 0x1f
    return cs
}

/**
 * Log text for the default dashboard path, 9 characters seeded at cs[0].
 */
private fun dashboardDefaultLogChars(seed: Int): CharArray {
    val cs = CharArray(9)
    cs[0] = (0xeef xor seed).toChar()
    cs[3] = cs[0] xor 0xf
    cs[1] = cs[0] xor 1
    cs[4] = cs[3] xor 2
    cs[7] = cs[0] xor 1
    cs[5] = cs[7] xor 0x1b
    cs[2] = cs[1] xor 0x4f
    cs[6] = cs[0] xor 7
    cs[8] = cs[7] xor 1
    return cs
}

/**
 * The preference file that both the onboarding read and the write open in MODE_PRIVATE, so the two
 * always see the same file.
 */
private const val VIRTUAL_ASSISTANT_PREFERENCES = "virtual_assistant"
/**
 * The Boolean key in that file. isVirtualAssistantOnboarded reads false while it is absent.
 */
private const val VIRTUAL_ASSISTANT_ONBOARDED = "onboarded"
