/*
 * Keeps one composable lambda, built once, that calls showSample when composed.
 */
package com.garmeren.mobrix.design.feedback

import androidx.compose.runtime.Composable

object ComposableSingletonsFeedbackUDS {
  val lambda: @Composable () -> Unit = {
    showSample()
  }
}
