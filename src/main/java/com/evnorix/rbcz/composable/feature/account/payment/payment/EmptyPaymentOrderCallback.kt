package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PaymentOrder

// Does nothing with the given payment order.
internal val emptyPaymentOrderCallback = lambda@{ order: PaymentOrder ->

}
