package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Padding modifier for the content of a non-animated icon button, taken from the theme spacing. */
internal object NotAnimatedContentButtonPadding {
  /**
   * Reads the same theme value as AnimatedContentButtonPadding, so both variants pad identically.
   */
  @Composable
  fun buttonPadding() = Modifier.padding(UnifiedDesignSystemTheme.spaces.value)
}
