/*
 * Draws the main-slot text of LabelCaptions: secondCaption in the theme's caption color and
 * caption style, with the color first passed through applyDisabledColor together with the slot
 * parameter's visible flag.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.PlaceholderContentParameter
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class LabelCaptionsSecondCaption(
  private val captions: LabelCaptions,
) {

  @Composable
  fun render(content: PlaceholderContentParameter) {
    Text(text = captions.secondCaption, color =
          applyDisabledColor(UnifiedDesignSystemTheme.colors.captionColor, content.visible), style =
    UnifiedDesignSystemTheme.typography.captionStyle)
  }
}
