/*
 * Adapts the shared PaymentCertificationViewModel to returning a payment. It supplies the page id,
 * a way to fetch the transaction id, and a fixed operation name. The transaction id comes from the
 * movements repository, using the movement chosen earlier in ReturnPaymentScreenData together with
 * the inherited clientId. ReturnPaymentScreenData.transaction must therefore be set before the
 * base class asks for the id.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Return payment certification view model.
 */
@HiltViewModel
class ReturnPaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
    paymentsRepository: PaymentsRepository,
    accountsRepository: AccountsRepository,
    userRepository: UserRepository,
) : PaymentCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    paymentsRepository = paymentsRepository,
    accountsRepository = accountsRepository,
    userRepository = userRepository,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_TRANSACTION_PAYMENT_RETURN_CERTIFICATION,
) {

    /**
     * Resolves the transaction id from the returned movement instead of a payment order. The
     * repository response is passed to the base class unchanged.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // requireNotNull throws IllegalArgumentException if either the stored transaction or its
        // movementId is null. That stops certification before any repository call is made.
        val movementId = requireNotNull(ReturnPaymentScreenData.transaction?.movementId)
        return movementsRepository.fetchTransaction(clientId, movementId)
    }

    /**
     * Always returns the fixed operation name "A0". The StringBuilder only appends and converts
     * that single literal.
     */
    override fun getOperationName(): String {
        return StringBuilder().append("A0").toString()
    }
}
