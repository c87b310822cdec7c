/*
 * Writes the chosen tab index into Compose state, so anything reading selectedTabIndex recomposes.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.MutableIntState

class SelectTabAction(private val selectedTabIndex: MutableIntState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTabIndex.intValue = index
    }
}
