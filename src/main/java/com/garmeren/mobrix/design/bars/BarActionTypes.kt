package com.garmeren.mobrix.design.bars

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * An action shown at the side of a bar: one icon, a text, or two icons side by side.
 */
sealed class BarAction {

    /**
     * An icon button. A disabled action takes no click; [badge] shows a count over the icon, [dot] a
     * dot that marks news without a count.
     */
    class IconBarAction(
        @DrawableRes icon: Int,
        val label: String?,
        val enabled: Boolean = true,
        val badge: Int? = null,
        val dot: Boolean = false,
        val color: Color? = null,
        val onClick: () -> Unit,
    ) : BarAction() {
        @DrawableRes
        val iconRes: Int = icon
    }

    class TextBarAction(
        val text: String,
        val color: Color? = null,
        val textStyle: TextStyle? = null,
        val onClick: () -> Unit,
    ) : BarAction()

    /**
     * Two icon actions; [spacing] is the gap between them.
     */
    class DualIconBarAction(
        val startAction: IconBarAction,
        val endAction: IconBarAction,
        val spacing: Dp? = null,
    ) : BarAction()

    /**
     * The colour the action asks for, or null for the bar's content colour.
     */
    @Composable
    fun resolveColor(): Color? = when (this) {
        is IconBarAction -> color
        is TextBarAction -> color
        is DualIconBarAction -> null
    }
}
