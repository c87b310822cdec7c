/*
 * Enumerates two payment action kinds, Repeat and Refund, without extra data.
 */
package com.evnorix.rbcz.composable.feature.payment.base.data

enum class PaymentActionType {
    Repeat,
    Refund
}
