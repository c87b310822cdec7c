package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * A list cell label of two lines: [caption] in [captionTextStyle] (the slot's body style when
 * null), with [labelText] under it in the caption style; a null [labelText] leaves one line.
 */
class ListCellUDSLabelCaptionBottomStyled(
    val caption: String,
    val captionTextStyle: TextStyle? = null,
    val labelText: String? = null,
) : ListCellUDSLabel {
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { parameter ->
        ListCellBase(
            topContent = null,
            content = PlaceholderContent.Generic { slot ->
                Text(
                    text = caption,
                    color = slot.color.applyDisabledColor(slot.visible),
                    style = captionTextStyle ?: slot.textStyle,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            bottomContent = labelText?.let { PlaceholderContent.Text(it) },
        )(parameter.emphasized)
    }
}
