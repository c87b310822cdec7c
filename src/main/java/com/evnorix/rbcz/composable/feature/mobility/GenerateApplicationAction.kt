/*
 * Exposes a view model's mobility application generation as a plain no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.mobility

internal class GenerateApplicationAction(private val viewModel: MobilitySummaryViewModel): () -> Unit {
    override fun invoke() {
        viewModel.generateMobilityApplication()
    }

}
