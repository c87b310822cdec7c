/*
 * Passes each received Float unchanged to the view model's setAmount, without any checks.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

class SetAmountReference(private val viewModel: CreditCardBonusViewModel) : (Float) -> Unit {
    override fun invoke(value: Float) {
        setAmount(value)
    }

    private fun setAmount(value: Float) {
        viewModel.setAmount(value)
    }
}
