/*
 * Renders a trailing list-cell element that shows one end-aligned text label. When the caller
 * leaves the style or color unset, the label takes them from the placeholder context. The
 * composable returned by content builds a ListCellBase and invokes it with isActive. Text is
 * ellipsized at maxLines, and its color goes through applyDisabledColor using ctx.visible.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * A null textStyle or color means the value from the placeholder context is used. The default
 * maxLines of Int.MAX_VALUE sets no practical line limit, so ellipsis applies only when a smaller
 * value is passed.
 */
class ListCellUDSTrailingLabelStyled(
    val text: String,
    val textStyle: TextStyle? = null,
    val color: Color? = null,
    val maxLines: Int = Int.MAX_VALUE,
    val modifier: Modifier = Modifier,
) : ListCellUDSTrailing {
    /**
     * Each invocation builds a ListCellBase aligned to Alignment.End and immediately calls its
     * result with the current isActive value.
     */
    override fun content(onClick: (() -> Unit)?): @Composable (isActive: Boolean, testTags: ListCellUDSTestTags, enabled: Boolean) -> Unit =
        { isActive, _, _ ->
            ListCellBase(
                null,
                PlaceholderContent.Generic(
                    content = { ctx ->
                        val resolvedTextStyle: TextStyle = textStyle
                            ?: ctx.textStyle
                        val resolvedColor = color ?: ctx.color
                        Text(
                            text = text,
                            color = resolvedColor.applyDisabledColor(ctx.visible),
                            textAlign = ctx.textAlign,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = maxLines,
                            style = resolvedTextStyle,
                        )
                    },
                ),
                null,
                modifier,
                horizontalAlignment = Alignment.End,
            )(isActive)
        }
}
