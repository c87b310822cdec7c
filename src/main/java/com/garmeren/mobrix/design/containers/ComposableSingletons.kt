/*
 * Holds composable lambdas as object fields, built once and then reused by every caller: a
 * scrollable BrandedHeaderUDS with an empty click handler, that same lambda wrapped in a Surface
 * on the header background, and justified long body text.
 */
package com.garmeren.mobrix.design.containers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.demoTextVeryLong

// Shared, capture-free composable lambdas used around BrandedHeaderUDS.
object ComposableSingletons {
  /**
   * The click handler does nothing, so taps on this header are ignored.
   */
  val `lambda-1`: @Composable () -> Unit = {
    BrandedHeaderUDS(
      onClick = {},
      scrollable = true
    )
  }

  // The header from `lambda-1` placed on the theme's header background.
  val `lambda-2`: @Composable () -> Unit = {
    Surface(
      color = UnifiedDesignSystemTheme.colors.headerBackground,
      content = `lambda-1`
    )
  }

  /**
   * The ScrollState argument is never read, so null and non-null values give the same text.
   */
  val `lambda-3`: @Composable BoxScope.(ScrollState?) -> Unit = {
    Text(
      text = demoTextVeryLong, textAlign = TextAlign.Justify, style = UnifiedDesignSystemTheme.typography.body
    )
  }

}
