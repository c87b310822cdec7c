/*
 * Provides an (Int) -> Unit that ignores its argument, for callbacks needing no action.
 */
package com.evnorix.rbcz.composable.feature.currentrates

object CurrentRatesScreenIntNoOp: (Int) -> Unit
{
    override operator fun invoke(int: Int)
    {
        // Do nothing.
    }
}
