/*
 * Prepares the transaction that the PIN certification flow confirms when a custom category is
 * edited. The base PinCertificationViewModel drives the flow and calls the overrides here.
 * fetchTransactionId builds the request from the shared PfmScreenData object, so its newCategory
 * and transactionCategory must be set beforehand. A successful finalize clears the Pfm repository
 * cache.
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
class CustomCategoryEditCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val pfmRepository: PfmRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.EMPTY
) {
    init {
        // Runs the base class setup as soon as Hilt constructs the view model, once every base
        // field exists.
        initialize()
    }

    override fun getOperationName(): String = StringBuilder().append("A0").append("*T").toString()

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val screenData = PfmScreenData
        // requireNotNull throws IllegalArgumentException when no new category or transaction
        // category id is stored, instead of sending a request with missing fields.
        val newCategory = requireNotNull(screenData.newCategory)

        return pfmRepository.createPayment(
            clientId,
            requireNotNull(screenData.transactionCategory?.id),
            newCategory.name,
            newCategory.label,
            PageId.EMPTY,
        )
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        pfmRepository.clearCache()

        // The cache is cleared before the base success handling runs, not after it.
        super.onMchFinalizeSuccess(response)
    }
}
