/*
 * Provides the PIN certification step for activating RaiPay, reusing the shared PIN certification
 * flow and supplying only the activation-specific pieces. The base class receives the page id
 * APP_RAIPAY_ACTIVATION, which fetchTransactionId also passes to the repository. The operation
 * name and the transaction request come from the overrides below.
 */
package com.evnorix.rbcz.composable.feature.raipay

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.RaiPayRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.RaiPayActivation
import com.evnorix.rbcz.data.mch.model.request.RaiPayActivationRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class RaiPayActivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val raiPayRepository: RaiPayRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_RAIPAY_ACTIVATION,
) {
    /**
     * Read once at construction with a non-null assertion, so RaiPayScreenData.activation must be
     * set before this view model is created. If it is null, construction throws
     * NullPointerException, and later changes to the holder are not seen.
     */
    private val raiPayActivation: RaiPayActivation = RaiPayScreenData.activation!!

    override fun getOperationName(): String = "A0"

    /**
     * Wraps the stored activation and clientId3 into a RaiPayActivationRequest and returns the
     * repository's response unchanged, with no error handling here.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val request = RaiPayActivationRequest(
            clientId = clientId3,
            activation = raiPayActivation
        )
        return raiPayRepository.activateRaiPay(request, pageId)
    }
}
