/*
 * Publishes two composable lambdas for the payment form as static fields. The first draws only the
 * accounts bottom-sheet header, and the second draws the full payment form content.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsLopPaymentFormScreenKt {

    @JvmField
    val paymentFormScreenFirstLambda: @Composable () -> Unit =
        ComposableSingletonsLopPaymentFormScreenKt1.instance

    @JvmField
    val paymentFormScreenSecondLambda: @Composable () -> Unit =
        ComposableSingletonsLopPaymentFormScreenKt2.instance
}
