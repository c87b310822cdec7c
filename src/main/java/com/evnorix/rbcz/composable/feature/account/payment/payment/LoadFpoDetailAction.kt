/*
 * Builds a two-argument handler that stores the given response callback in fpoAction, replacing
 * any earlier one. Only after that does it pass the order to onLoadFpoDetail.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

private fun loadFpoDetailAction(
    onLoadFpoDetail: (PaymentOrder) -> Unit,
    fpoAction: MutableState<(FpoPaymentOrderDetailResponse) -> Unit>,
) = { order: PaymentOrder, action: (FpoPaymentOrderDetailResponse) -> Unit ->
    fpoAction.value = action
    onLoadFpoDetail(order)
}
