/*
 * A (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.lop

internal object LopPaymentFormScreenContentLambda8 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
