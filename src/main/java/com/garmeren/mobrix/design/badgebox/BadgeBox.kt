package com.garmeren.mobrix.design.badgebox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.ExtraSmallBadgeUDS

/**
 * [content] with an extra-small badge on its top-end corner while [showBadge]. On an avatar
 * ([isAvatar]) the badge sits in the avatar's cut-out, which reaches a quarter of the badge above
 * the avatar's top edge.
 */
@Composable
fun BadgeBox(
    modifier: Modifier = Modifier,
    badgeStyle: BadgeStyle = BadgeStyle.Danger,
    isAvatar: Boolean = false,
    showBadge: Boolean = false,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.semantics(properties = BoxTestTagSemantics)) {
        content()
        if (showBadge) {
            ExtraSmallBadgeUDS(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = if (isAvatar) (-2).dp else 0.dp)
                    .semantics(properties = BoxBadgeTestTagSemantics),
                style = badgeStyle,
            )
        }
    }
}
