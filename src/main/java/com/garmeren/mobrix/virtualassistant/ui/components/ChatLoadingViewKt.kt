/*
 * Draws a static skeleton of the chat screen while content loads. The layout is a centred title
 * strip, then a row that pairs an avatar with a column. That column holds a message-bubble
 * placeholder and two button pills. Spacing comes from UnifiedDesignSystemTheme.spaces, and the
 * shimmer modifier paints each grey block. The view keeps no state and takes no input.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.shimmer

/**
 * Placeholder layout for the chat screen. Every shimmer is passed visible = true, so all
 * placeholders animate for as long as this view is shown.
 */
@Composable
fun ChatLoadingView() {
    // Stacks its children from the top at full width, inset by the medium space on both sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before size, so the large vertical gap sits outside the 130dp strip. The
        // corner radius is as big as the strip's height, so its ends render fully rounded. The
        // align call centres only this child, overriding the column's Start alignment.
        Box(
            modifier = Modifier
                .padding(vertical = UnifiedDesignSystemTheme.spaces.large())
                .size(width = 130.dp, height = UnifiedDesignSystemTheme.spaces.medium())
                .shimmer(
                    visible = true,
                    shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium())
                )
                .align(Alignment.CenterHorizontally)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With empty placeholder text and an empty content lambda, only the avatar's solid
            // XSmall shape shows. It gets no shimmer.
            AvatarUDS(
                modifier = Modifier
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.extraSmall(),
                        end = UnifiedDesignSystemTheme.spaces.medium(),
                    ),
                placeHolderText = "",
                style = AvatarStyle.DefaultSolid,
                size = AvatarSize.XSmall,
            ) {}
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 4dp bottom-start corner stays sharper than the other three, which gives a
                // bubble tail pointing toward the avatar. Size still fixes the box at 230 by 96dp,
                // even though shimmer is applied first.
                Box(
                    modifier = Modifier
                        .shimmer(
                            visible = true,
                            shape = RoundedCornerShape(
                                topStart = UnifiedDesignSystemTheme.spaces.small(),
                                topEnd = UnifiedDesignSystemTheme.spaces.small(),
                                bottomEnd = UnifiedDesignSystemTheme.spaces.small(),
                                bottomStart = 4.dp
                            )
                        )
                        .size(width = 230.dp, height = 96.dp))
                // First pill is indented 14dp and 161dp wide.
                showChatButtonLoading(
                    leftMargin = 14.dp,
                    topMargin = 96.dp,
                    width = 161.dp,
                )
                // Second pill sits closer to the edge and is slightly narrower. Its gap from the
                // first pill comes only from the small top padding inside showChatButtonLoading.
                showChatButtonLoading(
                    leftMargin = UnifiedDesignSystemTheme.spaces.small(),
                    topMargin = 125.dp,
                    width = 149.dp,
                )
            }
        }
    }

}

@Preview
@Composable
fun ChatLoadingViewPreview() {
    // Wraps the view in UnifiedDesignSystemTheme, the theme whose spaces the view reads for its
    // padding and radii.
    UnifiedDesignSystemTheme(content = { ChatLoadingView() })
}

/**
 * The placeholder of one of the bot's buttons: a shimmering pill [width] wide, [leftMargin] in from the bubble's edge.
 * [topMargin] is where it stands below the top of the bubble placeholder, which the column's stacking gives already.
 */
@Composable
private fun showChatButtonLoading(leftMargin: Dp, topMargin: Dp, width: Dp) {
    // Padding is applied before size, so the indent and the small top gap lie outside the
    // 32dp-high pill.
    Box(
        modifier = Modifier
            .padding(start = leftMargin, top = UnifiedDesignSystemTheme.spaces.small())
            .size(width = width, height = 32.dp)
            .shimmer(
                visible = true,
                shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.large())
            )
    )
}
