/*
 * Draws the top-slot text of LabelCaptions: firstCaption in the theme's label color and label
 * style, with the color first passed through applyDisabledColor together with the slot parameter's
 * visible flag.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.PlaceholderContentParameter
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class LabelCaptionsFirstCaption(
  private val captions: LabelCaptions,
) {

  @Composable
  fun render(content: PlaceholderContentParameter) {
    Text(text = captions.firstCaption, color =
          applyDisabledColor(UnifiedDesignSystemTheme.colors.labelColor, content.visible), style =
    UnifiedDesignSystemTheme.typography.labelStyle)
  }
}
