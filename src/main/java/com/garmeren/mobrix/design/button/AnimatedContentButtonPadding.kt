package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Padding modifier for the content of an animated icon button, taken from the theme spacing. */
internal object AnimatedContentButtonPadding {
  /**
   * Applies the theme's spaces.value padding equally on all four sides.
   */
  @Composable
  fun buttonPadding() = Modifier.padding(UnifiedDesignSystemTheme.spaces.value)
}
