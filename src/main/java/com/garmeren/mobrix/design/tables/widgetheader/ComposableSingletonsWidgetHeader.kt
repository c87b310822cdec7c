/*
 * Holds one shared composable lambda that stacks two header items vertically inside a Column.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsWidgetHeader {
  val widgetHeaderContent: @Composable () -> Unit = {
    Column {
      // Column lays children out in call order, so this item renders above the second.
      headerFirstItem()
      headerSecondItem()
    }
  }
}
