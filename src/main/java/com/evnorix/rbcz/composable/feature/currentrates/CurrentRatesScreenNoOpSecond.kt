/*
 * Another no-argument function that does nothing, for callbacks needing no action.
 */
package com.evnorix.rbcz.composable.feature.currentrates

object CurrentRatesScreenNoOpSecond: () -> Unit
{
    override operator fun invoke()
    {
        // Do nothing.
    }
}
