/*
 * A (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.lop

internal object LopPaymentFormScreenContentLambda2 : (String) -> Unit {
    override fun invoke(accountNumber: String) {
    }
}
