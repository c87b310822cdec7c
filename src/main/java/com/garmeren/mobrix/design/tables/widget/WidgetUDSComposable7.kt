/*
 * Holds a single composable lambda, created with the object, that calls showWidgetUDS.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.runtime.Composable

object WidgetUDSComposable7 {
    val instance: @Composable () -> Unit = { showWidgetUDS() }
}
