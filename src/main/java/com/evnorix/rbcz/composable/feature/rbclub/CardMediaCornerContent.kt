package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle

/**
 * What a media card shows in a top corner: a short text on a coloured background, or an icon with
 * the text as its description. A null colour leaves the card's default.
 */
sealed class CardMediaCornerContent {
    abstract val text: String?

    open val backgroundColor: Color?
        @Composable get() = null

    open val textColor: Color?
        @Composable get() = null

    open val painter: Painter?
        get() = null

    /** A text label, shown as the avatar's picture when the avatar has one. */
    class Label(
        override val text: String,
        val avatarData: CardMediaAvatar?,
    ) : CardMediaCornerContent() {
        override val painter: Painter?
            get() = avatarData?.painter
    }

    /** A pill: the label in the pill style's colours. */
    class Pill(
        val label: String,
        val style: PillStyle,
        val size: PillSize,
    ) : CardMediaCornerContent() {
        override val text: String
            get() = label

        override val backgroundColor: Color
            @Composable get() = style.getContainerColor()

        override val textColor: Color
            @Composable get() = style.getContentColor()
    }
}
