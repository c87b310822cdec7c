/*
 * Keeps one composable lambda, built once, that shows ExpandableWidgetUDSExample.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable

object ComposableSingletonsExpandableWidgetUDSKt {
  val expandableWidgetLambda: @Composable () -> Unit = @Composable { ExpandableWidgetUDSExample() }
}
