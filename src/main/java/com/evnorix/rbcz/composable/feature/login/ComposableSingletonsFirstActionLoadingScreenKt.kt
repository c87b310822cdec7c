package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the first action loading screen.
 */
object ComposableSingletonsFirstActionLoadingScreenKt {
  // Empty content slot; it draws nothing.
  @JvmField
  var lambda1: @Composable BoxScope.(ScrollState?) -> Unit = { _: ScrollState? -> }

  /**
   * Returns whatever lambda1 holds now, so reassigning the public field changes what later callers
   * receive.
   */
  fun getLambda1(): @Composable BoxScope.(ScrollState?) -> Unit {
    return lambda1
  }
}
