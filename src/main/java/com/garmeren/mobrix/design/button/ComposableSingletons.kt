package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable

/**
 * Composable lambdas of the button stack, each kept as a single shared instance.
 */
internal object `ComposableSingletons$ButtonStackKt` {
  var lambda1: @Composable () -> Unit = Lambda1()

  var lambda2: @Composable () -> Unit = Lambda2()

  var lambda3: @Composable () -> Unit = Lambda3()

  /**
   * Wraps ButtonStackPreview; as a var, callers may swap this shared instance.
   */
  var lambda4: @Composable () -> Unit = {
    ButtonStackPreview()
  }
}
