/*
 * Renders a list cell label with a main text above a top-aligned, start-aligned stack of caption
 * lines, usable wherever a ListCellUDSLabel is expected. Both parts take their color and text
 * style from the slot parameter that ListCellBase supplies.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * maxLines and ellipsis apply only to the main text; each caption line has no line limit, and an
 * empty lines array yields an empty column.
 */
class ListCellUDSLabelCaptionBottomMultiple(
    val text: String,
    val maxLines: Int = Int.MAX_VALUE,
    private val lines: Array<String>,
    private val color: Color? = null
) : ListCellUDSLabel {

    /**
     * Builds the cell with ListCellBase, passing null and then the two slots, and invokes the
     * result with the incoming parameter's emphasized flag.
     */
    override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = {
        ListCellBase(
            null,
            PlaceholderContent.Generic { parameter ->
                Text(
                    text = text,
                    color = parameter.color.applyDisabledColor(parameter.visible),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = parameter.textStyle
                )
            },
            PlaceholderContent.Generic { parameter ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    lines.forEachIndexed { index, item ->
                        // The optional color applies only to the last line.
                        val finalColor =
                            if (index == lines.size - 1 && color != null) color else parameter.color
                        // The top padding puts the first baseline at 90% of the line height, so a
                        // 20 sp line height gives an 18 sp offset.
                        Text(
                            text = item ?: "",
                            modifier = Modifier.paddingFromBaseline(top = parameter.textStyle.lineHeight * 0.9),
                            color = finalColor.applyDisabledColor(parameter.visible),
                            style = parameter.textStyle
                        )
                    }
                }
            }
        )(it.emphasized)
    }
}
