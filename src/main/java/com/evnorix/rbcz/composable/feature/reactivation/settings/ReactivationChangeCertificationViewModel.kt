/*
 * Runs the PIN certification flow for changing the reactivation setting, reusing the base PIN view
 * model on the app-settings page. It changes only where the transaction id comes from and how the
 * operation name is built. The opt-out flag it sends is taken from the shared switch state.
 */
package com.evnorix.rbcz.composable.feature.reactivation.settings

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ReactivationChangeCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val mobileTokenRepository: MobileTokenRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
): PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS
) {

    /**
     * Evaluated once at construction, so the switch state must be set before this view model is
     * created; later changes are not seen.
     */
    private val certificationPending = !ReactivationChangeScreenData.reactivationEnabled

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // Sends the inverted switch state as optOut: a switch reading false sends optOut true.
        return mobileTokenRepository.setReactivationOptOut(
            optOut = certificationPending,
            userId = clientId3,
            pageId = PageId.APP_SETTINGS
        )
    }

    override fun getOperationName(): String {
        // Appends the challenge held at call time to a fixed prefix.
        return "A0*T${certificationChallenge}"
    }
}
