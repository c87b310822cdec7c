package com.evnorix.rbcz.composable.feature.card.bonuses

/**
 * Exposes the view model's onCreateAccount as a plain function value for composables.
 */
class CreateAccountReference(private val viewModel: CreditCardBonusViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCreateAccount()
    }
}
