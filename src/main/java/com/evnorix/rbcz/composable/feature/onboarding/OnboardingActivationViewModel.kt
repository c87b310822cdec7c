/*
 * Drives mobile-token activation during onboarding on top of the shared activation base class,
 * sending the stored onboarding email and phone number to the onboarding repository.
 * initMobileTokenIfNeeded asks for codes only when PowerAuth has neither a valid nor a pending
 * activation, then hands the returned activation code and otp to the session manager. When
 * onMobileTokenIdFetched runs, the same request is repeated with the keychain value and, on
 * success, ends by setting loginSucceeded. Every failure path goes through showActivationFailure,
 * which clears loading, sets alreadyActivated and puts an error text into pushToken.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.api.repository.OnboardingRepository
import com.evnorix.rbcz.composable.feature.activation.common.AppActivationCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingActivationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val sessionManager: ISessionManager,
    activationManager: RbKeyAppActivationManager,
    savedStateHandle: SavedStateHandle,
    jobManager: JobManager,
    private val onboardingRepository: OnboardingRepository,
    private val preferencesProvider: PreferencesProvider,
    private val powerAuth: PowerAuth,
    sdkManager: SdkManager,
) : AppActivationCertificationViewModel(
    context,
    sessionManager,
    activationManager,
    savedStateHandle,
    jobManager,
    sdkManager
) {
    /**
     * Sends the keychain value with the request. On success, loginSucceeded is set only after the
     * Dortevik user id and push token calls are made.
     */
    override fun onMobileTokenIdFetched() {
        // The email preference is sent as the application id and the phone number as the secret,
        // both read before the coroutine starts.
        val onboardingApplicationId = preferencesProvider.getEmail()
        val onboardingMobileSecret = preferencesProvider.getPhoneNumber()
        viewModelScope.launch {
            val response = repositoryRequest {
                // The request argument is assembled from XOR-ed character codes
                val otpChars = CharArray(8)
                // Builds the eight-character argument at runtime, so the order matters: indices 3,
                // 0, 7 and 4 derive from index 1, index 2 from 4 and index 5 from 0, and each must
                // be set before its dependents.
                otpChars[1] = (0x62f2 xor 0x62bb).toChar()
                otpChars[3] = (otpChars[1].code xor 0x8).toChar()
                otpChars[0] = (otpChars[1].code xor 0xf).toChar()
                otpChars[7] = (otpChars[1].code xor 0xc).toChar()
                otpChars[4] = (otpChars[1].code xor 0x5).toChar()
                otpChars[2] = (otpChars[4].code xor 0x2).toChar()
                otpChars[6] = (otpChars[1].code xor 0x13).toChar()
                otpChars[5] = (otpChars[0].code xor 0xf).toChar()
                val otp = String(otpChars).intern()
                onboardingRepository.initMobileToken(
                    PageId.APP_ACTIVATION,
                    onboardingApplicationId,
                    onboardingMobileSecret,
                    otp,
                    powerAuth.readKeychainValue()
                )
            }
            response.onSuccess {
                setDortevikUserId()
                registerPushToken()
                loginSucceeded.value = true
            }.onFailure { showActivationFailure() }
        }
    }

    /**
     * A failed login in the base flow is reported the same way as a failed repository request.
     */
    override fun onLoginFailed() {
        showActivationFailure()
    }

    override fun onNavigationUpdate() {
        // Here pushToken carries the user-facing error text: only a true pinMismatch gives the
        // mismatch message, while false or null falls back to the generic final error.
        pushToken.value = if (pinMismatch.value == true) {
            context.getString(R.string.MT_activation_warning_spin_no_match)
        } else {
            context.getString(R.string.onb_error_final_text)
        }
    }

    fun activateWithCodes(activationCode: String, otpCode: String) {
        // Both callbacks clear loading; only success stores the device name, while an error raises
        // activationError and shows the exception's own message resource.
        sessionManager.completeActivation(activationCode, otpCode, object : PowerAuth.ActivationCallBack {
            override fun onSuccess2(deviceName: String) {
                loading.value = false
                sessionManager.saveDeviceName(deviceName)
            }

            override fun onError(error: PowerAuthException) {
                loading.value = false
                activationError.value = true
                pushToken.value = context.getString(error.errorMessageResId)
            }
        })
    }

    fun initMobileTokenIfNeeded() {
        // When an activation already exists or is pending, the call does nothing at all, and
        // loading is never set.
        if (!powerAuth.hasValidActivation() && !powerAuth.hasPendingActivation()) {
            val onboardingApplicationId = preferencesProvider.getEmail()
            val onboardingMobileSecret = preferencesProvider.getPhoneNumber()
            viewModelScope.launch {
                loading.value = true
                val response = repositoryRequest {
                    // The request argument is assembled from XOR-ed character codes
                    val otpChars = CharArray(10)
                    // Index 3 is the seed; 7, 9, 6 and 5 derive from it, 1 and 0 from 9, 2 and 4
                    // copy 0 through xor 0, and 8 derives from 2.
                    otpChars[3] = (0xffff9efb xor 0xffff9eaf).toInt().toChar()
                    otpChars[7] = (otpChars[3].code xor 0x1d).toChar()
                    otpChars[9] = (otpChars[3].code xor 0x11).toChar()
                    otpChars[1] = (otpChars[9].code xor 0xb).toChar()
                    otpChars[0] = (otpChars[9].code xor 0xc).toChar()
                    otpChars[6] = (otpChars[3].code xor 0x18).toChar()
                    otpChars[2] = (otpChars[0].code xor 0).toChar()
                    otpChars[8] = (otpChars[2].code xor 0x13).toChar()
                    otpChars[5] = (otpChars[3].code xor 0x15).toChar()
                    otpChars[4] = (otpChars[0].code xor 0).toChar()
                    val otp = String(otpChars).intern()
                    // The keychain value is null here, unlike the request in
                    // onMobileTokenIdFetched.
                    onboardingRepository.initMobileToken(
                        PageId.APP_ACTIVATION,
                        onboardingApplicationId,
                        onboardingMobileSecret,
                        otp,
                        null
                    )
                }
                response.onSuccess {
                    // The response supplies both codes; loading stays true until activateWithCodes
                    // reports back through its callback.
                    activateWithCodes(activationCode = it.activationCode, otpCode = it.otp)
                }.onFailure {
                    showActivationFailure()
                }
            }
        }
    }

    fun removePowerAuthActivation() {
        // Only the PowerAuth activation is removed; the onboarding preferences are reset
        // separately by clearOnboardingData.
        powerAuth.removeActivation()
    }

    fun clearOnboardingData() {
        // Only email and last region are cleared; the phone number used as the mobile secret stays
        // stored.
        preferencesProvider.setEmail(null)
        preferencesProvider.setLastRegion(null)
    }

    /**
     * Common failure path for the repository requests and a failed login; the error text is chosen
     * by onNavigationUpdate from the current pinMismatch value.
     */
    private fun showActivationFailure() {
        loading.value = false
        alreadyActivated.value = true
        onNavigationUpdate()
    }
}
