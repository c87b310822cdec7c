/*
 * Works as a click callback that forwards a fixed tab index and the shared selection state to
 * updateSelectedTab.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.MutableIntState

internal class SegmentTabClick(
    private val index: Int,
    private val selectedTab: MutableIntState
) : () -> Unit {
    override fun invoke() {
        DesignSystemDisplay.SegmentedColumnDisplayElements.updateSelectedTab(selectedTab, index)
    }
}
