/*
 * A Float callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

object EmptyAmountPreviewAction : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
