/*
 * Wraps a Float callback as a function object that passes each value on unchanged.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

class AmountChangeAction(private val onSetAmount: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onSetAmount.invoke(value)
    }
}
