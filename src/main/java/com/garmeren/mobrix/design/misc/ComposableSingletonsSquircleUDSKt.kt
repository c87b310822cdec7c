/*
 * Builds three composable lambdas that lay out squircle components as samples, each with no state
 * shared with the others. The first stacks three example composables. The second builds a grid
 * that crosses ten predefined styles with two palettes. The third mixes character initials and
 * icon buttons, leaning mostly on default arguments.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

object ComposableSingletonsSquircleUDSKt {

    /**
     * Three examples stacked vertically with medium theme spacing between them; no spacer follows
     * the last one.
     */
    val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium)) {
            SquircleInitialExample()
            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
            SquircleImageExample()
            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
            SquircleExample()
        }
    }

    // One row per predefined style, each showing the trash button in the subtle and the solid palette.
    val lambda2: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium)) {
            // The order of this list sets the top-to-bottom order of the rows drawn below.
            val styles = listOf(
                SquircleUDSDefaults.squircleStyleOutline(),
                SquircleUDSDefaults.squircleStyleSurface(),
                SquircleUDSDefaults.squircleStyleContainer(),
                SquircleUDSDefaults.defaultSquircleStyle(),
                SquircleUDSDefaults.accentSquircleStyle(),
                SquircleUDSDefaults.subtleSquircleStyle(),
                SquircleUDSDefaults.outlineSquircleStyle(),
                SquircleUDSDefaults.borderSquircleStyle(),
                SquircleUDSDefaults.highlightSquircleStyle(),
                SquircleUDSDefaults.tintSquircleStyle(),
            )
            for (style in styles) {
                Row {
                    // Two palettes per style make ten rows of two, twenty buttons in all, each
                    // with a danger badge shown and a no-op click.
                    for (palette in listOf(SquirclePalette.Subtle, SquirclePalette.Solid)) {
                        SquircleIconButton(
                            UdsIcon.Trash.symbol,
                            palette = palette,
                            size = SquircleSize.Large,
                            style = style,
                            shapeType = SquircleShapeType.Rounded,
                            showBadge = true,
                            badgeStyle = BadgeStyle.Danger,
                            onClick = {},
                        )
                        // Runs after every button, including the second, so each row ends with
                        // trailing space.
                        Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.medium))
                    }
                }
                // Vertical gap between rows, also added after the final row.
                Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.medium))
            }
        }
    }

    /**
     * Two rows of three items with no padding or spacers, so items sit edge to edge.
     */
    val lambda3: @Composable () -> Unit = {
        Column {
            // Fetched once and reused by both icon buttons.
            val checkmarkOutlined = UdsIcon.CheckmarkOutlined
            Row {
                SquircleInitial('9')
                // Passes no onClick, unlike the button in the second row, so this one takes that
                // parameter's default.
                SquircleIconButton(checkmarkOutlined.symbol)
                SquircleInitial('1')
            }
            Row {
                SquircleIconButton(checkmarkOutlined.symbol, onClick = {})
                SquircleInitial('9')
                SquircleInitial('2')
            }
        }
    }
}
