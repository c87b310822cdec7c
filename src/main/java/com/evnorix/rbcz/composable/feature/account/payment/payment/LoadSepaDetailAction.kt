/*
 * Builds a two-argument handler that stores the given response callback in sepaAction, replacing
 * any earlier one. Only after that does it pass the order to onLoadSepaDetail.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

private fun loadSepaDetailAction(
    onLoadSepaDetail: (PaymentOrder) -> Unit,
    sepaAction: MutableState<(SepaPaymentOrderDetailResponse) -> Unit>,
) = { order: PaymentOrder, action: (SepaPaymentOrderDetailResponse) -> Unit ->
    sepaAction.value = action
    onLoadSepaDetail(order)
}
