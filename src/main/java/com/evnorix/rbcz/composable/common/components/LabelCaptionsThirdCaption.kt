/*
 * Draws the bottom-slot text of LabelCaptions: thirdCaption, using the same caption color and
 * caption style tokens as secondCaption, with the color first passed through applyDisabledColor
 * together with the slot's visible flag.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.PlaceholderContentParameter
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class LabelCaptionsThirdCaption(
  private val captions: LabelCaptions,
) {

  @Composable
  fun render(content: PlaceholderContentParameter) {
    Text(text = captions.thirdCaption, color =
          applyDisabledColor(UnifiedDesignSystemTheme.colors.captionColor, content.visible), style =
    UnifiedDesignSystemTheme.typography.captionStyle)
  }
}
