package com.evnorix.rbcz.session

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.braladex.android.activationspawn.TransportData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.activity.StopSessionHandler
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.cert.CertificateStore
import com.evnorix.rbcz.api.cert.ICertificationStore
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MtRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.retrofit.ApiFactory
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.exception.ServerDataMissingException
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.ClientIdHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.di.holder.SessionKeyHolder
import com.evnorix.rbcz.di.holder.SessionTokenHolder
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.IdToken
import com.squareup.otto.Bus
import cz.rb.app.smartphonebanking.R
import java.net.CookieManager
import java.security.SecureRandom
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CookieJar

/**
 * The session of the logged-in user: the mobile token (PowerAuth) signs the login, the GaaS
 * direct-auth exchange gives the id token, and the MT backend gives clients, system parameters,
 * push info and the last one-time code. Logout clears every holder and posts LogOutEvent on the
 * bus.
 */
class SessionManager(
    context: Context,
    private val certificationStore: ICertificationStore,
    private val idTokenHolder: IdTokenHolder,
    private val sessionKeyHolder: SessionKeyHolder,
    private val sessionTokenHolder: SessionTokenHolder,
    private val clientIdHolder: ClientIdHolder,
    @get:JvmName("mtRepositoryValue")
    internal val mtRepository: MtRepository,
    private val stopSessionHandler: StopSessionHandler,
    private val clientContextsHolder: ClientContextsHolder,
    private val apiFactory: ApiFactory,
    private val bus: Bus,
    private val preferencesProvider: PreferencesProvider,
    private val cookieManager: CookieManager,
    private val cookieJar: CookieJar,
    @get:JvmName("powerAuthValue")
    internal val powerAuth: PowerAuth,
) : ISessionManager {

    /** Posted on the bus when the session ends; reason 0 is a plain logout. */
    class LogOutEvent(val reason: Int = 0)

    /** Posted on the bus when a login has finished. */
    class LogInEvent

    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val random = SecureRandom()

    @get:JvmName("sessionContextValue")
    internal val sessionContext = SessionContext()
    private val sessionState = SessionState(preferencesProvider)
    private val notificationsState = NotificationsDeactivatedState(appContext, preferencesProvider)

    private var loggedIn = false
    private var loginStep = -1
    private var initialized = false
    private var activationRunning = false
    private var autoLogin = false
    private var pushEnabled = preferencesProvider.isNotificationsEnabled
    private var lastActivity = 0L
    private var systemParams: SystemParamsResponse? = null
    private var pushToken: String? = null
    private var tokenListener: ((String?) -> Unit)? = null
    private var language: String? = preferencesProvider.language
    private var repositories: List<() -> Unit> = emptyList()

    private val activationSpawnManager by lazy { com.braladex.android.activationspawn.ActivationSpawnManager(appContext) }
    private val rbKeyAppActivationManager by lazy { RbKeyAppActivationManager(activationSpawnManager) }
    private val ediAppActivationManager by lazy { EdiAppActivationManager(activationSpawnManager) }

    fun getMtRepository(): MtRepository = mtRepository

    internal fun mtRepository(): MtRepository = mtRepository

    internal fun getActiveMtRepository(): MtRepository? = if (initialized) mtRepository else null

    internal fun activeMtRepository(): MtRepository? = getActiveMtRepository()

    internal fun powerAuth(): PowerAuth = powerAuth

    internal fun getSessionContext(): SessionContext = sessionContext

    internal fun setSystemParams(params: SystemParamsResponse?) {
        systemParams = params
    }

    /** The signature header of the mobile token, used to ask for the mobile-token id. */
    internal fun authHeader(): PowerAuth.AuthHeader =
        powerAuth.signRequest(PowerAuth.Authentication(null, null), "GET", MOBILE_TOKEN_URI, null)

    // --- state ---

    override fun isLoggedIn(): Boolean = loggedIn

    override fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
        if (!loggedIn) endSession(0)
    }

    override fun isOnline(): Boolean = initialized

    override fun isSessionValid(): Boolean = loggedIn && idTokenHolder.idToken != null && !isTokenExpired()

    override fun hasActiveSession(): Boolean = loggedIn && sessionState.getActive()

    override fun isSessionActive(): Boolean = hasActiveSession()

    override fun isInitialized(): Boolean = initialized

    override fun startSession() {
        initialized = true
        sessionState.setActive(true)
        sessionState.setLocked(false)
        lastActivity = System.currentTimeMillis()
    }

    override fun stopSession() {
        sessionState.setActive(false)
        stopSessionHandler.stop()
    }

    @Throws(IllegalArgumentException::class, IllegalStateException::class)
    override fun lockSession() {
        check(initialized) { "Session not started" }
        sessionState.setLocked(true)
    }

    override fun releaseResources() {
        scope.coroutineContext.cancelChildren()
    }

    override fun setLastActivity(timestamp: Long) {
        lastActivity = timestamp
    }

    /**
     * The after-login step of this phone, one per login: 0 the first login (greeting, wallet offer),
     * 1 the second (fingerprint login offer), 4 the fifth (notifications offer); -1 before any.
     */
    override fun getSessionState(): Int = preferencesProvider.getPinAttempts()

    /** The id token is valid until its expiry (seconds since the epoch). */
    override fun isTokenExpired(): Boolean {
        val token = idTokenHolder.idToken ?: return true
        return token.expiresAt != 0L && token.expiresAt * 1000 < System.currentTimeMillis()
    }

    override fun setActivationRunning(running: Boolean) {
        activationRunning = running
    }

    fun isActivationRunning(): Boolean = activationRunning

    override fun setLanguage(language: String?) {
        this.language = language
        powerAuth.fetchOperation(language)
    }

    override fun setPushToken(token: String?) {
        pushToken = token
        tokenListener?.invoke(token)
    }

    override fun sessionId(): String? = sessionTokenHolder.sessionToken

    override val customerId: Long
        get() = getClientId()

    override fun getClientId(): Long = clientContextsHolder.contexts?.actualClientId ?: clientIdHolder.clientId ?: 0L

    override fun getClientAuthorization(): Long = getClientId()

    // --- mobile token ---

    override fun checkActivationStatus(callBack: PowerAuth.StatusCallBack) {
        powerAuth.checkActivationStatus(callBack)
    }

    override fun startStatusCheck(callBack: PowerAuth.StatusCallBack) = checkActivationStatus(callBack)

    override fun startActivation(activationCode: String, callBack: PowerAuth.ActivationCallBack) {
        activationRunning = true
        powerAuth.createActivation(deviceName(), activationCode, callBack)
    }

    /**
     * Creates the activation from an activation code and the activation OTP (registration PIN)
     * issued with it; the PIN the user chooses commits it later ([isPhoneNumberValid]).
     */
    override fun completeActivation(activationCode: String, data: String, callBack: PowerAuth.ActivationCallBack) {
        activationRunning = true
        powerAuth.createActivation(deviceName(), activationCode, callBack, data)
    }

    override fun activateWithTransport(transportData: TransportData, serverUrl: String, callBack: PowerAuth.ActivationCallBack) {
        startActivation(String(transportData.data), callBack)
    }

    /**
     * Gets the mobile-token id (signed request) and starts the session's requests; the callback
     * runs on the main thread.
     */
    override fun fetchSessionInfo(callBack: PowerAuth.CallBack) {
        scope.launch {
            val result = fetchMobileTokenId()
            val failure = (result as? RepositoryResponse.Failure)?.exception
            initialized = true
            withContext(Dispatchers.Main) {
                if (failure == null) callBack.onSuccess() else callBack.onError(PowerAuthException(failure))
            }
        }
    }

    /**
     * Checks the PIN or biometric key with the mobile token, then finishes the GaaS exchange and
     * logs in: id token, clients, system parameters, push info, last one-time code. The callback
     * runs on the main thread.
     */
    override fun authenticate(authentication: PowerAuth.Authentication, callBack: PowerAuth.CallBack) {
        powerAuth.authenticate(authentication, object : PowerAuth.CallBack {
            override fun onSuccess() {
                scope.launch {
                    val failure = runCatching { login() }.fold({ it }, { it as? Exception ?: IllegalStateException(it) })
                    withContext(Dispatchers.Main) {
                        if (failure == null) {
                            bus.post(LogInEvent())
                            callBack.onSuccess()
                        } else {
                            logLoginFailure(failure)
                            callBack.onError(failure as? PowerAuthException ?: PowerAuthException(failure))
                        }
                    }
                }
            }

            // A rejected PIN or biometric key is handed on on the main thread too, as the login's is.
            override fun onError(e: PowerAuthException) {
                scope.launch(Dispatchers.Main) { callBack.onError(e) }
            }
        })
    }

    /** Returns null on success, else the failure. */
    private suspend fun login(): Exception? {
        val authReqId = sessionContext.getAuthRequestId()
            ?: return PowerAuth.OperationNotFoundException()
        val finalize = fetchFinalize(this, authReqId)
        val finalizeSuccess = finalize.body()
            ?: return (finalize as? RepositoryResponse.Failure)?.exception ?: ServerDataMissingException("finalize")
        sessionContext.setAuthRequestId(null)
        val sessionKey = SessionKey().generate()
        val nonce = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val issued = finalizeClientCallResponse(finalizeSuccess, nonce, sessionKey)
        val token = issued.body()?.id_token
            ?: return (issued as? RepositoryResponse.Failure)?.exception ?: ServerDataMissingException("id_token")
        idTokenHolder.idToken = IdToken(token)
        sessionKeyHolder.sessionKey = sessionKey
        sessionTokenHolder.sessionToken = finalizeSuccess.session_token

        (requestLogin(token) as? RepositoryResponse.Failure)?.let { return it.exception }
        when (val clients = fetchClients(this, token)) {
            is RepositoryResponse.Failure -> return clients.exception
            is RepositoryResponse.BaseSuccess -> {
                val list = clients.response
                if (list.isNullOrEmpty()) return ServerDataMissingException(appContext.getString(R.string.ERR_AUS_001))
                clientContextsHolder.contexts = ClientContexts(list, clientIdHolder.clientId)
            }
        }
        requestSystemParams(token, PageId.APP_LOGIN).body()?.let {
            handleSystemParamsResponse(it)
        }
        callRequestPushInfo(token)
        fetchLastValidOtp(this, token).body()?.let { sessionContext.setOtpData(it) }
        notificationsState.syncNotificationState()
        // The client's first login that the bank sees starts the after-login steps over.
        if (finalizeSuccess.isFirstLogin()) preferencesProvider.setRetryLimit(0)
        loginStep = preferencesProvider.getPinAttempts()
        loggedIn = true
        startSession()
        return null
    }

    internal suspend fun callRequestPushInfo(idToken: String?): RepositoryResponse<MchPushInfoResponse>? {
        val token = idToken ?: idTokenHolder.idToken?.token ?: return null
        val response = mtRepository.getPushInfo(token, powerAuth.activationId, PageId.APP_LOGIN)
        response.body()?.let { storePushInfo(it) }
        return response
    }

    /** Finishes the GaaS exchange for the given client after an extra one-time code. */
    internal suspend fun finalizeClientCall(clientId: Long, otp: String?): RepositoryResponse<MchGaasAuthIssueTokenResponse>? {
        clientIdHolder.clientId = clientId.takeIf { it != 0L } ?: clientIdHolder.clientId
        val authReqId = otp ?: sessionContext.getAuthRequestId() ?: return null
        val finalize = finalizeClientCallFinalizeResponse(authReqId)
        val success = finalize.body() ?: return null
        val sessionKey = SessionKey().generate()
        return finalizeClientCallOnbIssueTokenResponse(success, sessionKey.encodePublicKey(), sessionKey)
    }

    override fun authenticateBiometry(prompt: String, password: String, activity: FragmentActivity, callBack: PowerAuth.AuthCallBack) {
        powerAuth.authenticateBiometry(activity, prompt, password, callBack)
    }

    override fun requestBiometricAuth(title: String, description: String, activity: FragmentActivity, callBack: PowerAuth.AuthCallBack) =
        authenticateBiometry(title, description, activity, callBack)

    /** Checks the current PIN against the mobile token (the PIN change's first step); it adds no biometry key. */
    override fun changePassword(biometryKey: String, callBack: PowerAuth.CallBack) {
        powerAuth.authenticate(PowerAuth.Authentication(null, biometryKey), callBack)
    }

    override fun runOperations(callBack: PowerAuth.OperationsCallBack, changeLang: Boolean) {
        if (changeLang) powerAuth.fetchOperation(language)
        powerAuth.getOperations(PollingOperationsCallBack(callBack))
    }

    // --- requests ---

    override suspend fun fetchMobileTokenId(): RepositoryResponse<MobileTokenIdResponse>? {
        val response = try {
            requestMobileTokenId()
        } catch (e: PowerAuthException) {
            return RepositoryResponse.Failure(e)
        }
        response.body()?.let { handleMobileTokenId(it) }
        return response
    }

    override suspend fun loadPageParams(pageId: PageId): RepositoryResponse<SystemParamsResponse?>? {
        val response = mtRepository.getSystemParams(idTokenHolder.idToken?.token, pageId)
        response.body()?.let { handleSystemParamsResponse(it) }
        return response
    }

    override suspend fun requestPhoneAuth(clientId: Long, smsCode: String): RepositoryResponse<AuthPhoneResponse?>? {
        val token = idTokenHolder.idToken?.token ?: return RepositoryResponse.Failure(IllegalStateException("Not logged in"))
        return requestAuthPhone(clientId, RepositoryResponse.Success(MchGaasAuthIssueTokenResponse(token)), smsCode)
    }

    override suspend fun initializeGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse?>? {
        initialized = true
        val mobileTokenId = powerAuth.readKeychainValue() ?: return RepositoryResponse.Failure(IllegalStateException("No mobile token id"))
        val response = requestInitializeLogin(mobileTokenId)
        response.body()?.let { storeAuthInitializeResponse(it) }
        return response
    }

    override suspend fun refreshGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse?>? {
        val mobileTokenId = powerAuth.readKeychainValue() ?: return initializeGaasAuth()
        val response = getClientCenterResponse(mobileTokenId)
        response.body()?.let { handleInitializeResponse(it) }
        return response
    }

    /**
     * The last step of a login, which its callers run once authenticate has succeeded: the session
     * goes on for the client a link named (clientId), else for the one the login chose. The
     * activation stays on the phone.
     */
    override suspend fun removeActivation(clientId: Long?): RepositoryResponse<Unit>? {
        if (!loggedIn) return RepositoryResponse.Failure(IllegalStateException("Not logged in"))
        clientId?.let { clientIdHolder.clientId = it }
        return RepositoryResponse.Success(Unit)
    }

    override fun getSystemParams(): SystemParamsResponse? = systemParams

    /**
     * Every caller hands over the PIN the user chose and confirmed at the end of an activation: it
     * commits the created activation with it; true once the activation is committed.
     */
    override fun isPhoneNumberValid(clientId: String): Boolean {
        var committed = false
        powerAuth.commitActivation(clientId, object : PowerAuth.CallBack {
            override fun onSuccess() {
                activationRunning = false
                committed = true
            }

            override fun onError(e: PowerAuthException) {
                DebugLog.debug(TAG, "commit failed", e)
            }
        })
        return committed
    }

    override fun saveDeviceName(clientId: String) {
        preferencesProvider.storeKeyValue(KEY_DEVICE_NAME, clientId)
    }

    private fun deviceName(): String = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL

    override fun loadCertificates(callback: CertificateStore.ResultCallback) {
        certificationStore.update(callback)
    }

    override fun clearCache() {
        preferencesProvider.clearCache()
    }

    // --- push ---

    override fun registerFcmToken(fcmToken: String) = setPushToken(fcmToken)

    override fun deregisterFcmToken() = setPushToken(null)

    override fun setPushEnabled(boolean: Boolean) {
        pushEnabled = boolean
        preferencesProvider.setNotificationsEnabled(boolean)
    }

    override fun isPushEnabled(): Boolean = pushEnabled

    override fun storePushInfo(pushInfo: MchPushInfoResponse) {
        DebugLog.debug(TAG, pushInfo.toString())
        setPushEnabled(pushInfo.pushActive)
    }

    override fun isPushPermitted(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

    override fun setNotificationsEnabled(enabled: Boolean) = setPushEnabled(enabled)

    override fun setTokenListener(listener: (String?) -> Unit) {
        tokenListener = listener
        listener(pushToken)
    }

    // --- certificates ---

    /**
     * True once per login, while the phone is still at the after-login step the login started
     * with: the step moves on to the next login's. A phone whose steps never started has none.
     */
    override fun isCertificateValid(): Boolean {
        val step = preferencesProvider.getPinAttempts()
        if (step < 0 || step != loginStep) return false
        preferencesProvider.setRetryLimit(step + 1)
        return true
    }

    override fun verifyCertificate(certificate: X509Certificate): Boolean = certificationStore.isValid(certificate)

    // --- misc ---

    override fun isPinSet(): Boolean = powerAuth.hasValidActivation()

    override fun isWebSocketsPersisted(): Boolean = false

    override fun setAutoLogin(bool: Boolean) {
        autoLogin = bool
    }

    override fun getAutoLogin(): Boolean = autoLogin

    /**
     * Its callers ask whether a session is on: the end of an activation's login, and the legacy
     * screens that need one (level 4) and keep its last activity.
     */
    override fun isFirstLaunch(): Boolean = loggedIn

    override fun disconnect() {
        cookieManager.cookieStore.removeAll()
        releaseResources()
    }

    override fun reloadAll() {
        repositories.forEach { it() }
    }

    override fun getSessionToken(): String? = powerAuth.readKeychainValue()

    override fun getDeviceId(): String? = powerAuth.getActivationId()

    override fun attachRepositories(
        accountsRepository: AccountsRepository,
        debitCardsRepository: DebitCardsRepository,
        creditCardsRepository: CreditCardsRepository,
        loansRepository: LoansRepository,
        deferredPaymentsRepository: DeferredPaymentsRepository,
        bannersRepository: BannersRepository,
        ctx: MchClientContext,
        rstsRepo: RstsRepository,
        investmentsRepository: InvestmentsRepository,
        termDepositsRepository: TermDepositsRepository
    ) {
        repositories = listOf({ ctx.clearNames() })
    }

    override fun setBiometryEnabled(enabled: Boolean) = logout()

    override fun clearSession() {
        idTokenHolder.idToken = null
        sessionKeyHolder.sessionKey = null
        sessionTokenHolder.sessionToken = null
        clientIdHolder.clientId = null
        clientContextsHolder.contexts = null
        sessionContext.setOtpData(null)
        cookieManager.cookieStore.removeAll()
    }

    override fun getEdiActivationManager(): EdiAppActivationManager = ediAppActivationManager

    override fun getRbKeyActivationManager(): RbKeyAppActivationManager = rbKeyAppActivationManager

    override fun isBlocked(): Boolean = powerAuth.sdk.activationStatus.state == io.getlime.security.powerauth.core.ActivationStatus.State_Blocked

    override fun getOtpData(): OtpData? = sessionContext.getOtpData()

    override fun isDeviceRegistered(): Boolean = powerAuth.hasValidActivation()

    override fun isBiometricAvailable(): Boolean = powerAuth.isBiometryEnrolledAndAvailable

    override fun cancelPendingRequests() = releaseResources()

    override fun resetPreferences() {
        preferencesProvider.reset()
    }

    /** Ends the session: holders cleared, repositories emptied, LogOutEvent posted. */
    override fun logout() = endSession(0)

    private fun endSession(reason: Int) {
        val wasLoggedIn = loggedIn
        loggedIn = false
        clearSession()
        reloadAll()
        stopSession()
        if (wasLoggedIn || reason != 0) scope.launch(Dispatchers.Main) { bus.post(LogOutEvent(reason)) }
    }

    private fun <T> RepositoryResponse<T>?.body(): T? = (this as? RepositoryResponse.BaseSuccess<T>)?.response

    private companion object {
        const val TAG = "SessionManager"
        const val KEY_DEVICE_NAME = "deviceName"
        const val MOBILE_TOKEN_URI = "/gaas/mobile-tokens/api/auth/token/app/operation/mobileTokenId"
    }
}
