/*
 * Provides a no-argument function that does nothing, for callbacks needing no action.
 */
package com.evnorix.rbcz.composable.feature.currentrates

object CurrentRatesScreenNoOpFirst: () -> Unit
{
    override operator fun invoke()
    {
        // Do nothing.
    }
}
