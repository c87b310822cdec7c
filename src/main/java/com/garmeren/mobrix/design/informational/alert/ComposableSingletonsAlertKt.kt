/*
 * Holds one shared composable lambda that calls alertBoxContentPreview whenever it is composed.
 */
package com.garmeren.mobrix.design.informational.alert

import androidx.compose.runtime.Composable

object ComposableSingletonsAlertKt {
  val alertLambda: @Composable () -> Unit = { alertBoxContentPreview() }
}
