/*
 * Supplies a list-cell label that stacks three caption strings into the top, main and bottom slots
 * of ListCellBase. Each slot wraps a small renderer that reads its text back from this object, so
 * the three strings are shared state fixed at construction.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.PlaceholderContentParameter
import com.garmeren.mobrix.design.tables.ListCellBase

internal class LabelCaptions(
  val firstCaption: String,
  val secondCaption: String,
  val thirdCaption: String,
) : ListCellUDSLabel {
  /**
   * The built label slot is invoked with the cell's enabled state.
   */
  override val content:
    @Composable
    (ListCellUDSLabelContentParameter) -> Unit get() = { parameter ->
    ListCellBase(
      topContent = PlaceholderContent.Generic {
        // A new renderer is built on every recomposition, and it holds nothing but this reference.
        LabelCaptionsFirstCaption(
          captions = this@LabelCaptions,
        ).render(it)
      },
      content = PlaceholderContent.Generic {
        LabelCaptionsSecondCaption(
          captions = this@LabelCaptions,
        ).render(it)
      },
      bottomContent = PlaceholderContent.Generic {
        LabelCaptionsThirdCaption(
          captions = this@LabelCaptions,
        ).render(it)
      },
    )(parameter.emphasized)
  }
}
