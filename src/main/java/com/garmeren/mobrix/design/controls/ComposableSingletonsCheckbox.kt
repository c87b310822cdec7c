package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

/**
 * Cache of the lambda expressions used in checkboxes
 */
internal object ComposableSingletonsCheckbox {

  /**
   * Created once, so every caller gets the same lambda instance.
   */
  val checkboxContent: @Composable () -> Unit = @Composable { CheckboxUDSExample() }
}
