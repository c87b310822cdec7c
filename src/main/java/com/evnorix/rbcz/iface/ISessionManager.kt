/*
 * Defines the contract for a session manager. It covers state queries such as login, online status
 * and session validity, PowerAuth-based activation and authentication, push and certificate
 * handling, and flags for biometry, language and auto-login. Callers get two result styles.
 * Callback methods return Unit and report later through PowerAuth or CertificateStore callback
 * objects. Suspend methods must run inside a coroutine and can return a null wrapper; for most of
 * them the body inside the wrapper can also be null. Repositories and MchClientContext reach an
 * implementation only through attachRepositories.
 */
package com.evnorix.rbcz.iface

import androidx.fragment.app.FragmentActivity
import com.braladex.android.activationspawn.TransportData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.cert.CertificateStore
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate

interface ISessionManager {
    fun isLoggedIn(): Boolean

    fun isOnline(): Boolean

    fun isSessionValid(): Boolean

    fun hasActiveSession(): Boolean

    fun isInitialized(): Boolean

    fun startSession()

    fun stopSession()

    @Throws(IllegalArgumentException::class, IllegalStateException::class)
    fun lockSession()

    fun releaseResources()

    fun setLastActivity(timestamp: Long)

    fun getSessionState(): Int

    // Authentication and Session Management
    fun checkActivationStatus(callBack: PowerAuth.StatusCallBack)

    /**
     * Shares the activation code and ActivationCallBack with completeActivation; the completing
     * call also needs a data string, so the two form a start-then-finish pair.
     */
    fun startActivation(activationCode: String, callBack: PowerAuth.ActivationCallBack)

    fun fetchSessionInfo(callBack: PowerAuth.CallBack)


    fun completeActivation(activationCode: String, data: String, callBack: PowerAuth.ActivationCallBack)

    fun authenticate(authentication: PowerAuth.Authentication, callBack: PowerAuth.CallBack)

    /**
     * Unlike requestBiometricAuth, this variant also carries a password. Both need a
     * FragmentActivity, so they can only be called where one is at hand.
     */
    fun authenticateBiometry(
        prompt: String,
        password: String,
        activity: FragmentActivity,
        callBack: PowerAuth.AuthCallBack
    )

    fun changePassword(biometryKey: String, callBack: PowerAuth.CallBack)

    /**
     * The changeLang flag lets one call both run the operations and signal a language switch
     * through the same OperationsCallBack.
     */
    fun runOperations(callBack: PowerAuth.OperationsCallBack, changeLang: Boolean)

    /**
     * The result is null at the wrapper level only, because the body type MobileTokenIdResponse is
     * not nullable. The page-param, phone and GaaS calls below can also return a null body, so
     * callers must check two levels.
     */
    suspend fun fetchMobileTokenId(): RepositoryResponse<MobileTokenIdResponse>?

    suspend fun loadPageParams(pageId: PageId): RepositoryResponse<SystemParamsResponse?>?

    suspend fun requestPhoneAuth(
        clientId: Long,
        smsCode: String,
    ): RepositoryResponse<AuthPhoneResponse?>?

    suspend fun initializeGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse?>?

    suspend fun refreshGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse?>?

    suspend fun removeActivation(clientId: Long?): RepositoryResponse<Unit>?

    fun getSystemParams(): SystemParamsResponse?

    fun isPhoneNumberValid(clientId: String): Boolean

    fun saveDeviceName(clientId: String)

    fun loadCertificates(callback: CertificateStore.ResultCallback)

    fun clearCache()

    // FCM Token Management
    fun registerFcmToken(fcmToken: String)

    fun deregisterFcmToken()

    fun setPushEnabled(boolean: Boolean)

    fun isPushEnabled(): Boolean

    fun storePushInfo(pushInfo: MchPushInfoResponse)

    // Certificate Management
    fun isCertificateValid(): Boolean

    /**
     * Returns a Boolean for the verdict, while a certificate that cannot be encoded surfaces as
     * CertificateEncodingException rather than as false.
     */
    @Throws(CertificateEncodingException::class)
    fun verifyCertificate(certificate: X509Certificate): Boolean

    // Utility Methods
    fun isPinSet(): Boolean

    fun isWebSocketsPersisted(): Boolean

    fun isPushPermitted(): Boolean

    fun setAutoLogin(bool: Boolean)

    fun getAutoLogin(): Boolean

    fun isFirstLaunch(): Boolean

    fun disconnect()

    fun reloadAll()

    fun getSessionToken(): String?

    fun getDeviceId(): String?

    fun attachRepositories(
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
    )

    fun setNotificationsEnabled(enabled: Boolean)

    fun setBiometryEnabled(enabled: Boolean)

    fun clearSession()

    /**
     * The listener takes a nullable String, so it must handle a null token as well as a real one.
     */
    fun setTokenListener(listener: (String?) -> Unit)

    fun getEdiActivationManager(): EdiAppActivationManager

    fun getRbKeyActivationManager(): RbKeyAppActivationManager

    /**
     * Transport data plus an explicit server URL form a third activation path, next to the
     * activation-code methods, and report through the same ActivationCallBack type.
     */
    fun activateWithTransport(
        transportData: TransportData,
        serverUrl: String,
        callBack: PowerAuth.ActivationCallBack
    )

    fun isBlocked(): Boolean

    fun getOtpData(): OtpData?

    fun isDeviceRegistered(): Boolean

    fun isBiometricAvailable(): Boolean

    fun cancelPendingRequests()


    fun resetPreferences()

    fun logout()

    fun setLoggedIn(loggedIn: Boolean)

    fun isSessionActive(): Boolean

    fun isTokenExpired(): Boolean

    fun setActivationRunning(running: Boolean)

    fun setLanguage(language: String?)

    fun setPushToken(token: String?)

    fun sessionId(): String?

    val customerId: Long

    /**
     * Returns a primitive Long, so unlike the nullable clientId parameter of removeActivation, no
     * null can come back here.
     */
    fun getClientId(): Long

    fun getClientAuthorization(): Long

    fun startStatusCheck(callBack: PowerAuth.StatusCallBack)

    fun requestBiometricAuth(
        title: String,
        description: String,
        activity: FragmentActivity,
        callBack: PowerAuth.AuthCallBack
    )

    /**
     * The empty companion gives extension functions a place to attach as ISessionManager.Companion
     * members.
     */
    companion object
}
