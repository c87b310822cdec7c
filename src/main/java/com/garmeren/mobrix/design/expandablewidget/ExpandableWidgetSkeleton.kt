/*
 * Keeps the constructor's skeleton flag and returns it from a composable getter.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable

internal class ExpandableWidgetSkeleton internal constructor(private val skeleton: Boolean) {
    internal val value: Boolean
        @Composable
        get() = skeleton
}
