/*
 * Callback form of the view model's selectVariant, forwarding the chosen variant number without
 * rounding or checks.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

internal class RstsStepProductParamsVariantSelect(
    private val viewModel: RstsStepProductParamsViewModel,
) : (Int) -> Unit {
    override fun invoke(variant: Int) {
        viewModel.selectVariant(variant) // Update viewModel variant value
    }
}
