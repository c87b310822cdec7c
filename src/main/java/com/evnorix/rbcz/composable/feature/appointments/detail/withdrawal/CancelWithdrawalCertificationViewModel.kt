/*
 * Adapts the inherited PIN certification flow to cancelling a withdrawal: the transaction to
 * certify comes from the cancel-withdrawal use case, and the operation name is built from amount,
 * currency and reference. All of these values come from the shared WithdrawalDetailScreenData
 * instance.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.appointments.detail.usecase.CancelWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubFinalizeMTokenCertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubInitializeCertificationUseCase
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CancelWithdrawalCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val cancelWithdrawalUseCase: CancelWithdrawalUseCase,
    authHubInitializeCertificationUseCase: AuthHubInitializeCertificationUseCase,
    authHubFinalizeMTokenCertificationUseCase: AuthHubFinalizeMTokenCertificationUseCase
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    null,
    null,
    authHubInitializeCertificationUseCase = authHubInitializeCertificationUseCase,
    authHubFinalizeMTokenCertificationUseCase = authHubFinalizeMTokenCertificationUseCase,
    pageId = PageId.EMPTY,
) {
    /**
     * These values are read once, when the view model is built, so later changes to
     * WithdrawalDetailScreenData.instance are not seen here; the withdrawal id is taken from its
     * title.
     */
    private val withdrawalId = WithdrawalDetailScreenData.instance.title

    private val amount = WithdrawalDetailScreenData.instance.amount
    private val currency = WithdrawalDetailScreenData.instance.subtitle
    private val reference = WithdrawalDetailScreenData.instance.note


    /**
     * A missing id gives a Failure at once, and the cancel request is never sent.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val id = withdrawalId
            ?: return RepositoryResponse.Failure(NullPointerException("Withdrawal ID is missing"))
        return cancelWithdrawalUseCase.cancelWithdrawal(id, PageId.EMPTY)
    }

    override fun getOperationName(): String {
        // With amount 100, currency CZK and reference abc this gives "A0*A100CZK*Qabc"; a null
        // part appears as the text "null".
        return "A0*A${amount}${currency}*Q${reference}"
    }
}
