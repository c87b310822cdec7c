/*
 * Draws a tappable, bordered cell. A Surface clips to the given shape, shows a ripple and exposes
 * button semantics around a vertically centred Row that holds an optional leading slot, the
 * content and an optional trailing slot. The preview shows it inside the design-system theme with
 * every slot empty.
 */
package com.garmeren.mobrix.design.tables.contained.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * With empty slots, the preview shows only the background, the one-dp black border and the
 * padding.
 */
@Composable
@Preview
fun BaseContainedCellPreview() {
    designSystemTheme {
        BaseContainedCellUDS(
            onClick = { },
            content = { },
            leading = null,
            trailing = null,
            backgroundColor = Color.White,
            contentColor = Color.Black,
            border = BorderStroke(1.dp, Color.Black)
        )
    }
}

/**
 * The default padding applies paddingStart to all four sides. The default interaction source is
 * remembered, so it lasts across recompositions. When enabled is false, clicks are ignored, but
 * the surface and border are still drawn.
 */
@Composable
fun BaseContainedCellUDS(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(ContainedCellUDSDefaults.paddingStart),
    shape: Shape = UnifiedDesignSystemTheme.shapes.medium,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClickLabel: String? = null
) {
    // The caller's modifier comes first, so any padding or size in it sits outside the clip and
    // the click area. Clip comes before clickable so the ripple stays inside the shape.
    Surface(
        modifier = Modifier
            .then(modifier)
            .semantics {
                // The click label doubles as the test tag
                onClickLabel?.let {
                    // The tag is set only when a label is given, so a null label leaves the cell
                    // untagged.
                    testTag = it
                }
            }
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = Role.Button,
                onClick = onClick
            ),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only with a present leading slot, so an absent slot leaves no
            // gap before the content.
            if (leading != null) {
                leading()
                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))
            }
            content()
            // The same rule applies to the trailing slot: no trailing slot means no extra gap
            // after the content.
            if (trailing != null) {
                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))
                trailing()
            }
        }
    }
}
