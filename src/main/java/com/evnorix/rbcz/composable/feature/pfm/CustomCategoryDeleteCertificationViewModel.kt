/*
 * Plugs custom-category deletion into the PIN certification flow of PinCertificationViewModel,
 * which calls the overrides here. fetchTransactionId gets the transaction id from PfmRepository
 * using the shared PfmScreenData.searchText. getOperationName supplies the operation name.
 * onMchFinalizeSuccess clears the repository cache on success.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class CustomCategoryDeleteCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val pfmRepository: PfmRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.EMPTY
) {

    /**
     * This runs in the subclass init, after pfmRepository is assigned, so any override reached
     * from initialize() can use it.
     */
    init {
        initialize()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // requireNotNull throws IllegalArgumentException if searchText was not set before this
        // point.
        return pfmRepository.getTransactionId(clientId = clientId, searchText = requireNotNull(PfmScreenData.searchText), pageId = PageId.EMPTY)
    }

    /**
     * The name is built from two fixed literals.
     */
    override fun getOperationName(): String = StringBuilder().append("A0").append("*T").toString()

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The cache is cleared before the base success handling runs.
        pfmRepository.clearCache()
        super.onMchFinalizeSuccess(response)
    }

}
