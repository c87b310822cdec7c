/*
 * Drives the splash screen through a chain of asynchronous checks and reports the outcome as one
 * SplashStatus in statusLiveData, which starts as Loading. The chain starts at updateCertificates.
 * A successful or non-blocking certificate load leads to the version check, and a passing version
 * check leads to loading system parameters. After that, the onboarding status is queried when
 * stored onboarding credentials exist; otherwise the session manager's activation status decides
 * the next screen. Each step either launches the next one or ends the chain with a final status
 * such as UpdateRequired, Maintenance, Offline, UnknownError or an activation state. Requests run
 * in viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braladex.android.sslpinning.UpdateResult
import com.braladex.android.sslpinning.UpdateType
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource
import com.evnorix.rbcz.api.cert.CertificateStore
import com.evnorix.rbcz.api.repository.OnboardingRepository
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.feature.login.SplashStatus.FinishActivation
import com.evnorix.rbcz.composable.feature.login.SplashStatus.Loading
import com.evnorix.rbcz.composable.feature.login.SplashStatus.Maintenance
import com.evnorix.rbcz.composable.feature.login.SplashStatus.NeedVerification
import com.evnorix.rbcz.composable.feature.login.SplashStatus.NotActivated
import com.evnorix.rbcz.composable.feature.login.SplashStatus.Offline
import com.evnorix.rbcz.composable.feature.login.SplashStatus.OnlineActivation
import com.evnorix.rbcz.composable.feature.login.SplashStatus.RbKeyReactivation
import com.evnorix.rbcz.composable.feature.login.SplashStatus.UnknownError
import com.evnorix.rbcz.composable.feature.login.SplashStatus.UpdateRequired
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.resources.RBResourcesProvider
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.OutageHelper
import com.evnorix.rbcz.utils.RaiPayHelper
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.widget.PayMeWidgetProvider
import com.evnorix.rbcz.widget.RecipientsWidgetProvider
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects all dependencies. Several constructor properties are internal rather than private,
 * so other code in the same module can reach them.
 */
@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val publicRepository: PublicRepository,
    internal val onboardingRepository: OnboardingRepository,
    internal val sessionManager: ISessionManager,
    private val accountsCacheSource: AccountsCacheSource,
    private val catalogsCacheSource: CatalogsCacheSource,
    internal val preferencesProvider: PreferencesProvider,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
    private val jobManager: JobManager
) : ViewModel() {

    /**
     * The flow's only output. Steps on the main thread write it through value or setValue, while
     * handleDeeplink runs on Dispatchers.IO and therefore writes through postValue.
     */
    val statusLiveData = MutableLiveData<SplashStatus>(Loading)

    init {
        // Runs once per ViewModel instance, before any of the checks below can start.
        preferencesProvider.clearTokens()
    }

    /**
     * Entry point of the chain. It resets the status to Loading so a repeated call shows progress
     * again after an earlier error, then asks the session manager to load certificates. onSuccess
     * goes on to the version check. onResult continues only for non-blocking update types; a
     * blocking type ends the chain as Offline on NETWORK_ERROR and as a certificate error for any
     * other result.
     */
    fun updateCertificates(intent: Intent?) {
        statusLiveData.value = Loading
        sessionManager.loadCertificates(object : CertificateStore.ResultCallback {
            override fun onSuccess() {
                checkVersion(intent)
                // Only this callback starts the localization fetch; the non-blocking branch of
                // onResult calls checkVersion without it.
                fetchLocalizations()
            }

            override fun onResult(type: UpdateType, result: UpdateResult) {
                if (type.isBlocking()) {
                    if (result == UpdateResult.NETWORK_ERROR) {
                        statusLiveData.setValue(Offline)
                    } else {
                        statusLiveData.setValue(UnknownError(context.getString(R.string.error_certificate)))
                    }
                } else {
                    checkVersion(intent)
                }
            }
        })
    }

    /**
     * Runs the version request in viewModelScope. A success whose isResult is true moves on to
     * loadSystemParameters, and any other success tracks an event and ends with UpdateRequired. A
     * failure that OutageHelper classifies as an outage tracks a different event and goes to
     * downloadOutageInfo; every other failure ends as Offline. A response that is neither
     * BaseSuccess nor Failure leaves the status unchanged.
     */
    private fun checkVersion(intent: Intent?) {
        viewModelScope.launch {
            val response = repositoryRequest { checkVersionResponse() }
            (response as? RepositoryResponse.BaseSuccess)?.let {
                val checkVersionResponse = it.response
                // A null body or a null isResult both default to false, so either one is handled
                // like a required update.
                val isResult = checkVersionResponse?.isResult ?: false

                if (isResult) {
                    loadSystemParameters(intent)
                } else {
                    // The event name is assembled character by character. One element comes from a
                    // constant XOR, and every other element is XORed from an element already set,
                    // so the order of these assignments matters.
                    val cs = CharArray(18)
                    cs[14] = (0x6997 xor 0x69e4).toChar()
                    cs[10] = cs[14] xor 0x17
                    cs[16] = cs[14] xor 0x1c
                    cs[7] = cs[10] xor 0x16
                    cs[5] = cs[10] xor 0x14
                    cs[11] = cs[14] xor 0x25
                    cs[13] = cs[14] xor 1
                    cs[8] = cs[13] xor 6
                    cs[12] = cs[8] xor 0x11
                    cs[3] = cs[10] xor 0x11
                    cs[1] = cs[11] xor 0x38
                    cs[0] = cs[8] xor 0x21
                    cs[4] = cs[0] xor 0x25
                    cs[17] = cs[16] xor 1
                    cs[15] = cs[14] xor 0x1a
                    cs[2] = cs[14] xor 0
                    cs[6] = cs[2] xor 0x1c
                    cs[9] = cs[7] xor 0x17
                    trackEvent(String(cs).intern())
                    statusLiveData.setValue(UpdateRequired)
                }
                // Ends the coroutine after the success branch, so the Failure check below is
                // skipped.
                return@launch
            }

            (response as? RepositoryResponse.Failure)?.let {
                if (OutageHelper.isOutageError(it.exception)) {
                    val cs = CharArray(11)
                    cs[3] = (0xffffe9ee xor 0xffffe980).toInt().toChar()
                    cs[1] = cs[3] xor 0xf
                    cs[8] = cs[1] xor 0xf
                    cs[2] = cs[1] xor 8
                    cs[7] = cs[8] xor 0xf
                    cs[9] = cs[1] xor 2
                    cs[4] = cs[8] xor 0x1a
                    cs[5] = cs[9] xor 6
                    cs[10] = cs[2] xor 0xc
                    cs[0] = cs[10] xor 0x28
                    cs[6] = cs[8] xor 0
                    trackEvent(String(cs).intern())
                    // The outage details decide between a Maintenance message and an error.
                    downloadOutageInfo()
                } else {
                    // Every failure that OutageHelper does not classify as an outage is shown as
                    // Offline rather than as an error.
                    statusLiveData.value = Offline
                }
            }
        }
    }

    /**
     * Second step of the outage path. A null body falls through to downloadOutageTime, and so does
     * a body whose type does not match the built constant or whose chosen text is null. A matching
     * type with text ends as Maintenance with that text. A failed request ends as UnknownError
     * without trying the time endpoint.
     */
    private fun downloadOutageInfo() {
        viewModelScope.launch {
            val response = repositoryRequest { outageInfoResponse() }

            (response as? RepositoryResponse.BaseSuccess)?.let {
                val outageResponse = it.response

                if (outageResponse == null) {
                    downloadOutageTime()
                } else {
                    val type = outageResponse.type
                    // The message language follows the device's default locale, not
                    // languagePreferencesProvider.
                    val language = Locale.getDefault().language
                    val cs = CharArray(2)
                    cs[0] = (0xffff8a3d xor 0xffff8a5e).toInt().toChar()
                    cs[1] = cs[0] xor 0x10
                    val text =
                        if (String(cs).intern() == language) outageResponse.messageCs else outageResponse.messageEn

                    val cs1 = CharArray(6)
                    cs1[5] = (0xffffe111 xor 0xffffe174).toInt().toChar()
                    cs1[3] = cs1[5] xor 4
                    cs1[4] = cs1[3] xor 6
                    cs1[2] = cs1[5] xor 0x11
                    cs1[0] = cs1[2] xor 0x1b
                    cs1[1] = cs1[0] xor 0x1a
                    // Both conditions are needed: a matching type with a null message still falls
                    // back to the outage time request.
                    if (String(cs1).intern() == type && text != null) {
                        statusLiveData.setValue(Maintenance(text))
                    } else {
                        downloadOutageTime()
                    }
                }
                return@launch
            }

            (response as? RepositoryResponse.Failure)?.let {
                // This failure is neither retried nor reported as Offline.
                statusLiveData.value = UnknownError(context.getString(R.string.unknown_error_occurred))
            }
        }
    }

    /**
     * Last step of the outage path. A non-null body is turned into alert text by
     * OutageHelper.buildOutageAlert and shown as Maintenance. A null body and a failed request
     * both end as UnknownError.
     */
    private fun downloadOutageTime() {
        viewModelScope.launch {
            val response = repositoryRequest { outageTimeResponse() }

            (response as? RepositoryResponse.BaseSuccess)?.let {
                val outageTimeResponse = it.response

                if (outageTimeResponse == null) {
                    statusLiveData.value =
                        UnknownError(context.getString(R.string.unknown_error_occurred))
                } else {
                    val alertText =
                        OutageHelper.buildOutageAlert(context, outageTimeResponse)
                    statusLiveData.value = Maintenance(alertText)
                }
                return@launch
            }

            (response as? RepositoryResponse.Failure)?.let {
                statusLiveData.value = UnknownError(context.getString(R.string.unknown_error_occurred))
            }
        }
    }

    /**
     * Reads the chosen language, and the value RBResourcesProvider.getTranslation returns for it,
     * on the calling thread. It then runs fetchLocalizationsRequest on Dispatchers.Default.
     * Nothing here writes statusLiveData, so the splash chain does not wait for this work.
     */
    private fun fetchLocalizations() {
        val locale = languagePreferencesProvider.language
        val lastModified = RBResourcesProvider.getTranslation(context, locale)
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                fetchLocalizationsRequest(locale, lastModified)
            }
        }
    }

    /**
     * A non-null result from repositoryRequestSuccessResponse continues to checkOnboardingStatus;
     * null ends as UnknownError.
     */
    private fun loadSystemParameters(intent: Intent?) {
        viewModelScope.launch {
            val response =  repositoryRequestSuccessResponse { loadSystemParamsResponse(sessionManager) }
            if (response != null) {
                checkOnboardingStatus(intent)
                return@launch
            } else {
                statusLiveData.value = UnknownError(context.getString(R.string.unknown_error_occurred))
            }
        }
    }

    /**
     * Track event from SplashScreen
     */
    private fun trackEvent(event: String) {
        // A fresh map is created on each call, so parameters from one event never carry over to
        // the next.
        val params: MutableMap<String, String> = HashMap()

        // Each key and value below is assembled the same way: one seed element comes from a
        // constant XOR, and each remaining element derives from one set earlier in its block.
        val cs = CharArray(11)
        cs[9] = (0xffff84a4 xor 0xffff84d4).toInt().toChar()
        cs[6] = cs[9] xor 0x2f
        cs[8] = cs[9] xor 9
        cs[5] = cs[8] xor 0x17
        cs[3] = cs[9] xor 0x15
        cs[4] = cs[8] xor 0x1c
        cs[1] = cs[3] xor 6
        cs[2] = cs[8] xor 0xb
        cs[10] = cs[9] xor 0x15
        cs[0] = cs[3] xor 0x16
        cs[7] = cs[6] xor 0x2b
        val key1 = String(cs).intern()
        val cs1 = CharArray(5)
        cs1[3] = (0x7588 xor 0x75e7).toChar()
        cs1[1] = cs1[3] xor 0x1d
        cs1[2] = cs1[1] xor 0
        cs1[4] = cs1[2] xor 0
        cs1[0] = cs1[4] xor 0x17
        // First of three fixed key/value pairs added to every tracked event.
        params[key1] = String(cs1).intern()

        val cs2 = CharArray(11)
        cs2[7] = (0x682c xor 0x6847).toChar()
        cs2[4] = cs2[7] xor 0xe
        cs2[10] = cs2[7] xor 0xf
        cs2[3] = cs2[4] xor 0
        cs2[8] = cs2[7] xor 2
        cs2[0] = cs2[3] xor 0x16
        cs2[1] = cs2[7] xor 8
        cs2[9] = cs2[8] xor 7
        cs2[2] = cs2[3] xor 0x17
        cs2[5] = cs2[8] xor 7
        cs2[6] = cs2[0] xor 0x2c
        val key2 = String(cs2).intern()
        val cs3 = CharArray(5)
        cs3[4] = (0x4ee4 xor 0x4e96).toChar()
        cs3[1] = cs3[4] xor 6
        cs3[0] = cs3[4] xor 0x3d
        cs3[3] = cs3[4] xor 0x17
        cs3[2] = cs3[4] xor 0x1a
        // Second pair, built the same way as the first.
        params[key2] = String(cs3).intern()

        val cs4 = CharArray(11)
        cs4[2] = (0x5e92 xor 0x5ee0).toChar()
        cs4[5] = cs4[2] xor 0x1c
        cs4[9] = cs4[2] xor 0x1f
        cs4[1] = cs4[2] xor 0x11
        cs4[6] = cs4[2] xor 0x2d
        cs4[0] = cs4[6] xor 0x2c
        cs4[8] = cs4[0] xor 0x12
        cs4[10] = cs4[8] xor 4
        cs4[4] = cs4[2] xor 0x17
        cs4[3] = cs4[6] xor 0x3a
        cs4[7] = cs4[0] xor 0x1d
        val key3 = String(cs4).intern()
        val cs5 = CharArray(5)
        cs5[0] = (0x3b81 xor 0x3bc4).toChar()
        cs5[1] = cs5[0] xor 0x37
        cs5[3] = cs5[0] xor 0x2a
        cs5[2] = cs5[3] xor 0x1d
        cs5[4] = cs5[0] xor 0x37
        // Third pair, built the same way.
        params[key3] = String(cs5).intern()

        // The event name is passed as received, together with the three pairs.
        AnalyticsManager.requireRequestParams(event, params)
    }

    /**
     * The stored email and phone number serve as the onboarding application id and mobile secret.
     * Only when both are non-null is the onboarding status requested, with the status set back to
     * Loading; the success and failure handlers take over from there. If either value is missing,
     * the flow goes straight to checkActivationStatus.
     */
    fun checkOnboardingStatus(intent: Intent?) {
        val onboardingApplicationId = preferencesProvider.getEmail()
        val onboardingMobileSecret = preferencesProvider.getPhoneNumber()

        if (onboardingApplicationId != null && onboardingMobileSecret != null) {
            statusLiveData.value = Loading
            viewModelScope.launch {
                val response = repositoryRequest {
                    getOnboardingStatus(onboardingApplicationId, onboardingMobileSecret)
                }
                response
                    .onSuccess { handleOnboardingResponse(intent, it) }
                    .onFailure { showOnboardingError(it) }
            }
        } else {
            checkActivationStatus(intent)
        }
    }

    /**
     * Maps the status code reported by the session manager. Code 2 finishes activation. Code 3
     * either asks for verification, when failOnBlock is set, or continues to login. Every other
     * code resets local state and then chooses between online activation, key reactivation and not
     * activated. Errors become UnknownError.
     */
    internal fun checkActivationStatus(intent: Intent?) {
        sessionManager.checkActivationStatus(object : PowerAuth.StatusCallBack {
            override fun onStatusChanged(status: Int, prevStatus: Int, failOnBlock: Boolean) {
                when (status) {
                    2 -> {
                        finishActivation()
                    }

                    3 -> {
                        if (failOnBlock) {
                            statusLiveData.setValue(NeedVerification)
                        } else {
                            initializeLogin()
                        }
                    }

                    else -> {
                        // Before the deeplink check, this branch restarts the session and clears
                        // the session-manager cache, the account and catalog caches and the avatar
                        // file. It then marks preferences as synced and restarts jobs.
                        sessionManager.startSession()
                        sessionManager.clearCache()
                        clearCaches()
                        ProfileAvatarUtil.deleteAvatarFile(context)
                        preferencesProvider.markSynced()

                        jobManager.restart(context)

                        // Because this coroutine runs on Dispatchers.IO, handleDeeplink must
                        // update the status through postValue.
                        viewModelScope.launch(Dispatchers.IO) {
                            handleDeeplink(intent)
                        }
                    }
                }

                // Runs after the when, so both widgets are refreshed for every status code,
                // including 2 and 3.
                IntentHelper.sendWidgetUpdate(context, PayMeWidgetProvider::class.java)
                IntentHelper.sendWidgetUpdate(context, RecipientsWidgetProvider::class.java)
            }

            override fun onError(t: PowerAuthException) {
                // A PowerAuthException caused by a SocketTimeoutException shows error_server_down.
                // Any other cause, including a null cause, shows unknown_error_occurred.
                val message: Int =
                    if (t.cause is SocketTimeoutException) eu.inmite.android.fw.R.string.error_server_down else R.string.unknown_error_occurred
                statusLiveData.value = UnknownError(context.getString(message))
            }
        })
    }

    private fun finishActivation() {
        // Ends the chain; acting on FinishActivation is left to the observer.
        statusLiveData.setValue(FinishActivation)
    }

    /**
     * Fetches session info. On success, loginAfterInitialize runs in a viewModelScope coroutine
     * started from the plain callback; on error, the flow ends as UnknownError.
     */
    private fun initializeLogin() {
        sessionManager.fetchSessionInfo(object : PowerAuth.CallBack {
            override fun onSuccess() {
                viewModelScope.launch { loginAfterInitialize() }
            }

            override fun onError(t: PowerAuthException) {
                statusLiveData.value = UnknownError(context.getString(R.string.unknown_error_occurred))
            }
        })
    }

    /**
     * Logs the intent's data URI behind a built prefix and tag, then picks the status. If the
     * intent or its data is null, the URI is concatenated as the text null.
     */
    private fun handleDeeplink(intent: Intent?) {
        val uri = intent?.data
        val cs = CharArray(26)
        cs[8] = (0xffffc718 xor 0xffffc759).toInt().toChar()
        cs[15] = cs[8] xor 0x28
        cs[12] = cs[15] xor 0x1f
        cs[10] = cs[8] xor 0x35
        cs[0] = cs[15] xor 1
        cs[14] = cs[12] xor 2
        cs[18] = cs[8] xor 0x12
        cs[20] = cs[0] xor 9
        cs[24] = cs[18] xor 0x7e
        cs[1] = cs[20] xor 0
        cs[11] = cs[14] xor 0x1d
        cs[21] = cs[1] xor 0x15
        cs[22] = cs[20] xor 4
        cs[5] = cs[18] xor 0x36
        cs[4] = cs[14] xor 0x18
        cs[16] = cs[20] xor 0xe
        cs[17] = cs[12] xor 0x18
        cs[2] = cs[5] xor 0xb
        cs[23] = cs[24] xor 0xd
        cs[9] = cs[12] xor 0x15
        cs[7] = cs[8] xor 0x2e
        cs[6] = cs[23] xor 0x6e
        cs[13] = cs[7] xor 0xe
        cs[19] = cs[2] xor 0x1a
        cs[25] = cs[12] xor 0x56
        cs[3] = cs[7] xor 0xb
        val message = String(cs).intern() + uri
        val cs1 = CharArray(21)
        cs1[8] = (0xffffb048 xor 0xffffb03a).toInt().toChar()
        cs1[4] = cs1[8] xor 1
        cs1[2] = cs1[8] xor 0x1e
        cs1[12] = cs1[2] xor 0x3a
        cs1[13] = cs1[4] xor 0x1a
        cs1[11] = cs1[8] xor 0x1c
        cs1[0] = cs1[13] xor 0x3a
        cs1[9] = cs1[8] xor 0x17
        cs1[5] = cs1[8] xor 0x1a
        cs1[10] = cs1[0] xor 0x36
        cs1[17] = cs1[2] xor 3
        cs1[20] = cs1[4] xor 0x1f
        cs1[16] = cs1[11] xor 0x23
        cs1[19] = cs1[0] xor 0x36
        cs1[15] = cs1[10] xor 0x12
        cs1[1] = cs1[13] xor 0x19
        cs1[3] = cs1[11] xor 0xf
        cs1[18] = cs1[1] xor 0x14
        cs1[7] = cs1[20] xor 0xf
        cs1[14] = cs1[11] xor 0xb
        cs1[6] = cs1[20] xor 0x3f
        DebugLog.debug(String(cs1).intern(), message)

        // Checked in order: a device with both a deeplink and an activation key goes to
        // OnlineActivation, and NotActivated is the fallback.
        when {
            hasDeeplink(intent) -> statusLiveData.postValue(OnlineActivation)
            hasActivationKey() -> statusLiveData.postValue(RbKeyReactivation)
            else -> statusLiveData.postValue(NotActivated)
        }
    }

    /**
     * Only whether DeeplinkUtil.parseParam returns null matters; the parsed value is discarded. A
     * null intent is passed through unchanged.
     */
    private fun hasDeeplink(intent: Intent?): Boolean {
        val param = DeeplinkUtil.parseParam(intent)
        return param != null
    }

    /**
     * Reads the activation-key flag from the session manager's key activation manager, logs it
     * with a built message and tag, and returns it unchanged. The log call has no effect on the
     * result.
     */
    private fun hasActivationKey(): Boolean {
        val activationKey = sessionManager.getRbKeyActivationManager().hasActivationKey()
        val cs = CharArray(34)
        cs[2] = (0xffffb147 xor 0xffffb134).toInt().toChar()
        cs[15] = cs[2] xor 0x12
        cs[5] = cs[15] xor 0x2a
        cs[28] = cs[5] xor 0x3e
        cs[16] = cs[28] xor 1
        cs[24] = cs[16] xor 0x54
        cs[27] = cs[24] xor 0x53
        cs[19] = cs[24] xor 0x4e
        cs[31] = cs[19] xor 0x4e
        cs[1] = cs[24] xor 0x41
        cs[12] = cs[2] xor 7
        cs[14] = cs[1] xor 0x17
        cs[25] = cs[12] xor 6
        cs[17] = cs[15] xor 8
        cs[11] = cs[15] xor 2
        cs[6] = cs[12] xor 0x11
        cs[13] = cs[1] xor 8
        cs[18] = cs[15] xor 0xe
        cs[9] = cs[27] xor 0x16
        cs[32] = cs[17] xor 0x44
        cs[10] = cs[16] xor 0x15
        cs[4] = cs[27] xor 0x11
        cs[3] = cs[14] xor 0x24
        cs[29] = cs[4] xor 0xe
        cs[30] = cs[29] xor 0x18
        cs[21] = cs[17] xor 8
        cs[8] = cs[21] xor 0x33
        cs[0] = cs[10] xor 9
        cs[20] = cs[15] xor 0x25
        cs[26] = cs[29] xor 9
        cs[22] = cs[2] xor 7
        cs[33] = cs[15] xor 0x41
        cs[7] = cs[27] xor 0xa
        cs[23] = cs[5] xor 0x2a
        val message = String(cs).intern() + activationKey
        val cs1 = CharArray(21)
        cs1[11] = (0xffffb71f xor 0xffffb771).toInt().toChar()
        cs1[3] = cs1[11] xor 0xf
        cs1[16] = cs1[11] xor 0x23
        cs1[18] = cs1[3] xor 5
        cs1[15] = cs1[18] xor 0x13
        cs1[5] = cs1[3] xor 9
        cs1[17] = cs1[11] xor 1
        cs1[9] = cs1[18] xor 1
        cs1[1] = cs1[5] xor 0x18
        cs1[14] = cs1[16] xor 0x28
        cs1[12] = cs1[5] xor 0x3e
        cs1[7] = cs1[16] xor 0x2e
        cs1[19] = cs1[16] xor 0x28
        cs1[13] = cs1[9] xor 0xc
        cs1[0] = cs1[14] xor 0x36
        cs1[8] = cs1[3] xor 0x13
        cs1[10] = cs1[11] xor 0xb
        cs1[20] = cs1[19] xor 9
        cs1[6] = cs1[3] xor 0x32
        cs1[4] = cs1[9] xor 0x16
        cs1[2] = cs1[5] xor 4
        DebugLog.debug(String(cs1).intern(), message)
        return activationKey
    }

    /**
     * Clears the two cache sources held directly by this class; sessionManager.clearCache is
     * called separately just before this in checkActivationStatus.
     */
    private fun clearCaches() {
        accountsCacheSource.clear()
        catalogsCacheSource.clear()
    }

    /**
     * Builds an Intent whose action comes from actionChars and whose data is the update URL from
     * the config_url_update resource.
     */
    fun buildUpdateIntent(): Intent {
        val uri = Uri.parse(context.getString(R.string.config_url_update))
        // The seed is an Int expression. Only its low 16 bits affect the first char, because
        // toChar keeps the lowest 16 bits of an Int.
        val intent = String(actionChars(429935311 - 58197950 - 117)).intern()
        return Intent(intent, uri)
    }

    /**
     * Returns false for any non-null intent that matches one of the DeeplinkUtil checks or is a
     * RaiPay action. Otherwise, including for a null intent, the result is whether onboarding is
     * done.
     */
    fun isLoginRequired(intent: Intent?): Boolean {
        if (intent != null) {
            if (DeeplinkUtil.isDeeplink(intent) ||
                DeeplinkUtil.isExtraMatch(intent) ||
                DeeplinkUtil.isFullMatch(intent) ||
                DeeplinkUtil.hasDeeplinkKey(intent) ||
                RaiPayHelper.isRaiPayAction(intent)
            ) {
                return false
            }
        }

        return preferencesProvider.isOnboardingDone()
    }

    /**
     * Fills a 26-char array from one seed. Element 14 is the seed XOR a constant, and every other
     * element is XORed from an element set before it, all chaining back to element 14. A different
     * seed therefore changes every char, and reordering the assignments changes the result.
     */
    private fun actionChars(seed: Int): CharArray {
        val cs = CharArray(26)
        cs[14] = (0x42b2 xor seed).toChar()
        cs[1] = cs[14] xor 0x40
        cs[5] = cs[1] xor 7
        cs[20] = cs[5] xor 7
        cs[12] = cs[1] xor 0
        cs[9] = cs[20] xor 0
        cs[23] = cs[12] xor 0x27
        cs[22] = cs[23] xor 0x1f
        cs[18] = cs[20] xor 7
        cs[6] = cs[9] xor 0xa
        cs[24] = cs[1] xor 0x2b
        cs[3] = cs[14] xor 0x5c
        cs[8] = cs[1] xor 7
        cs[4] = cs[12] xor 1
        cs[25] = cs[22] xor 1
        cs[0] = cs[25] xor 0x36
        cs[10] = cs[8] xor 0x1d
        cs[16] = cs[24] xor 0x26
        cs[7] = cs[16] xor 0x4d
        cs[15] = cs[9] xor 0xf
        cs[13] = cs[10] xor 0
        cs[2] = cs[16] xor 7
        cs[17] = cs[0] xor 0x15
        cs[11] = cs[12] xor 0xb
        cs[19] = cs[15] xor 0xe
        cs[21] = cs[17] xor 0x5a
        return cs
    }

    companion object
}

/**
 * XORs the character code with the given key.
 */
private infix fun Char.xor(key: Int): Char = (code xor key).toChar()
