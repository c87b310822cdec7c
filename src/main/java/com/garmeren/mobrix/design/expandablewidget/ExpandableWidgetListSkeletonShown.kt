/*
 * Reports whether skeleton placeholders are enabled, read from the LocalSkeleton composition
 * local.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.LocalSkeleton

internal object ExpandableWidgetListSkeletonShown {
    /**
     * Follows the nearest provided value, so it can differ per subtree.
     */
    @Composable
    fun isSkeletonShown(): Boolean =
        LocalSkeleton.current.enabled
}
