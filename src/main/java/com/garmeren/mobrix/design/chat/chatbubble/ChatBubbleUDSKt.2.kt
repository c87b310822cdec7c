package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import com.garmeren.mobrix.design.chat.ChatTimestamp
import com.garmeren.mobrix.design.chat.TimestampStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.icons.base.UdsIcon
import kotlin.math.roundToInt

/**
 * Lays out one chat bubble: a row with avatar, content, optional timestamp and optional warning
 * icon, then an optional retry action below it when the item has an error.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BubbleContent(
    owner: BubbleOwner,
    item: BubbleItem,
    shape: BubbleShape,
    painter: Painter,
    avatarContentDescription: String? = null,
) {
    val testTags = item.testTags

    Column(
        modifier = Modifier
            .testTag(item.testTags.rootTag)
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing,
                vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .thenComposableIf(condition = item.swipedState != null) {
                    // The !! relies on this block running only when swipedState is non-null. The
                    // same holds for the other swipe blocks below.
                    Modifier.anchoredDraggable(
                        state = item.swipedState!!.anchoredDraggableState,
                        orientation = Orientation.Horizontal,
                    )
                }
                .thenComposableIf(condition = item.swipedState != null && owner == BubbleOwner.AppUser) {
                    // Moves the bubble along with the current swipe position
                    Modifier.offset {
                        // requireOffset() throws until the anchors have been set, so this read
                        // sits in the offset lambda, which runs at placement. Rounding snaps the
                        // drag to whole pixels, e.g. -12.6f becomes -13 px. Only the app user's
                        // bubble follows the drag; the other user's row stays draggable but does
                        // not move.
                        IntOffset(item.swipedState!!.anchoredDraggableState.requireOffset().roundToInt(), 0)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            bubbleAvatar(
                owner = owner,
                shape = shape,
                painter = painter,
                avatarContentDescription = avatarContentDescription,
                testTags = testTags
            )

            bubbleInnerContent(
                owner = owner,
                shape = shape,
                item = item,
                painter = painter,
                avatarContentDescription = avatarContentDescription,
            )

            if (item.date != null) {
                val appUserTimestampStartPadding = UnifiedDesignSystemTheme.spaces.contentSpacing
                ChatTimestamp(
                    date = item.date,
                    modifier = Modifier
                        .testTag(testTag = item.testTags.timeTag)
                        .thenComposableIf(condition = owner == BubbleOwner.AppUser) {
                            Modifier.padding(start = appUserTimestampStartPadding)
                        }
                        .align(Alignment.CenterVertically)
                        .thenComposableIf(condition = item.swipedState != null) {
                            // Moves the timestamp along with the current swipe position
                            Modifier.offset {
                                // Unlike the bubble, the timestamp shifts for both owners, so it
                                // slides in with the swipe.
                                IntOffset(item.swipedState!!.anchoredDraggableState.requireOffset().roundToInt(), 0)
                            }
                        },
                    style = TimestampStyle.TimeOnly,
                    showIcon = false,
                )
            }

            if (item.error != null) {
                Icon(
                    painter = painterResource(id = UdsIcon.WarningFilled.drawableRes),
                    contentDescription = item.text,
                    modifier = Modifier
                        .testTag(testTag = item.testTags.reactionTag)
                        .thenComposableIf(condition = owner == BubbleOwner.OtherUser) {
                            // For the other user, the warning icon takes the rest of the row
                            // width.
                            Modifier.weight(1f)
                        }
                        .align(Alignment.CenterVertically)
                        .padding(start = UnifiedDesignSystemTheme.spaces.contentSpacing),
                    tint = UnifiedDesignSystemTheme.colors.warningIcon,
                )
            }
        }

        // This uses the same error check as the warning icon, so the retry label only appears
        // alongside it.
        if (item.error != null) {
            Text(
                text = item.error.retryText.resolve(),
                modifier = Modifier
                    .testTag(testTag = item.testTags.retryTag)
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.contentSpacing,
                        end = UnifiedDesignSystemTheme.spaces.endSpacing,
                    )
                    .align(alignment = Alignment.End)
                    .clickable {
                        // Tapping the retry label only calls the item's callback and changes no
                        // state here.
                        item.error.onRetryClick.invoke()
                    },
                color = UnifiedDesignSystemTheme.colors.actionText,
                style = UnifiedDesignSystemTheme.typography.actionLabel,
            )
        }
    }
}
