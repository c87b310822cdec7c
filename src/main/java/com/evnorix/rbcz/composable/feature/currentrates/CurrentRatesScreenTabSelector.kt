/*
 * Wraps a tab-selection function so each index reaches it unchanged, without any range check.
 */
package com.evnorix.rbcz.composable.feature.currentrates

class CurrentRatesScreenTabSelector(
    private val selectTab: (Int) -> Unit
): (Int) -> Unit
{
    override fun invoke(index: Int)
    {
        selectTab(index)
    }
}
