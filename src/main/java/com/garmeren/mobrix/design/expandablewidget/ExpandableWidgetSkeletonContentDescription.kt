/*
 * Keeps the skeleton content-description Localizer and hands it back unchanged.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.util.Localizer

internal class ExpandableWidgetSkeletonContentDescription internal constructor(private val skeletonContentDescription: Localizer) {
    internal val value: Localizer
        /**
         * Composable, so readable only from composable code.
         */
        @Composable
        get() = skeletonContentDescription
}
