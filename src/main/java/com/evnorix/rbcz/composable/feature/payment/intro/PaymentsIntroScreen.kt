package com.evnorix.rbcz.composable.feature.payment.intro

import cz.rb.app.smartphonebanking.R

// Other payment types in display order; the flag switches between the two orderings.
private fun otherPaymentItems(fpoFirst: Boolean): List<OtherPaymentItem> {
    // Shared so both orderings use one header resource.
    val fpoHeader = R.string.FPO_payment_form_header
    return if (fpoFirst) {
        // Both branches hold the same six items; only their order differs, and Exchange is passed
        // the flag's own value.
        listOf(
            OtherPaymentItem.Fpo(fpoHeader),
            OtherPaymentItem.StandingOrder,
            OtherPaymentItem.MandatePayment,
            OtherPaymentItem.Withdrawal,
            OtherPaymentItem.Exchange(true),
            OtherPaymentItem.PayMe,
        )
    } else {
        listOf(
            OtherPaymentItem.PayMe,
            OtherPaymentItem.Exchange(false),
            OtherPaymentItem.StandingOrder,
            OtherPaymentItem.MandatePayment,
            OtherPaymentItem.Fpo(fpoHeader),
            OtherPaymentItem.Withdrawal,
        )
    }
}
