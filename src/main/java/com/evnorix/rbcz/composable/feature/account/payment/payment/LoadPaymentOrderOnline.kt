/*
 * Reloads a payment order by id in the view model scope, storing it and refreshing the detail view
 * when the request yields an order, and then decrements the loading counter.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.launch

internal fun PaymentDetailViewModel.getPaymentOrderOnline(paymentId: String?) {
    viewModelScope.launch {
        if (paymentId == null) {
            // A null id skips the request but still decrements the loading count.
            return@launch decrementLoading()
        }
        val freshOrder: PaymentOrder? = repositoryRequestSuccessResponse {
            paymentsRepository.getPaymentOrder(
                paymentId,
                mchClientContext.clientId2,
                PageId.APP_ACCOUNTS_PAYMENTS_DETAIL,
            )
        }
        // A null result leaves the current order as it is and skips the refresh.
        if (freshOrder != null) {
            paymentOrder.value = freshOrder
            refreshPaymentDetail()
        }
        decrementLoading()
    }
}
