/*
 * Describes the trailing element of a widget header, either a pill label or a single-line text, as
 * a sealed choice. Each variant builds a composable lambda that runs in a RowScope, so it can take
 * the row's leftover width and align to the end. The caller passes a content description that is
 * applied to the element. A click handler is attached only when one is given.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.pill.PillLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.withContentDescription

sealed interface WidgetHeaderTrailing {
    /**
     * Returns the UI as a lambda instead of drawing it, so the header can place it inside its own
     * Row later.
     */
    fun content(contentDescription: String?): (@Composable RowScope.() -> Unit)

    class Pill(
        val text: String,
        val style: PillColorStyle = PillColorStyle.Default,
        val onClick: (() -> Unit)? = null,
    ) : WidgetHeaderTrailing {
        // weight(1f) followed by wrapContentWidth(End) lets the pill claim the remaining row space
        // while drawing at its natural width, pushed to the right. A null onClick falls back to
        // the empty Modifier, so the pill is not clickable.
        override fun content(contentDescription: String?): (@Composable RowScope.() -> Unit) = {
            PillLabel(
                text = text,
                modifier = Modifier.weight(1f).wrapContentWidth(Alignment.End).withContentDescription(contentDescription)
                    .then(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier),
                style = style.style(),
            )
        }
    }

    class Text(
        val text: String,
        val selectable: Boolean = false,
        val onClick: (() -> Unit)? = null,
    ) : WidgetHeaderTrailing {
        /**
         * The start padding comes before weight, which keeps a gap from the content before it.
         * Long text is cut to one line and ends with an ellipsis.
         */
        override fun content(contentDescription: String?): (@Composable RowScope.() -> Unit) = {
            val rightTextComposable: @Composable () -> Unit = {
                androidx.compose.material3.Text(
                    modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.trailingTextSpacing)
                        .weight(1f)
                        .wrapContentWidth(Alignment.End)
                        .withContentDescription(contentDescription)
                        .then(
                            onClick?.let {
                                Modifier.clickable(onClick = { onClick?.invoke() })
                            } ?: Modifier
                        )
                    ,
                    text = text,
                    color = UnifiedDesignSystemTheme.colors.trailingTextColor,
                    style = UnifiedDesignSystemTheme.typography.trailingTextStyle,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Selectable text is wrapped so the user can select and copy it.
            if (selectable) {
                // Row reads weight only from its direct children. Here the container is that
                // child, so it carries the weight.
                SelectionContainer(modifier = Modifier.weight(1f)) {
                    rightTextComposable()
                }
            } else {
                // Without selection, the Text is the direct Row child, so its own weight takes
                // effect.
                rightTextComposable()
            }
        }
    }
}
