package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.icons.base.UdsIcon

@Composable
private fun RowScope.BubbleInnerContent(
    owner: BubbleOwner,
    shape: BubbleShape,
    chatBubbleItem: BubbleItem,
    avatarImage: Painter,
    avatarContentDescription: String?,
) {
    // Colors, shape and padding are worked out once per composition and shared by every branch
    // below.
    val backgroundColor = owner.bubbleBackgroundColor()
    val textColor = owner.bubbleTextColor()
    val cornerShape = createCornerShape(owner, shape)
    val contentHorizontalPadding = UnifiedDesignSystemTheme.spaces.large
    val contentVerticalPadding = UnifiedDesignSystemTheme.spaces.small

    // weight(1f) gives the bubble box all the row width left after any siblings. owner.alignment
    // then pushes the bubble to one side within that width.
    Box(
        modifier = Modifier
            .weight(1f)
            .padding(owner.bubblePadding()),
        contentAlignment = owner.alignment
    ) {
        // Outer Box containing the bubble + optional badge
        Box(
            modifier = Modifier
                .background(
                    backgroundColor,
                    cornerShape
                )
                .thenComposableIf(chatBubbleItem.contentType is BubbleContentType.File) {
                    // Clipping before clickable keeps the press ripple inside the rounded corners.
                    // Both click modifiers come before the padding, so the padded area is also
                    // clickable.
                    Modifier.clip(cornerShape).clickable { chatBubbleItem.fileOpenAction() }
                }
                .thenComposableIf(chatBubbleItem.contentType is BubbleContentType.Deeplink) {
                    Modifier.clip(cornerShape).clickable { chatBubbleItem.deeplinkOpenAction() }
                }
                .thenComposableIf(chatBubbleItem.contentType !is BubbleContentType.Image) {
                    // Images get no inner padding so they reach the bubble's edges. The Image
                    // clips itself to the same corner shape, so its corners match the background.
                    Modifier.padding(
                        horizontal = contentHorizontalPadding,
                        vertical = contentVerticalPadding
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The when covers every content type, and each type picks its own layout inside the
            // same padded, colored box.
            chatBubbleItem.contentType.let { contentType ->
                when (contentType) {
                    is BubbleContentType.Text -> {
                        TextContent(
                            text = contentType.text,
                            color = textColor,
                            tags = chatBubbleItem.testTags,
                            owner = owner
                        )
                    }

                    is BubbleContentType.Image -> {
                        // FillWidth scales the image to the bubble width. The height stays between
                        // 0 and 300.dp, so a tall image is cut off at 300.dp instead of stretching
                        // the bubble.
                        Image(
                            painter = contentType.painter,
                            contentDescription = contentType.description,
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier
                                .heightIn(min = 0.dp, max = 300.dp)
                                .testTag(chatBubbleItem.testTags.statusTag)
                                .clip(cornerShape)
                        )
                    }

                    is BubbleContentType.Deeplink -> {
                        // The 151.dp minimum width keeps a short link bubble from collapsing
                        // around one or two characters. Only the start side gets extra padding.
                        Column(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 151.dp)
                                .padding(
                                    start = UnifiedDesignSystemTheme.spaces.medium,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp,
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            TextContent(
                                text = RichText(contentType.url),
                                color = textColor,
                                tags = chatBubbleItem.testTags,
                                owner = owner
                            )
                            // The title uses the owner's text color at 40% alpha, so it reads as
                            // secondary to the link above it.
                            Text(
                                text = contentType.title,
                                color = owner.bubbleTextColor().copy(alpha = 0.4f),
                                style = UnifiedDesignSystemTheme.typography.caption,
                            )
                        }
                    }

                    is BubbleContentType.Typing -> {
                        TypingContent(chatBubbleItem.testTags)
                    }

                    is BubbleContentType.File -> {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.testTag(chatBubbleItem.testTags.bodyTag),
                        ) {
                            // The same Pdf icon is drawn for every file. The mime type is only the
                            // spoken content description.
                            Icon(
                                painter = painterResource(id = UdsIcon.Pdf.resId),
                                contentDescription = contentType.mimeType,
                                tint = owner.bubbleTextColor(),
                                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.extraLarge),
                            )
                            // This column has the same 151.dp minimum and start padding as the
                            // deeplink column, so file and link bubbles line up.
                            Column(
                                modifier = Modifier
                                    .defaultMinSize(minWidth = 151.dp)
                                    .padding(
                                        start = UnifiedDesignSystemTheme.spaces.medium,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp,
                                    ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                TextContent(
                                    text = RichText(contentType.uri),
                                    color = textColor,
                                    tags = chatBubbleItem.testTags,
                                    owner = owner
                                )
                                Text(
                                    text = contentType.fileName,
                                    color = owner.bubbleTextColor().copy(alpha = 0.4f),
                                    style = UnifiedDesignSystemTheme.typography.caption,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The status badge is shown only for the app user's own bubbles without an error
        if (chatBubbleItem.error == null &&
            owner == BubbleOwner.AppUser &&
            chatBubbleItem.badgeStatus != null
        ) {
            // badgeStatus is non-null here. Any status without a branch below shows no badge. Each
            // status puts its container under a different test tag: READ uses footerTag, DELIVERED
            // uses headerTag and SENT uses actionTag.
            when (chatBubbleItem.badgeStatus) {
                BubbleBadgeStatus.READ -> {
                    StatusBadgeContainer(
                        label = chatBubbleItem.testTags.footerTag
                    ) {
                        // A read message shows the avatar image, clipped to a circle, instead of
                        // an icon.
                        Image(
                            painter = avatarImage,
                            contentDescription = avatarContentDescription,
                            modifier = Modifier
                                .size(UnifiedDesignSystemTheme.spaces.large)
                                .clip(CircleShape),
                        )
                    }
                }

                BubbleBadgeStatus.DELIVERED -> {
                    StatusBadgeContainer(label = chatBubbleItem.testTags.headerTag) {
                        // The footer text is the spoken description of the delivered checkmark.
                        Icon(
                            painter = painterResource(id = UdsIcon.CheckmarkRingFilled.resId),
                            contentDescription = chatBubbleItem.footer,
                            modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.large),
                            tint = UnifiedDesignSystemTheme.colors.iconSuccess,
                        )
                    }
                }

                BubbleBadgeStatus.SENT -> {
                    StatusBadgeContainer(
                        label = chatBubbleItem.testTags.actionTag
                    ) {
                        // The label text is the spoken description of the sent icon.
                        Icon(
                            painter = painterResource(id = UdsIcon.History.resId),
                            contentDescription = chatBubbleItem.label,
                            modifier = Modifier.size(
                                UnifiedDesignSystemTheme.spaces.large
                            ),
                            tint = UnifiedDesignSystemTheme.colors.iconSecondary,
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
