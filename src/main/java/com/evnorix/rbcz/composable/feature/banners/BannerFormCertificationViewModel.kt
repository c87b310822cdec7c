/*
 * Runs the shared PIN certification flow for a banner form, supplying a fixed operation name and a
 * transaction id taken from the popup banner holder instead of a repository call. The base view
 * model receives the injected dependencies and a dashboard page id.
 */
package com.evnorix.rbcz.composable.feature.banners

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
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
class BannerFormCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_DASHBOARD
) {
    override fun getOperationName(): String {
        // Builds the fixed operation name, and the builder adds nothing beyond the literal.
        return StringBuilder().append("A0").toString()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // Wraps whatever PopupBannerScreenData.message holds at call time in a success response,
        // so the id reflects the message stored before the flow asks for it.
        return RepositoryResponse.Success(
            TransactionIdResponse(
                transactionId = PopupBannerScreenData.message
            )
        )
    }
}
