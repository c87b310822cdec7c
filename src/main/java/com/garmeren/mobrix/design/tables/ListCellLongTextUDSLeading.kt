/*
 * Defines the possible leading elements of a long-text list cell as a sealed set of variants: a
 * plain icon, a squircle icon button or an extra-small badge box. Each variant exposes a
 * composable lambda that the cell invokes with its enabled state and a test tag, and every variant
 * attaches that tag to its own modifier. Only the Icon variant uses the enabled argument; the
 * other two use the enabled value stored on the variant itself.
 */
package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Being sealed, a when over these variants can be exhaustive without an else branch.
 */
sealed class ListCellLongTextUDSLeading {
    // Renders the leading element, given the cell's enabled state and a test tag.
    abstract val content: @Composable (enabled: Boolean, testTag: String) -> Unit

    /**
     * A null tint falls back to the theme's default icon colour, and the icon is always sized to
     * the theme's icon size.
     */
    data class Icon(val painter: Painter, val contentDescription: String?, val tint: Color?) :
        ListCellLongTextUDSLeading() {
        /**
         * The getter builds a new lambda on every read, and the cell's enabled flag only dims the
         * tint through applyDisabledColor.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { enabled, testTag ->
                val iconTint = tint ?: UnifiedDesignSystemTheme.colors.iconDefault
                androidx.compose.material3.Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .size(UnifiedDesignSystemTheme.spaces.iconSize)
                        .testTag(testTag),
                    tint = iconTint.applyDisabledColor(enabled)
                )
            }
    }

    /**
     * A null style or shape is resolved at composition time to the secondary squircle style and
     * the default shape type.
     */
    data class Squircle(
        @param:DrawableRes
        val drawableRes: Int,
        val modifier: Modifier = Modifier,
        val label: String? = null,
        val enabled: Boolean = true,
        val palette: SquirclePalette = SquirclePalette.Solid,
        val size: SquircleSize = SquircleSize.Small,
        val style: SquircleStyle? = null,
        val shape: SquircleShapeType? = null,
        val onClick: (() -> Unit)? = null,
    ) : ListCellLongTextUDSLeading() {
        /**
         * The cell's enabled argument is discarded, so a disabled cell leaves this button enabled
         * unless the variant's own enabled field is also false.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { _, testTag ->
                SquircleIconButton(
                    drawableRes = drawableRes,
                    modifier = modifier.testTag(testTag),
                    enabled = enabled,
                    palette = palette,
                    size = size,
                    style = style ?: SquircleUDSDefaults.squircleStyleSecondary(),
                    shape = shape ?: SquircleUDSDefaults.defaultShapeType(),
                    label = label,
                    onClick = onClick,
                )
            }
    }

    /**
     * Unlike Squircle, every field is required, including the modifier.
     */
    data class ExtraSmallBadgeBox constructor(
        val modifier: Modifier,
        val style: BadgeStyle,
        val enabled: Boolean,
        val visible: Boolean,
        val outlined: Boolean,
        val badgeContent: @Composable BoxScope.() -> Unit
    ) : ListCellLongTextUDSLeading() {
        /**
         * The call is fully qualified because the nested class shares the composable's name, and
         * the cell's enabled argument is ignored in favour of the stored one.
         */
        override val content: @Composable (enabled: Boolean, testTag: String) -> Unit
            get() = { _, testTag ->
                com.garmeren.mobrix.design.badgebox.ExtraSmallBadgeBox(
                    modifier = modifier
                        .testTag(testTag),
                    style = style,
                    enabled = enabled,
                    visible = visible,
                    outlined = outlined,
                    badgeContent = badgeContent,
                )
            }
    }
}
