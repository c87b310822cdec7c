/*
 * Runs the PIN certification for device activation. Construction reads the activation flag and
 * code from DeviceActivationScreenData. fetchTransactionId first looks up the mobile token to
 * store its identification number, then returns the token status update as the transaction ID
 * response. getOperationName embeds that stored number, so it relies on fetchTransactionId having
 * run first.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class DeviceActivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val mobileTokenRepository: MobileTokenRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_ACTIVATION
) {

    companion object

    private val isDeviceActivated: Boolean
    private val deviceKey: String
    var identificationNumber: String? = null


    /**
     * Both values are read once, at construction. A null activationCode throws here, so the screen
     * data must be filled before this view model is created.
     */
    init {
        DeviceActivationScreenData.apply {
            isDeviceActivated = activationCompleted
            deviceKey = activationCode!!
        }
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // Only a successful lookup is used. A failed lookup is not returned and leaves
        // identificationNumber unchanged, and the status update below runs either way.
        mobileTokenRepository.getMobileTokenDetailByToken(clientId, deviceKey, pageId)
            .onSuccess {
                identificationNumber = it.identificationNumber
            }
        return mobileTokenRepository.updateMobileTokenStatus(
            isDeviceActivated,
            deviceKey,
            clientId,
            PageId.APP_ACTIVATION
        )
    }

    override fun getOperationName(): String = "A0*T$identificationNumber"

    val blockedState = MutableLiveData(false)

    override fun onError(t: Throwable) {
        // For ERR_SPB_002 the base handler is skipped: activation is flagged as started, and
        // blockedState switches to true for the UI to observe.
        if (t is MchRequestException && t.getMessageCode() == "ERR_SPB_002") {
            DeviceActivationScreenData.activationStarted = true
            blockedState.value = true
        } else {
            super.onError(t)
        }
    }
}
