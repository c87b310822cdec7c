/*
 * A (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.lop

internal object LopPaymentFormScreenContentLambda3 : (String) -> Unit {
    override fun invoke(bankCode: String) {
    }
}
