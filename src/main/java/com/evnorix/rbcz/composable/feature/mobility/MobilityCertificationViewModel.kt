/*
 * Hilt view model for the mobility certification page that reuses the PIN certification flow of
 * its base class, with the page id fixed to APP_MOBILITY_CERTIFICATION. Only two hooks are
 * overridden. The transaction id is read from the shared MobilityScreenData application object
 * instead of being fetched. The operation name is built from the inherited certificationChallenge.
 */
package com.evnorix.rbcz.composable.feature.mobility

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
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
class MobilityCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_MOBILITY_CERTIFICATION
) {

    /**
     * Always returns Success, without a repository call. If MobilityScreenData.application is
     * null, the safe call yields null and the response carries a null id into the base flow.
     * Callers therefore need the application stored before certification runs.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse.Success<TransactionIdResponse> {
        val transactionId = MobilityScreenData.application?.transactionId
        return RepositoryResponse.Success(TransactionIdResponse(transactionId))
    }

    /**
     * String concatenation puts the fixed literal first, followed by the string form of
     * certificationChallenge.
     */
    override fun getOperationName() = "A0*T" + this.certificationChallenge
}
