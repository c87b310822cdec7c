package com.evnorix.rbcz.composable.feature.biometry

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Turning fingerprint/face login or payment confirmation on or off. The PIN proves the
 * user (the mobile token checks it on the phone); switching on then asks the phone's biometric
 * prompt, and the mobile token keeps the key that later logs in or confirms. The action arrives as the route's argument.
 */
@HiltViewModel
class BiometryCertificationScreenViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionManager: ISessionManager,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    savedStateHandle: SavedStateHandle,
    private val spbRepository: SpbRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS,
) {

    val action: BiometrySettingsAction = savedStateHandle.get<String>("action")
        ?.let { name -> BiometrySettingsAction.values().firstOrNull { it.name == name } }
        ?: BiometrySettingsAction.BIOMETRY_LOGIN_ENABLE

    /** The PIN as typed (the screen shows it under this name). */
    val title: MutableLiveData<String> get() = pin
    val subtitle = MutableLiveData("")
    val pinEnabled = MutableLiveData(true)
    val confirmEnabled = MutableLiveData(false)
    val retryCount = MutableLiveData<Int?>()
    val successVisible = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    val errorMessage = MutableLiveData("")
    val biometryEnabled = MutableLiveData(sessionManager.isBiometricAvailable())
    val fingerprintAvailable = MutableLiveData(sessionManager.isBiometricAvailable())
    val navigateToSettings = MutableLiveData(false)

    /** The PIN was right and the biometric prompt is to be shown next. */
    val completed = MutableLiveData(false)

    /** Nothing is registered at the bank: the switch is this phone's. */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        RepositoryResponse.Success(TransactionIdResponse())

    fun onPinInput(value: String) {
        pin.value = value
        confirmEnabled.value = value.isNotEmpty()
    }

    fun confirmPin() {
        pinEnabled.value = false
        confirmEnabled.value = false
        powerAuth.authenticate(PowerAuth.Authentication(null, pin.value), object : PowerAuth.CallBack {
            override fun onSuccess() {
                pinEnabled.value = true
                when (action) {
                    BiometrySettingsAction.BIOMETRY_LOGIN_DISABLE,
                    BiometrySettingsAction.BIOMETRY_PAYMENT_DISABLE -> {
                        powerAuth.removeBiometry()
                        successVisible.value = true
                    }
                    else -> completed.value = true
                }
            }

            override fun onError(e: PowerAuthException) {
                pinEnabled.value = true
                pin.value = ""
                if (sessionManager.isBlocked()) {
                    navigateToSettings.value = true
                } else {
                    errorMessage.value = context.getString(R.string.login_result_wrong_login_credentials)
                    errorVisible.value = true
                }
            }
        })
    }

    /** Shows the phone's biometric prompt; the mobile token then keeps a biometric key, which switches biometrics on. */
    fun startEnableBiometry(activity: FragmentActivity) {
        completed.value = false
        powerAuth.addBiometry(
            activity,
            context.getString(R.string.label_fingerprint),
            context.getString(R.string.certification_button_confirm_fingerprint),
            pin.value.orEmpty(),
            object : PowerAuth.CallBack {
                override fun onSuccess() {
                    successVisible.value = true
                }

                override fun onError(error: PowerAuthException) {
                    if (error !is PowerAuth.BiometricDialogCancelledException) {
                        errorMessage.value = error.localizedMessage.orEmpty()
                        errorVisible.value = true
                    }
                }
            },
        )
    }

    fun markSettingsNavigated() {
        navigateToSettings.value = false
    }

    override fun resetState() {
        super.resetState()
        errorVisible.value = false
        confirmEnabled.value = false
    }
}
