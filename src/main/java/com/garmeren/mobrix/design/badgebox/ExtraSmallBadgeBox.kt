package com.garmeren.mobrix.design.badgebox

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.BadgeUDSBorderColor
import com.garmeren.mobrix.design.badge.ExtraSmallBadgeUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * [badgeContent] with an extra-small badge on its top-end corner while [visible]; [outlined] rings
 * the badge in the surface colour, and a box that is not [enabled] dims it.
 */
@Composable
fun ExtraSmallBadgeBox(
    modifier: Modifier = Modifier,
    style: BadgeStyle = BadgeStyle.Danger,
    enabled: Boolean = true,
    visible: Boolean = true,
    outlined: Boolean = false,
    badgeContent: @Composable BoxScope.() -> Unit,
) {
    val disabledAlpha = UnifiedDesignSystemTheme.colors.disabledAlpha
    Layout(
        content = {
            Box(modifier = Modifier.semantics(properties = BoxTestTagSemantics), content = badgeContent)
            if (visible) {
                val border = if (outlined) {
                    Modifier.border(1.dp, BadgeUDSBorderColor.SurfaceBackground.color(), CircleShape)
                } else {
                    Modifier
                }
                ExtraSmallBadgeUDS(
                    modifier = Modifier
                        .semantics(properties = BoxBadgeTestTagSemantics)
                        .alpha(if (enabled) 1f else disabledAlpha)
                        .then(border),
                    style = style,
                )
            }
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val anchor = measurables[0].measure(constraints)
        val badge = measurables.getOrNull(1)?.measure(Constraints())
        layout(anchor.width, anchor.height) {
            if (badge == null) {
                anchor.placeRelative(0, 0)
            } else {
                BadgeBoxPlacementBlock(anchor, badge, isBottomBadge = false, isOverComponent = true)(this)
            }
        }
    }
}
