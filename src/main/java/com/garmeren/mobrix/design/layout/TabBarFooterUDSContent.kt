/*
 * Draws a tab bar for a tab-bar footer by passing the footer's items, surface, sticky, shadowed
 * and test-tag values unchanged to tabBarUDS.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.tabbar.tabBarUDS

private class TabBarFooterUDSContent(
    private val outer: ScaffoldFooter.TabBarFooterUDS
) {

    /**
     * Reads the footer's properties on each call, so recomposition picks up their current values.
     */
    @Composable
    operator fun invoke() {
        tabBarUDS(
            items = outer.tabBarItems,
            surface = outer.surface,
            sticky = outer.sticky,
            shadowed = outer.shadowed,
            testTags = outer.testTags
        )
    }
}
