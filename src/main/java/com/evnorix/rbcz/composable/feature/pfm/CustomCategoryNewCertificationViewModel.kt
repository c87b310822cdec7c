/*
 * Runs the PIN certification that creates a custom PFM category by plugging the create-category
 * request into the shared PinCertificationViewModel flow. fetchTransactionId gets the transaction
 * id from PfmRepository, using the category stored in PfmScreenData and the inherited clientId.
 * After a successful finalization, the repository cache is cleared before the base success
 * handling runs.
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
class CustomCategoryNewCertificationViewModel @Inject constructor(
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
    pageId = PageId.EMPTY,
) {

    init {
        // Runs once per view-model instance, at construction.
        initialize()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // Throws IllegalArgumentException if newCategory was never set or has been cleared.
        val category = requireNotNull(PfmScreenData.newCategory)
        return pfmRepository
            .createTransaction(
                clientId = clientId,
                categoryName = category.name,
                label = category.label,
                pageId = PageId.EMPTY,
            )
    }

    /**
     * Built at runtime from two literals.
     */
    override fun getOperationName(): String = StringBuilder().append("A0").append("*T").toString()

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // Cleared before the base handler runs, so anything it triggers reads fresh data from
        // PfmRepository.
        pfmRepository.clearCache()
        super.onMchFinalizeSuccess(response)
    }

}
