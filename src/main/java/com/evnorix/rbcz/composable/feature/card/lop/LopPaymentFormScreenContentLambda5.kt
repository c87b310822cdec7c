/*
 * A () -> Unit callback whose body is empty; calling it does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.lop

internal object LopPaymentFormScreenContentLambda5 : () -> Unit {
    override fun invoke() {
    }
}
