/*
 * Implements ISessionManager with fixed, in-process answers instead of real activation,
 * authentication and token calls, so a session flow can run against it. Most callbacks run
 * synchronously with success or with a fixed string built from character arithmetic, and many
 * lifecycle methods do nothing. The state it actually keeps is the loggedIn flag, the clientId
 * field and five shared holders for id token, session key, session token, client id and client
 * contexts. login fills the holders and sets loggedIn, while setBiometryEnabled clears them,
 * broadcasts and posts a logout event. getClientId and sessionId read the holders, so their
 * answers depend on which of those two ran last.
 */
package com.evnorix.rbcz.session

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.squareup.otto.Bus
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
import com.evnorix.rbcz.api.repository.MtRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.exception.ServerDataMissingException
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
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
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import java.security.cert.X509Certificate

/**
 * Every collaborator is injected. The holders are written by login and clearHolders and read back
 * by getClientId and sessionId, so whatever holds the same holder objects sees these writes.
 */
class MockSessionManager @SuppressLint("WrongConstant") constructor(
        context: Context,
        private val mtRepository: MtRepository,
        private val idTokenHolder: IdTokenHolder,
        private val sessionKeyHolder: SessionKeyHolder,
        private val sessionTokenHolder: SessionTokenHolder,
        private val clientIdHolder: ClientIdHolder,
        private val clientContextsHolder: ClientContextsHolder,
        private val bus: Bus,
        private val preferencesProvider: PreferencesProvider
) : ISessionManager {

        /**
         * The application context is stored instead of the passed context, so the field does not
         * keep a single activity alive. It is used for the error string resource and the local
         * broadcast.
         */
        private val appContext = context.applicationContext
        /**
         * Set to true by a successful login, confirmLogin and setLoggedIn, and set to false by
         * setBiometryEnabled. isLoggedIn, hasActiveSession, isSessionActive and isFirstLaunch all
         * return it.
         */
        private var loggedIn = false
        /**
         * Backed by preferencesProvider. It answers isSessionValid and isBiometricAvailable, and
         * it receives the writes from setDebugLogging and lockSession.
         */
        private val sessionStateStore = SessionState(preferencesProvider)
        /**
         * Synced after a successful login and reset by resetNotificationsState. Its isDeactivated
         * result is what isDeviceRegistered returns.
         */
        private val notificationsState = NotificationsDeactivatedState(appContext, preferencesProvider)
        /**
         * Starts null, and no method in this class writes it, so getOtpData returns null.
         */
        private var otpData: OtpData? = null
        /**
         * Holds -1 until confirmLogin copies getPinAttempts into it. setBiometryEnabled puts it
         * back to -1, and isCertificateValid compares it with the stored value.
         */
        private var clientId: Int = -1

        /**
         * Ignores the activation code and calls onSuccess2 at once with a fixed 11-character
         * string derived by XOR from one seed character. The callback has finished before this
         * method returns.
         */
        override fun startActivation(activationCode: String, back: PowerAuth.ActivationCallBack) {
                val cs = CharArray(11)
                cs[10] = (0x205a xor 0x202e).toChar()
                cs[6] = (cs[10].code xor 4).toChar()
                cs[4] = (cs[6].code xor 0x15).toChar()
                cs[8] = (cs[10].code xor 0x1d).toChar()
                cs[3] = (cs[6].code xor 0x17).toChar()
                cs[5] = (cs[10].code xor 6).toChar()
                cs[9] = (cs[5].code xor 0x1c).toChar()
                cs[7] = (cs[4].code xor 0x17).toChar()
                cs[0] = (cs[6].code xor 0x16).toChar()
                cs[1] = (cs[6].code xor 0x19).toChar()
                cs[2] = (cs[6].code xor 0x1e).toChar()
                back.onSuccess2(String(cs).intern())
        }

        /**
         * Works like startActivation: code and name are ignored, and onSuccess2 receives a fixed
         * string before the method returns.
         */
        override fun completeActivation(code: String, name: String, back: PowerAuth.ActivationCallBack) {
                val cs = CharArray(11)
                cs[0] = (0x40ce xor 0x40a8).toChar()
                cs[9] = (cs[0].code xor 8).toChar()
                cs[2] = (cs[0].code xor 8).toChar()
                cs[6] = (cs[0].code xor 0x16).toChar()
                cs[8] = (cs[2].code xor 7).toChar()
                cs[10] = (cs[9].code xor 0x1a).toChar()
                cs[5] = (cs[9].code xor 0x1c).toChar()
                cs[4] = (cs[6].code xor 0x15).toChar()
                cs[7] = (cs[8].code xor 0x1b).toChar()
                cs[1] = (cs[5].code xor 0x1b).toChar()
                cs[3] = (cs[9].code xor 9).toChar()
                back.onSuccess2(String(cs).intern())
        }

        /**
         * The transport data and name are ignored. The callback gets a fixed string built the same
         * way as in the other activation methods.
         */
        override fun activateWithTransport(transportData: TransportData, name: String, back: PowerAuth.ActivationCallBack) {
                val cs = CharArray(11)
                cs[2] = (0xffffdba7 xor 0xffffdbc9).toInt().toChar()
                cs[1] = (cs[2].code xor 7).toChar()
                cs[10] = (cs[1].code xor 0x1d).toChar()
                cs[6] = (cs[10].code xor 4).toChar()
                cs[4] = (cs[10].code xor 0x11).toChar()
                cs[8] = (cs[10].code xor 0x1d).toChar()
                cs[3] = (cs[6].code xor 0x17).toChar()
                cs[0] = (cs[10].code xor 0x12).toChar()
                cs[5] = (cs[3].code xor 0x15).toChar()
                cs[9] = (cs[5].code xor 0x1c).toChar()
                cs[7] = (cs[9].code xor 0x1c).toChar()
                back.onSuccess2(String(cs).intern())
        }

        /**
         * Every authentication succeeds at once, on the caller's thread, before this returns.
         */
        override fun authenticate(authentication: PowerAuth.Authentication, back: PowerAuth.CallBack) {
                back.onSuccess()
        }

        /**
         * Reports an empty operations list whatever onlyClock is, so callers see no pending
         * operations.
         */
        override fun runOperations(back: PowerAuth.OperationsCallBack, onlyClock: Boolean) {
                back.onOperationsLoaded(ArrayList())
        }

        /**
         * Builds a fixed 4-character string in which every character is a copy of cs[3], because
         * each XOR with 0 leaves the value unchanged. A password equal to that string gets
         * onError; any other password gets onSuccess.
         */
        override fun changePassword(password: String, back: PowerAuth.CallBack) {
                val cs = CharArray(4)
                cs[3] = (0x6f0c xor 0x6f35).toChar()
                cs[2] = (cs[3].code xor 0).toChar()
                cs[0] = (cs[3].code xor 0).toChar()
                cs[1] = (cs[3].code xor 0).toChar()
                // Kotlin == on strings compares content, so the intern call does not change the
                // outcome.
                if (String(cs).intern() == password) {
                        back.onError(PowerAuthException())
                } else {
                        back.onSuccess()
                }
        }

        override fun isSessionValid() = sessionStateStore.getActive()

        /**
         * Does nothing. In this class, only setBiometryEnabled clears the holders and loggedIn.
         */
        override fun clearSession() {

        }

        /**
         * Writes the same enabled flag that isBiometricAvailable reads back, so turning debug
         * logging on makes biometrics report as available.
         */
        fun setDebugLogging(enabled: Boolean) {
                sessionStateStore.setEnabled(enabled)
        }

        /**
         * Fixed answers that ignore any stored state.
         */
        override fun isPinSet() = false

        fun isActivationPending() = false

        fun isUpdateRequired() = false

        override fun isBiometricAvailable() = sessionStateStore.getEnabled()

        /**
         * Fills every holder before the network call: a fixed id token, a new SessionKey, a fixed
         * session token and the given activationId. It then asks mtRepository for clients on the
         * APP_LOGIN page. The holders stay filled even when the request fails, because login never
         * clears them.
         */
        suspend fun login(activationId: Long?): RepositoryResponse<Unit> {
                val cs = CharArray(9)
                cs[7] = (0xacb xor 0xaae).toChar()
                cs[5] = (cs[7].code xor 0xa).toChar()
                cs[3] = (cs[5].code xor 4).toChar()
                cs[4] = (cs[7].code xor 0x31).toChar()
                cs[1] = (cs[7].code xor 0xa).toChar()
                cs[8] = (cs[1].code xor 1).toChar()
                cs[0] = (cs[4].code xor 0x39).toChar()
                cs[2] = (cs[7].code xor 6).toChar()
                cs[6] = (cs[5].code xor 4).toChar()
                // The same IdToken object goes into the holder and, through its token, into the
                // getClients request.
                val idToken = IdToken(String(cs).intern())
                idTokenHolder.idToken = idToken
                // Each login replaces any earlier session key with a newly constructed one.
                sessionKeyHolder.sessionKey = SessionKey()
                val cs1 = CharArray(16)
                cs1[14] = (0x18da xor 0x18bf).toChar()
                cs1[9] = (cs1[14].code xor 0xa).toChar()
                cs1[12] = (cs1[9].code xor 0).toChar()
                cs1[8] = (cs1[14].code xor 0xc).toChar()
                cs1[0] = (cs1[9].code xor 2).toChar()
                cs1[13] = (cs1[14].code xor 0xe).toChar()
                cs1[5] = (cs1[0].code xor 8).toChar()
                cs1[1] = (cs1[14].code xor 0xa).toChar()
                cs1[3] = (cs1[8].code xor 2).toChar()
                cs1[7] = (cs1[9].code xor 0x1c).toChar()
                cs1[2] = (cs1[3].code xor 8).toChar()
                cs1[6] = (cs1[13].code xor 0x18).toChar()
                cs1[4] = (cs1[5].code xor 0x36).toChar()
                cs1[15] = (cs1[8].code xor 7).toChar()
                cs1[10] = (cs1[7].code xor 0x1d).toChar()
                cs1[11] = (cs1[15].code xor 0x3a).toChar()
                sessionTokenHolder.sessionToken = String(cs1).intern()
                // A null activationId is stored as null. getClientId uses this value only while no
                // client contexts are held.
                clientIdHolder.clientId = activationId
                val result = repositoryRequest {
                        mtRepository.getClients(idToken.token, PageId.APP_LOGIN)
                }
                // A Failure from the repository is returned unchanged. In that case loggedIn and
                // the notification state keep their earlier values.
                return when (result) {
                        is RepositoryResponse.Failure -> {
                                result
                        }

                        is RepositoryResponse.BaseSuccess<List<Client>> -> {
                                val clients = result.response
                                // A null or empty client list becomes a ServerDataMissingException
                                // carrying the ERR_AUS_001 text. This returns early, before
                                // notification sync and before loggedIn is set, while the holders
                                // filled above stay set.
                                if(clients.isNullOrEmpty()) {
                                        val errorMessage = appContext.getString(R.string.ERR_AUS_001)
                                        val missingDataException = ServerDataMissingException(errorMessage)
                                        return RepositoryResponse.Failure(missingDataException)
                                } else {
                                        // Stores contexts built from the clients and activationId.
                                        // From then on, getClientId prefers their actualClientId
                                        // over the plain client id holder.
                                        val clientContexts = ClientContexts(clients, activationId)
                                        clientContextsHolder.contexts = clientContexts
                                }
                                // Runs only on the non-empty success path. The sync happens first,
                                // then loggedIn becomes true and Unit success is returned.
                                notificationsState.syncNotificationState()
                                loggedIn = true
                                RepositoryResponse.Success(Unit)
                        }
                }
        }

        /**
         * Marks the session logged in and copies preferencesProvider.getPinAttempts into clientId,
         * which is the value isCertificateValid later compares against. It then posts
         * SessionManager.LogInEvent on the bus. The Throws annotation only declares the exceptions
         * for Java callers.
         */
        @Throws(IllegalArgumentException::class, IllegalStateException::class)
        fun confirmLogin() {
                loggedIn = true
                clientId = preferencesProvider.getPinAttempts()
                bus.post(SessionManager.LogInEvent())
        }

        /**
         * Never contacts a server. It always returns a Failure that wraps an IllegalStateException
         * whose message is a fixed 20-character string.
         */
        override suspend fun fetchMobileTokenId(): RepositoryResponse<MobileTokenIdResponse> {
                val cs = CharArray(20)
                cs[17] = (0x516a xor 0x5101).toChar()
                cs[14] = (cs[17].code xor 6).toChar()
                cs[8] = (cs[14].code xor 6).toChar()
                cs[1] = (cs[14].code xor 2).toChar()
                cs[4] = (cs[17].code xor 7).toChar()
                cs[10] = (cs[4].code xor 2).toChar()
                cs[19] = (cs[17].code xor 0xf).toChar()
                cs[7] = (cs[17].code xor 4).toChar()
                cs[6] = (cs[8].code xor 0x3f).toChar()
                cs[13] = (cs[7].code xor 0x4f).toChar()
                cs[11] = (cs[6].code xor 0x1d).toChar()
                cs[18] = (cs[6].code xor 0x31).toChar()
                cs[9] = (cs[13].code xor 0x45).toChar()
                cs[16] = (cs[9].code xor 6).toChar()
                cs[2] = (cs[7].code xor 0xd).toChar()
                cs[12] = (cs[13].code xor 0x44).toChar()
                cs[15] = (cs[2].code xor 0xd).toChar()
                cs[3] = (cs[10].code xor 7).toChar()
                cs[0] = (cs[4].code xor 0x21).toChar()
                cs[5] = (cs[11].code xor 0x2c).toChar()
                return RepositoryResponse.Failure(IllegalStateException(String(cs).intern()))
        }

        /**
         * Does nothing, so getAutoLogin stays false even though setBiometryEnabled calls this.
         */
        override fun setAutoLogin(auto: Boolean) {

        }

        /**
         * Leaves the holders and loggedIn as they are. In this class, the session-ending path is
         * setBiometryEnabled.
         */
        override fun logout() {

        }

        override fun stopSession() {

        }

        override fun startSession() {

        }

        fun isSessionPersisted() = true

        /**
         * The response is ignored. Two fixed 11-character strings are built and passed to
         * DebugLog.debug as tag and message.
         */
        override fun storePushInfo(response: MchPushInfoResponse) {
                val cs = CharArray(11)
                cs[1] = (0xffffb36c xor 0xffffb303).toInt().toChar()
                cs[3] = (cs[1].code xor 4).toChar()
                cs[7] = (cs[3].code xor 0x18).toChar()
                cs[10] = (cs[3].code xor 5).toChar()
                cs[5] = (cs[1].code xor 0xa).toChar()
                cs[8] = (cs[3].code xor 2).toChar()
                cs[0] = (cs[7].code xor 0x3e).toChar()
                cs[9] = (cs[3].code xor 4).toChar()
                cs[2] = (cs[3].code xor 8).toChar()
                cs[6] = (cs[1].code xor 0x1c).toChar()
                cs[4] = (cs[2].code xor 0x30).toChar()
                val tag = String(cs).intern()
                val cs1 = CharArray(11)
                cs1[10] = (0xffffa636 xor 0xffffa659).toInt().toChar()
                cs1[1] = (cs1[10].code xor 0xa).toChar()
                cs1[3] = (cs1[1].code xor 0x35).toChar()
                cs1[6] = (cs1[10].code xor 7).toChar()
                cs1[4] = (cs1[6].code xor 0x1d).toChar()
                cs1[5] = (cs1[3].code xor 0x23).toChar()
                cs1[9] = (cs1[1].code xor 3).toChar()
                cs1[0] = (cs1[1].code xor 0x16).toChar()
                cs1[2] = (cs1[9].code xor 0x12).toChar()
                cs1[7] = (cs1[4].code xor 0x3c).toChar()
                cs1[8] = (cs1[4].code xor 0x1b).toChar()
                DebugLog.debug(tag, String(cs1).intern())
        }

        override fun disconnect() {

        }

        /**
         * Fixed answers: tokens always report expired and the device always reports online,
         * whatever the real state.
         */
        override fun isTokenExpired() = true

        override fun isOnline() = true

        override fun verifyCertificate(certificate: X509Certificate) = true

        override fun resetPreferences() {

        }

        override fun isInitialized() = false

        fun isSecureStorageReady() = false

        /**
         * Calls the listener immediately with null, so callers never receive a token string.
         */
        override fun setTokenListener(tokenListener: (String?) -> Unit) {
                tokenListener.invoke(null)
        }

        /**
         * Each call creates a new MockSystemParams instance.
         */
        override fun getSystemParams(): SystemParamsResponse {
                return MockSystemParams()
        }

        override fun isBlocked() = false

        override fun releaseResources() {

        }

        override fun reloadAll() {

        }

        /**
         * Delegates to preferencesProvider. Neither the holders nor loggedIn are touched.
         */
        override fun clearCache() {
                preferencesProvider.clearCache()
        }

        /**
         * Keeps no reference to any argument. It only calls one clearing or refreshing method on
         * each repository and on the client context, in the order written.
         */
        override fun attachRepositories(
                accountsRepository: AccountsRepository,
                debitCardsRepository: DebitCardsRepository,
                creditCardsRepository: CreditCardsRepository,
                loansRepository: LoansRepository,
                deferredPaymentsRepository: DeferredPaymentsRepository,
                bannersRepository: BannersRepository,
                clientContext: MchClientContext,
                rstsRepository: RstsRepository,
                investmentsRepository: InvestmentsRepository,
                termDepositsRepository: TermDepositsRepository
        ) {
                accountsRepository.clearAccountCache()
                debitCardsRepository.clearCache()
                creditCardsRepository.clearCache()
                loansRepository.clearCache()
                deferredPaymentsRepository.refresh()
                bannersRepository.clearBannerCache()
                clientContext.clearNames()
                rstsRepository.clearSession()
                investmentsRepository.invalidate()
                // Term deposits get both calls, refreshTermDeposits first and then
                // clearCachedDeposits.
                termDepositsRepository.refreshTermDeposits()
                termDepositsRepository.clearCachedDeposits()
        }

        /**
         * Does nothing. Client contexts stay as they are, so getClientId is unaffected.
         */
        fun selectClient(id: Long) {

        }

        override fun isPushEnabled() = false

        override fun setNotificationsEnabled(enabled: Boolean) {

        }

        /**
         * Returns the same fixed 11-character string on every call, whatever the device.
         */
        override fun getDeviceId(): String {
                val cs = CharArray(11)
                cs[4] = (0xffff973c xor 0xffff9768).toInt().toChar()
                cs[0] = (cs[4].code xor 0x39).toChar()
                cs[6] = (cs[4].code xor 0x3f).toChar()
                cs[3] = (cs[0].code xor 6).toChar()
                cs[2] = (cs[4].code xor 0x37).toChar()
                cs[5] = (cs[6].code xor 4).toChar()
                cs[7] = (cs[3].code xor 0xe).toChar()
                cs[1] = (cs[3].code xor 4).toChar()
                cs[8] = (cs[2].code xor 0xd).toChar()
                cs[9] = (cs[0].code xor 0x24).toChar()
                cs[10] = (cs[3].code xor 0xf).toChar()
                return String(cs).intern()
        }

        /**
         * Ends the session whatever the enabled argument is: loggedIn becomes false, all holders
         * are nulled, a local broadcast with a fixed action is sent, LogOutEvent(0) is posted,
         * clientId returns to -1 and auto-login is turned off.
         */
        override fun setBiometryEnabled(enabled: Boolean) {
                loggedIn = false
                // The holders are cleared before the broadcast and the bus post. A LogOutEvent
                // subscriber that calls getClientId therefore gets 0, and one that calls sessionId
                // gets null.
                clearHolders()
                val cs = CharArray(6)
                cs[4] = (0x3491 xor 0x34e4).toChar()
                cs[3] = (cs[4].code xor 0x1a).toChar()
                cs[2] = (cs[3].code xor 8).toChar()
                cs[1] = (cs[3].code xor 0).toChar()
                cs[5] = (cs[3].code xor 0x1b).toChar()
                cs[0] = (cs[4].code xor 0x19).toChar()
                // LocalBroadcastManager delivers the intent only to receivers registered inside
                // this app's process.
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(String(cs).intern()))
                bus.post(SessionManager.LogOutEvent(0))
                // clientId is reset only after the bus post. So isCertificateValid, if called from
                // a LogOutEvent subscriber, still compares against the old value.
                clientId = -1
                setAutoLogin(false)
        }

        /**
         * Returns the deactivated flag of notificationsState rather than any registration record.
         */
        override fun isDeviceRegistered() = notificationsState.isDeactivated()

        fun resetNotificationsState() {
                notificationsState.reset()
        }

        override fun saveDeviceName(deviceName: String) {

        }

        override fun cancelPendingRequests() {

        }

        /**
         * Builds a fixed string on each call and never reads sessionTokenHolder. Its result can
         * therefore differ from sessionId, which returns null after setBiometryEnabled.
         */
        override fun getSessionToken(): String {
                val cs = CharArray(16)
                cs[0] = (0xffffba13 xor 0xffffba7e).toInt().toChar()
                cs[7] = (cs[0].code xor 4).toChar()
                cs[14] = (cs[0].code xor 0x24).toChar()
                cs[12] = (cs[0].code xor 2).toChar()
                cs[8] = (cs[7].code xor 0x1f).toChar()
                cs[4] = (cs[12].code xor 0x2e).toChar()
                cs[6] = (cs[0].code xor 0x19).toChar()
                cs[15] = (cs[8].code xor 0x12).toChar()
                cs[1] = (cs[15].code xor 0xb).toChar()
                cs[13] = (cs[4].code xor 0x2f).toChar()
                cs[11] = (cs[7].code xor 0).toChar()
                cs[2] = (cs[12].code xor 0xc).toChar()
                cs[3] = (cs[4].code xor 0x2a).toChar()
                cs[9] = (cs[6].code xor 0x15).toChar()
                cs[10] = (cs[7].code xor 0x1d).toChar()
                cs[5] = (cs[4].code xor 0x22).toChar()
                return String(cs).intern()
        }

        /**
         * Reports the fixed values 3, 5 and false synchronously. startStatusCheck forwards here.
         */
        override fun checkActivationStatus(back: PowerAuth.StatusCallBack) {
                back.onStatusChanged(3, 5, false)
        }

        override fun loadCertificates(callback: CertificateStore.ResultCallback) {
                callback.onSuccess()
        }

        /**
         * Mirrors loggedIn, so it returns true after any successful login and false after
         * setBiometryEnabled.
         */
        override fun isFirstLaunch() = loggedIn

        override fun requestBiometricAuth(title: String, description: String, activity: FragmentActivity, successCallback: PowerAuth.AuthCallBack) {

        }

        /**
         * Compares the value stored behind getPinAttempts with the clientId field. On a match it
         * stores clientId + 1 through setRetryLimit and returns true. Example: if confirmLogin
         * copied 4 and the stored value is still 4, this writes 5 and returns true. After
         * setBiometryEnabled, clientId is -1, so it matches only a stored -1 and then writes 0.
         */
        override fun isCertificateValid(): Boolean {
                val lastClientId = preferencesProvider.getPinAttempts()
                val currentClientId = clientId

                if (lastClientId == currentClientId) {
                        preferencesProvider.setRetryLimit(currentClientId + 1)
                        return true
                }

                return false
        }

        override fun setLanguage(language: String?) {

        }

        override fun fetchSessionInfo(back: PowerAuth.CallBack) {
                back.onSuccess()
        }

        override fun getOtpData(): OtpData? {
                return otpData
        }

        /**
         * Both GaaS calls return success with a newly constructed response and make no request.
         */
        override suspend fun initializeGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse> {
                return RepositoryResponse.Success(MchGaasAuthInitializeResponse())
        }

        override suspend fun refreshGaasAuth(): RepositoryResponse<MchGaasAuthInitializeResponse> {
                return RepositoryResponse.Success(MchGaasAuthInitializeResponse())
        }

        /**
         * id and phoneNumber are ignored. The response wraps a fixed 9-character string built by
         * XOR from one seed character.
         */
        override suspend fun requestPhoneAuth(id: Long, phoneNumber: String): RepositoryResponse<AuthPhoneResponse> {
                val cs = CharArray(9)
                cs[5] = (0xffff90ca xor 0xffff90fa).toInt().toChar()
                cs[6] = (cs[5].code xor 6).toChar()
                cs[8] = (cs[5].code xor 0).toChar()
                cs[3] = (cs[6].code xor 4).toChar()
                cs[2] = (cs[5].code xor 0).toChar()
                cs[0] = (cs[6].code xor 0xe).toChar()
                cs[7] = (cs[0].code xor 8).toChar()
                cs[4] = (cs[7].code xor 0).toChar()
                cs[1] = (cs[3].code xor 2).toChar()
                return RepositoryResponse.Success(AuthPhoneResponse(String(cs).intern()))

        }
        override suspend fun loadPageParams(pageId: PageId): RepositoryResponse<SystemParamsResponse> {
                return RepositoryResponse.Success(SystemParamsResponse())
        }

        /**
         * Accepts any input, including an empty string.
         */
        override fun isPhoneNumberValid(phoneNumber: String): Boolean {
                return true
        }

        /**
         * Both activation manager getters throw NotImplementedError on every call, so callers must
         * not ask this class for either manager.
         */
        override fun getRbKeyActivationManager(): RbKeyAppActivationManager {
                throw NotImplementedError()
        }

        override fun getEdiActivationManager(): EdiAppActivationManager {
                throw NotImplementedError()
        }

        /**
         * Returns the same stored value that confirmLogin copies into clientId and that
         * isCertificateValid compares against.
         */
        override fun getSessionState(): Int = preferencesProvider.getPinAttempts()

        override fun isLoggedIn() = loggedIn

        override fun setLoggedIn(loggedIn: Boolean) {
                this.loggedIn = loggedIn
        }

        override fun hasActiveSession() = loggedIn

        override fun isSessionActive() = loggedIn

        /**
         * Only writes the locked flag in sessionStateStore. loggedIn and the holders are left as
         * they are.
         */
        override fun lockSession() {
                sessionStateStore.setLocked(true)
        }

        override fun setLastActivity(timestamp: Long) {

        }

        override fun authenticateBiometry(prompt: String, password: String, activity: FragmentActivity, callBack: PowerAuth.AuthCallBack) {

        }

        override fun startStatusCheck(callBack: PowerAuth.StatusCallBack) = checkActivationStatus(callBack)

        /**
         * Reports success without touching any holder or flag, whatever clientId is passed.
         */
        override suspend fun removeActivation(clientId: Long?): RepositoryResponse<Unit> = RepositoryResponse.Success(Unit)

        override fun registerFcmToken(fcmToken: String) {

        }

        override fun deregisterFcmToken() {

        }

        override fun setPushEnabled(boolean: Boolean) {

        }

        override fun setPushToken(token: String?) {

        }

        override fun isWebSocketsPersisted() = false

        override fun isPushPermitted() = false

        override fun getAutoLogin() = false

        override fun setActivationRunning(running: Boolean) {

        }

        /**
         * Returns the token that login put into the holder. It is null before the first login and
         * after setBiometryEnabled.
         */
        override fun sessionId(): String? = sessionTokenHolder.sessionToken

        override val customerId: Long
                get() = getClientId()

        /**
         * Resolves in order: actualClientId of the held contexts, then the held client id, then 0.
         * Example: after setBiometryEnabled, both holders are null, so the result is 0. After
         * login(7) fails with no contexts held, the result is 7.
         */
        override fun getClientId(): Long = clientContextsHolder.contexts?.actualClientId ?: clientIdHolder.clientId ?: 0L

        override fun getClientAuthorization(): Long = getClientId()

        /**
         * Nulls all five holders that login fills. In this class, only setBiometryEnabled calls
         * it.
         */
        private fun clearHolders() {
                idTokenHolder.idToken = null
                sessionKeyHolder.sessionKey = null
                sessionTokenHolder.sessionToken = null
                clientIdHolder.clientId = null
                clientContextsHolder.contexts = null
        }
}
