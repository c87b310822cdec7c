/*
 * Exposes a composable function object that returns the contentDescription Localizer taken from
 * the current LocalSkeleton value.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

internal class ExpandableWidgetListCellLocalizer : @Composable () -> Localizer {

    @Composable
    public override fun invoke(): Localizer =
        LocalSkeleton.current.contentDescription

    public companion object {
        /**
         * The class holds no state, so this single shared instance can serve every caller.
         */
        public val instance: ExpandableWidgetListCellLocalizer = ExpandableWidgetListCellLocalizer()
    }
}
