/*
 * Keeps one composable lambda, built once, that renders FeedbackCompositionSampleContent when
 * invoked.
 */
package com.garmeren.mobrix.design.feedback

import androidx.compose.runtime.Composable

object ComposableSingletonsFeedbackCompositionUDS {
  val lambda: @Composable () -> Unit = {
    FeedbackCompositionSampleContent()
  }
}
