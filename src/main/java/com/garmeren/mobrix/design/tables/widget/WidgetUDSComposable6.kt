/*
 * Exposes one shared composable lambda that simply calls showWidgetUDS whenever it is invoked.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.runtime.Composable

object WidgetUDSComposable6 {
    val instance: @Composable () -> Unit = { showWidgetUDS() }
}
