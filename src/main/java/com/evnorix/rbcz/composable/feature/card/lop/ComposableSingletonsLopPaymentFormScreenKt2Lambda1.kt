/*
 * Holds one function object that takes no arguments. On every call it builds a new
 * AccountNumberValidationResult with its default constructor values, and the payment form uses it
 * as its account validator.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

@Suppress(
    "kotlin:S116",
    "ObjectPropertyName",
    "ObjectPropertyNaming"
)
internal object ComposableSingletonsLopPaymentFormScreenKt2Lambda1 {

    @JvmField
    val instance: () -> AccountNumberValidationResult = {
        AccountNumberValidationResult()
    }
}
