/*
 * Fetches one payment order's detail inside the view model's coroutine scope and hands it to a
 * callback, with an FPO variant and a SEPA variant. Each one skips the request unless account id
 * and currency are given, calls the repository for the current client and the payments-detail
 * page, and then invokes doAfter.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.launch

fun getFpoPaymentDetail(
    model: ViewModel,
    accountId: Long?,
    currency: String?,
    paymentOrder: PaymentOrder,
    paymentsRepository: PaymentsRepository,
    mchClientContext: MchClientContext,
    doAfter: (FpoPaymentOrderDetailResponse?) -> Unit
) {
    model.viewModelScope.launch {
        // If account id or currency is null, nothing is requested and doAfter is never called, so
        // callers cannot rely on the callback to run.
        if (accountId != null && currency != null) {
            val detailResponse = repositoryRequestSuccessResponse {
                // paymentOrder.paymentId must already be set.
                paymentsRepository.getFpoPaymentOrderDetail(
                    mchClientContext.clientId2,
                    accountId,
                    paymentOrder.paymentId!!,
                    currency,
                    paymentOrder.status,
                    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
                )
            }
            // doAfter runs inside the launched coroutine and may receive null.
            doAfter.invoke(detailResponse)
        }
    }
}

/**
 * This has the same flow as getFpoPaymentDetail, but it is written as a ViewModel extension and
 * calls the SEPA endpoint.
 */
fun ViewModel.getSepaPaymentDetail(
    accountId: Long?,
    currency: String?,
    paymentOrder: PaymentOrder,
    paymentsRepository: PaymentsRepository,
    mchClientContext: MchClientContext,
    doAfter: (SepaPaymentOrderDetailResponse?) -> Unit
) {
    this.viewModelScope.launch {
        if (accountId != null && currency != null) {
            val detailResponse = repositoryRequestSuccessResponse {
                paymentsRepository.getSepaPaymentOrderDetail(
                    mchClientContext.clientId2,
                    accountId,
                    paymentOrder.paymentId!!,
                    currency,
                    paymentOrder.status,
                    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
                )
            }
            doAfter.invoke(detailResponse)
        }
    }
}
