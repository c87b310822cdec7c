package com.garmeren.mobrix.design.badgebox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import com.garmeren.mobrix.design.badge.BadgeSize
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.IconBadge

/**
 * [content] with an icon badge on its bottom-end corner while [showBadge]; [canvasVisible] rings
 * the badge in the surface colour so it stands out from the content below.
 */
@Composable
fun IconBadgeBox(
    @DrawableRes icon: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    badgeSize: BadgeSize = BadgeSize.Medium,
    badgeStyle: BadgeStyle = BadgeStyle.Accent,
    canvasVisible: Boolean = false,
    showBadge: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    Layout(
        content = {
            Box(modifier = Modifier.semantics(properties = BoxTestTagSemantics), content = content)
            if (showBadge) {
                IconBadge(
                    iconId = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.semantics(properties = BoxBadgeTestTagSemantics),
                    style = badgeStyle,
                    size = badgeSize,
                    outline = canvasVisible,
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
                BadgeBoxPlacementBlock(anchor, badge, isBottomBadge = true, isOverComponent = false)(this)
            }
        }
    }
}
