package com.garmeren.mobrix.design.fullscreenillustration

import androidx.compose.runtime.Composable

// Shared composable lambda instances for the full screen illustration previews
object ComposableSingletonsFullScreenIllustrationUDSKt {
  /**
   * JvmField exposes a static field, so each lambda is created once and reused.
   */
  @JvmField
  val illustrationLambda: @Composable (() -> Unit) = {
    FullScreenIllustrationUDSSample()
  }

  @JvmField
  val illustrationLambdaTwo: @Composable (() -> Unit) = {
    StoryFullScreenIllustrationUDSSample()
  }
}
