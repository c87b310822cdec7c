/*
 * Renders a single chat message with Jetpack Compose, and also fills character arrays from integer
 * seeds. BubbleContent takes a BubbleItem and builds a column. Its first row holds the other
 * user's avatar, the weighted bubble body from BubbleInnerContent, an optional timestamp and an
 * optional warning icon. A clickable retry label follows the row when the item carries an error.
 * BubbleInnerContent picks the body by content type and, for the app user's own bubbles, overlays
 * a status badge. When the item has a swipedState, one AnchoredDraggableState drives both the drag
 * gesture and the horizontal offsets read during layout. The remaining private functions chain XOR
 * over earlier array entries, and six of them become strings held in top-level vals that are
 * computed once, when the file's class is initialized.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.invisibleIf
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import com.garmeren.mobrix.design.chat.ChatTimestampUDS
import com.garmeren.mobrix.design.chat.TimestampStyle
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.icons.base.UdsIcon
import kotlin.math.roundToInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.text.RichText
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Avatar shown next to a chat bubble of the other user
 * @param bubbleOwner The bubble owner, the avatar is only shown for the other user
 * @param bubbleShape The bubble shape, the avatar is only visible for the first bubble and keeps its space otherwise
 * @param avatarImage The painter of the image which will be shown in the avatar
 * @param avatarContentDescription The content description of the avatar
 * @param testTags The test tags of the chat bubble
 */
@Composable
private fun BubbleAvatar(
    bubbleOwner: BubbleOwner,
    bubbleShape: BubbleShape,
    avatarImage: Painter,
    avatarContentDescription: String?,
    testTags: ChatBubbleTestTags
) {
    // The owner check comes first, so for the app user nothing is emitted at all: there is no
    // avatar, no reserved width and no end padding, and the row starts directly with the bubble
    // body. For the other user the modifier chain runs in this order: the test tag, then
    // invisibleIf for every shape other than First, then the theme's horizontalSpace as end
    // padding.
    if (bubbleOwner == BubbleOwner.OtherUser) {
        AvatarUDS(
            modifier = Modifier
                .testTag(testTags.avatarTag)
                .invisibleIf(bubbleShape != BubbleShape.First)
                .padding(end = UnifiedDesignSystemTheme.spaces.horizontalSpace),
            contentDescription = avatarContentDescription,
            style = AvatarStyle.DefaultSolid,
            size = AvatarSize.XSmall,
            painter = avatarImage
        )
    }
}

/**
 * Lays out one complete bubble for the given owner and item. The result is a Column whose first
 * child is a Row (avatar, body, optional timestamp, optional warning icon) and whose optional
 * second child is the retry label. The opt-in is needed because anchoredDraggable is an
 * experimental foundation API. The same painter has two roles further down: it is the other user's
 * avatar in BubbleAvatar and the small read-receipt image in the app user's status badge.
 * avatarContentDescription defaults to null and is forwarded to both places.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BubbleContent(
    owner: BubbleOwner,
    item: BubbleItem,
    shape: BubbleShape,
    painter: Painter,
    avatarContentDescription: String? = null,
) {
    // Local alias for item.testTags, passed only to BubbleAvatar. The rest of this function reads
    // item.testTags directly, so both names refer to the same tag set.
    val testTags = item.testTags

    // The column pads its children by contentSpacing horizontally and verticalSpacing vertically,
    // and aligns them to the start. Only the retry label overrides this, with Alignment.End, so it
    // sits under the right edge of the row.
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
        // The drag gesture is attached for every owner as soon as swipedState is non-null, but
        // only the app user's row is shifted as a whole. For the other user the row stays where it
        // is during a drag, and only the timestamp further down follows the swipe. Both
        // conditional blocks dereference swipedState with !!, so they rely on the condition being
        // checked before the block runs.
        Row(
            modifier = Modifier
                .thenComposableIf(condition = item.swipedState != null) {
                    // With Orientation.Horizontal, only sideways drag deltas are fed into the
                    // state's offset. The anchors and thresholds live in the
                    // AnchoredDraggableState supplied by the item, not here.
                    Modifier.anchoredDraggable(
                        state = item.swipedState!!.anchoredDraggableState,
                        orientation = Orientation.Horizontal,
                    )
                }
                .thenComposableIf(condition = item.swipedState != null && owner == BubbleOwner.AppUser) {
                    // Moves the bubble along with the current swipe position
                    Modifier.offset {
                        // The offset lambda runs during placement, so each change of the drag
                        // offset moves the row without recomposing it. requireOffset throws
                        // IllegalStateException while the state has no offset yet, so the item's
                        // state needs its anchors set before the first layout pass. Pixels are
                        // rounded to the nearest integer (for example -37.6f becomes -38), and y
                        // stays 0, so the bubble only slides sideways.
                        IntOffset(item.swipedState!!.anchoredDraggableState.requireOffset().roundToInt(), 0)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The avatar is the first child, so it sits at the start edge. For the app user it
            // emits nothing, which leaves the bubble body as the row's first visible element.
            BubbleAvatar(
                bubbleOwner = owner,
                bubbleShape = shape,
                avatarImage = painter,
                avatarContentDescription = avatarContentDescription,
                testTags = testTags
            )

            // BubbleInnerContent applies weight(1f) within this RowScope. It is therefore measured
            // after the unweighted siblings, such as the timestamp, and takes the width they
            // leave, so a long message cannot push the timestamp out of the row.
            BubbleInnerContent(
                owner = owner,
                shape = shape,
                chatBubbleItem = item,
                avatarImage = painter,
                avatarContentDescription = avatarContentDescription,
            )

            // The timestamp is only composed when the item has a date. Without one, the weighted
            // body also takes the freed width.
            if (item.date != null) {
                // The extra start gap is only given to app-user timestamps. Other-user timestamps
                // sit directly after the body box and its owner padding.
                val appUserTimestampStartPadding = UnifiedDesignSystemTheme.spaces.contentSpacing
                ChatTimestampUDS(
                    date = item.date,
                    modifier = Modifier
                        .testTag(item.testTags.timeTag)
                        .thenComposableIf(condition = owner == BubbleOwner.AppUser) {
                            Modifier.padding(start = appUserTimestampStartPadding)
                        }
                        .align(Alignment.CenterVertically)
                        .thenComposableIf(condition = item.swipedState != null) {
                            // Moves the timestamp along with the current swipe position
                            Modifier.offset {
                                // This offset applies inside the Row. For the app user the Row is
                                // already shifted by the same amount, so on screen the timestamp
                                // moves by twice the drag offset. For example, an offset of -40 px
                                // moves the row 40 px left and the timestamp 80 px left. For the
                                // other user only the timestamp moves, while the bubble stays in
                                // place.
                                IntOffset(item.swipedState!!.anchoredDraggableState.requireOffset().roundToInt(), 0)
                            }
                        },
                    style = TimestampStyle.TimeOnly,
                )
            }

            // The warning icon appears whenever item.error is set, and the message text itself is
            // its content description. For the other user the icon also gets weight(1f). Because
            // the body already has weight 1f, the two split the leftover width evenly: 200 dp of
            // free width gives the bubble slot 100 dp and the icon slot 100 dp. The icon carries
            // reactionTag.
            if (item.error != null) {
                Icon(
                    painter = painterResource(id = UdsIcon.WarningFilled.drawableRes),
                    contentDescription = item.text,
                    modifier = Modifier
                        .testTag(item.testTags.reactionTag)
                        .thenComposableIf(condition = owner == BubbleOwner.OtherUser) {
                            Modifier.weight(1f)
                        }
                        .align(Alignment.CenterVertically)
                        .padding(start = UnifiedDesignSystemTheme.spaces.contentSpacing),
                    tint = UnifiedDesignSystemTheme.colors.warningIcon,
                )
            }
        }

        // The retry label is the column's second child, below the row. It is not inside the swiped
        // row, so it never moves with the drag. Its text comes from error.localizer, and it is
        // aligned to the end with endSpacing on the right and contentSpacing above.
        if (item.error != null) {
            Text(
                text = item.error.localizer.resolveComposable(),
                modifier = Modifier
                    .testTag(item.testTags.retryTag)
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.contentSpacing,
                        end = UnifiedDesignSystemTheme.spaces.endSpacing,
                    )
                    .align(alignment = Alignment.End)
                    .clickable {
                        // Tapping the label calls the error's retry callback. Once item.error
                        // becomes null on a later composition, the warning icon and this label
                        // disappear, and the app user's status badge can show again.
                        item.error.onRetry.invoke()
                    },
                color = UnifiedDesignSystemTheme.colors.actionText,
                style = UnifiedDesignSystemTheme.typography.actionLabel,
            )
        }
    }
}

/**
 * Builds the bubble body as a weighted child of the caller's Row; it is a RowScope extension
 * because weight is only available there. An outer Box fills the weighted slot, applies the
 * owner's padding and aligns its content by owner.alignment. An inner Box paints the shaped
 * background, adds taps for files and deeplinks, and pads every content type except images. The
 * status badge is a sibling of the inner Box, so it is positioned within the outer Box and not
 * inside the padded bubble.
 */
@Composable
private fun RowScope.BubbleInnerContent(
    owner: BubbleOwner,
    shape: BubbleShape,
    chatBubbleItem: BubbleItem,
    avatarImage: Painter,
    avatarContentDescription: String?,
) {
    // Colors and the corner shape are computed once per composition. The colors come from the
    // owner, and the shape from the owner plus the bubble's position in its group. The same
    // cornerShape is reused for the background, the click clip and the image clip, so all three
    // share one outline.
    val backgroundColor = owner.bubbleBackgroundColor()
    val textColor = owner.bubbleTextColor()
    val cornerShape = createCornerShape(owner, shape)
    // These paddings are applied inside the bubble (large horizontally, small vertically), and
    // only when the content is not an image.
    val contentHorizontalPadding = UnifiedDesignSystemTheme.spaces.large
    val contentVerticalPadding = UnifiedDesignSystemTheme.spaces.small

    // weight(1f) together with contentAlignment = owner.alignment pushes a bubble narrower than
    // the slot to one side. The badge drawn later aligns to BottomEnd of this same Box, so its
    // position is measured from the whole weighted slot rather than from the bubble.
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
                    // clip comes before clickable, so the press indication stays within the
                    // rounded corners. Both come before the padding, so the whole shaped area,
                    // padding included, is the touch target. Only File and Deeplink contents get
                    // tap handling here; every other content type has none.
                    Modifier.clip(cornerShape).clickable { chatBubbleItem.fileOpenAction() }
                }
                .thenComposableIf(chatBubbleItem.contentType is BubbleContentType.Deeplink) {
                    // Deeplinks use the same chain. A tap anywhere on the bubble calls the item's
                    // deeplinkOpenAction.
                    Modifier.clip(cornerShape).clickable { chatBubbleItem.deeplinkOpenAction() }
                }
                .thenComposableIf(chatBubbleItem.contentType !is BubbleContentType.Image) {
                    // Images get no padding, so the picture reaches the bubble's edges. The
                    // image's own clip to the same shape keeps its corners matching the
                    // background.
                    Modifier.padding(
                        horizontal = contentHorizontalPadding,
                        vertical = contentVerticalPadding
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // let binds the content type to a local, so that each when branch can treat it as its
            // subtype and read that subtype's fields, such as text, painter, url, title, uri,
            // mimeType or fileName.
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
                        // FillWidth scales the picture to the available width, and heightIn caps
                        // the image at 300 dp. A tall picture that would scale to 500 dp high is
                        // therefore cut to the 300 dp box. The image carries statusTag as its test
                        // tag.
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
                        // The deeplink column keeps at least 151 dp of width, so a short link does
                        // not make the bubble narrower than that. It indents its content by the
                        // medium space on the start side only.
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
                            // The url is wrapped in RichText and drawn through TextContent. It
                            // therefore gets the same owner-dependent style, and the same bodyTag,
                            // as a plain text bubble.
                            TextContent(
                                text = RichText(contentType.url),
                                color = textColor,
                                tags = chatBubbleItem.testTags,
                                owner = owner
                            )
                            // The link title is a caption below the url, drawn in the owner's text
                            // color at 40 percent alpha.
                            Text(
                                text = contentType.title,
                                color = owner.bubbleTextColor().copy(alpha = 0.4f),
                                style = UnifiedDesignSystemTheme.typography.caption,
                            )
                        }
                    }

                    is BubbleContentType.Typing -> {
                        // The typing indicator needs nothing from the item except its test tags.
                        TypingContent(chatBubbleItem.testTags)
                    }

                    is BubbleContentType.File -> {
                        // File bubbles show an icon next to a column holding the uri and the file
                        // name. The whole row carries bodyTag.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.testTag(chatBubbleItem.testTags.bodyTag),
                        ) {
                            // The Pdf icon is drawn for every file, and the mime type is used only
                            // as the icon's content description. The tint follows the owner's text
                            // color, and the size is the extraLarge space.
                            Icon(
                                painter = painterResource(id = UdsIcon.Pdf.resId),
                                contentDescription = contentType.mimeType,
                                tint = owner.bubbleTextColor(),
                                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.extraLarge),
                            )
                            // Uses the same 151 dp minimum width and start indent as the deeplink
                            // layout, so file and link bubbles line up.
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
                                // The uri is the primary line and goes through TextContent, so it
                                // is styled by owner like message text.
                                TextContent(
                                    text = RichText(contentType.uri),
                                    color = textColor,
                                    tags = chatBubbleItem.testTags,
                                    owner = owner
                                )
                                // The file name is a 40 percent alpha caption under the uri,
                                // matching the deeplink title.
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
            // Each status maps to one badge and one test tag. Read shows the passed painter
            // clipped to a circle under footerTag. Delivered shows a checkmark icon tinted
            // iconSuccess under headerTag. Sent shows a history icon tinted iconSecondary under
            // actionTag. Any other value reaches the empty else branch and draws no badge.
            when (chatBubbleItem.badgeStatus) {
                BubbleBadgeStatus.Read -> {
                    StatusBadgeContainer(
                        label = chatBubbleItem.testTags.footerTag
                    ) {
                        // The read receipt reuses the avatar painter and description passed into
                        // BubbleContent. The image is sized to the large space and clipped to a
                        // circle so it fits inside the round badge.
                        Image(
                            painter = avatarImage,
                            contentDescription = avatarContentDescription,
                            modifier = Modifier
                                .size(UnifiedDesignSystemTheme.spaces.large)
                                .clip(CircleShape),
                        )
                    }
                }

                BubbleBadgeStatus.Delivered -> {
                    StatusBadgeContainer(label = chatBubbleItem.testTags.headerTag) {
                        // The checkmark's content description comes from item.footer.
                        Icon(
                            painter = painterResource(id = UdsIcon.CheckmarkRingFilled.resId),
                            contentDescription = chatBubbleItem.footer,
                            modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.large),
                            tint = UnifiedDesignSystemTheme.colors.iconSuccess,
                        )
                    }
                }

                BubbleBadgeStatus.Sent -> {
                    StatusBadgeContainer(
                        label = chatBubbleItem.testTags.actionTag
                    ) {
                        // The history icon's content description comes from item.label.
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



/**
 * Internal composables used for building the layout of the bubble.
 */

@Composable
private fun BoxScope.StatusBadgeContainer(
    label: String,
    content: @Composable () -> Unit
) {
    // The BoxScope receiver supplies align, so this badge can only be placed inside a Box, here
    // the outer bubble Box. BottomEnd alignment picks the base position, and the offset of small()
    // on both axes then moves the badge right and down from that corner. The badge has a fixed
    // statusBadgeSize, a circular background, and centers its content.
    Box(
        modifier = Modifier
            .testTag(label)
            .offset(x = UnifiedDesignSystemTheme.spaces.small(), y = UnifiedDesignSystemTheme.spaces.small())
            .size(UnifiedDesignSystemTheme.spaces.statusBadgeSize())
            .background(
                color = UnifiedDesignSystemTheme.colors.statusBadgeBackground(),
                shape = CircleShape
            )
            .align(Alignment.BottomEnd),
        contentAlignment = Alignment.Center
    ) {
        // Draws whatever icon or image the caller passed, inside the centered circle.
        content()
    }
}

/**
 * Renders a RichText body in the caller's color, with a style chosen by owner. Every caller passes
 * the item's bodyTag, so every text drawn through here carries that tag.
 */
@Composable
private fun TextContent(
    text: RichText,
    color: Color,
    tags: ChatBubbleTestTags,
    owner: BubbleOwner
) {
    // AppUser gets UserChatBubbleBody; any other owner gets ChatBubbleBody.
    val chatBubbleTextStyle = if (owner==BubbleOwner.AppUser) RichTextComponentStyle.UserChatBubbleBody
    else RichTextComponentStyle.ChatBubbleBody
    RichTextBlock(text = text,
        componentStyle = chatBubbleTextStyle,
        modifier = Modifier.testTag(tags.bodyTag),
        textColor = color)
}

/**
 * Draws the typing indicator as a row of three dots, at least 26 dp tall, with the dots centered
 * vertically. Each dot is a small circle in the typingDot color. Each dot receives its index and
 * the dot count 3 through animateOffsetWithDelay.
 */
@Composable
private fun TypingContent(
    testTags: ChatBubbleTestTags
) {
    Row(
        modifier = Modifier
            .defaultMinSize(
                minHeight = 26.dp
            )
            .testTag(testTags.menuTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Three dots, each animated with its own delay; all but the first get spacing
        for (i in 0..2) {
            // For each dot, the modifier order is: animated offset, optional padding, vertical
            // centering, background and finally size. Because background comes after padding, the
            // colored circle covers only the sized area and not the spacing.
            Box(
                modifier = Modifier
                    .animateOffsetWithDelay(
                        i,
                        3
                    ).thenComposableIf(i != 0) {
                        // Only dots 1 and 2 get this padding, so the first dot starts flush with
                        // the row, and the gap sits between neighbours rather than inside a dot.
                        TypingPadding.instance.typingPadding()
                    }
                    .align(Alignment.CenterVertically)
                    .background(
                        color = UnifiedDesignSystemTheme.colors.typingDot(),
                        shape = CircleShape
                    )
                    .size(UnifiedDesignSystemTheme.spaces.small())
            )
        }
    }
}

// Builds a 91-entry character table from the seed; every entry is derived from an
// earlier one by xor.
private fun buildCharTable91(i: Int): CharArray {
    val arr = CharArray(91)
    // toChar keeps only the low 16 bits of the Int. The sign bits of the negative constant drop
    // out, so only the low 16 bits of i affect the table, and two seeds that differ only above bit
    // 15 give identical arrays.
    arr[63] = (-6640 xor i).toChar()
    arr[41] = (arr[63].code xor 15).toChar()
    arr[68] = (arr[41].code xor 65).toChar()
    arr[59] = (arr[68].code xor 69).toChar()
    // XOR with 0 copies, so arr[28] always equals arr[59].
    arr[28] = (arr[59].code xor 0).toChar()
    arr[35] = (arr[41].code xor 9).toChar()
    arr[9] = (arr[41].code xor 4).toChar()
    arr[39] = (arr[35].code xor 11).toChar()
    arr[20] = (arr[35].code xor 5).toChar()
    arr[73] = (arr[39].code xor 23).toChar()
    arr[33] = (arr[28].code xor 75).toChar()
    arr[47] = (arr[63].code xor 2).toChar()
    arr[26] = (arr[47].code xor 66).toChar()
    arr[36] = (arr[59].code xor 4).toChar()
    arr[30] = (arr[26].code xor 71).toChar()
    arr[1] = (arr[68].code xor 79).toChar()
    arr[69] = (arr[33].code xor 6).toChar()
    arr[79] = (arr[59].code xor 0).toChar()
    arr[82] = (arr[35].code xor 59).toChar()
    arr[84] = (arr[26].code xor 69).toChar()
    arr[8] = (arr[69].code xor 92).toChar()
    arr[70] = (arr[28].code xor 38).toChar()
    arr[80] = (arr[28].code xor 48).toChar()
    arr[46] = (arr[26].code xor 76).toChar()
    arr[57] = (arr[59].code xor 11).toChar()
    arr[2] = (arr[68].code xor 77).toChar()
    arr[13] = (arr[73].code xor 0).toChar()
    // Two entries built from the same source and mask are equal: arr[12] and arr[41] are both
    // arr[63] xor 15.
    arr[12] = (arr[63].code xor 15).toChar()
    arr[21] = (arr[9].code xor 10).toChar()
    // arr[47] is arr[63] xor 2, and xoring it with 2 again cancels the mask, so arr[16] equals
    // arr[63]. arr[66] repeats the same step.
    arr[16] = (arr[47].code xor 2).toChar()
    arr[43] = (arr[41].code xor 3).toChar()
    arr[37] = (arr[9].code xor 17).toChar()
    arr[24] = (arr[21].code xor 6).toChar()
    arr[17] = (arr[8].code xor 21).toChar()
    arr[49] = (arr[13].code xor 90).toChar()
    arr[76] = (arr[79].code xor 7).toChar()
    arr[83] = (arr[73].code xor 90).toChar()
    arr[85] = (arr[69].code xor 92).toChar()
    arr[5] = (arr[70].code xor 33).toChar()
    // arr[40] and arr[71] share a source and mask, so they always match. arr[78] and arr[18] are
    // likewise both arr[71] xor 4.
    arr[40] = (arr[20].code xor 5).toChar()
    arr[71] = (arr[20].code xor 5).toChar()
    arr[19] = (arr[30].code xor 71).toChar()
    arr[14] = (arr[76].code xor 11).toChar()
    arr[4] = (arr[14].code xor 27).toChar()
    arr[78] = (arr[71].code xor 4).toChar()
    arr[10] = (arr[80].code xor 39).toChar()
    arr[48] = (arr[5].code xor 7).toChar()
    arr[81] = (arr[16].code xor 42).toChar()
    arr[53] = (arr[16].code xor 12).toChar()
    arr[51] = (arr[70].code xor 54).toChar()
    arr[44] = (arr[41].code xor 20).toChar()
    arr[22] = (arr[81].code xor 38).toChar()
    arr[3] = (arr[47].code xor 66).toChar()
    arr[77] = (arr[9].code xor 7).toChar()
    arr[87] = (arr[41].code xor 83).toChar()
    arr[34] = (arr[30].code xor 10).toChar()
    arr[52] = (arr[34].code xor 1).toChar()
    arr[86] = (arr[28].code xor 95).toChar()
    arr[75] = (arr[78].code xor 25).toChar()
    arr[42] = (arr[14].code xor 29).toChar()
    arr[0] = (arr[84].code xor 8).toChar()
    arr[66] = (arr[47].code xor 2).toChar()
    arr[58] = (arr[21].code xor 1).toChar()
    arr[74] = (arr[63].code xor 44).toChar()
    arr[31] = (arr[87].code xor 85).toChar()
    arr[7] = (arr[87].code xor 92).toChar()
    arr[60] = (arr[8].code xor 6).toChar()
    arr[45] = (arr[74].code xor 32).toChar()
    arr[27] = (arr[75].code xor 17).toChar()
    arr[65] = (arr[35].code xor 13).toChar()
    arr[88] = (arr[69].code xor 28).toChar()
    arr[15] = (arr[20].code xor 2).toChar()
    arr[29] = (arr[57].code xor 29).toChar()
    arr[56] = (arr[36].code xor 40).toChar()
    arr[55] = (arr[48].code xor 0).toChar()
    arr[32] = (arr[10].code xor 28).toChar()
    arr[23] = (arr[58].code xor 28).toChar()
    arr[11] = (arr[66].code xor 0).toChar()
    arr[90] = (arr[84].code xor 66).toChar()
    arr[62] = (arr[53].code xor 13).toChar()
    arr[61] = (arr[1].code xor 44).toChar()
    arr[38] = (arr[74].code xor 108).toChar()
    arr[54] = (arr[20].code xor 1).toChar()
    arr[25] = (arr[48].code xor 29).toChar()
    arr[64] = (arr[11].code xor 26).toChar()
    arr[6] = (arr[90].code xor 64).toChar()
    arr[50] = (arr[51].code xor 55).toChar()
    arr[67] = (arr[42].code xor 0).toChar()
    arr[72] = (arr[37].code xor 21).toChar()
    arr[89] = (arr[78].code xor 94).toChar()
    arr[18] = (arr[71].code xor 4).toChar()
    // A new array is built on every call. Nothing is cached, so callers may modify the result.
    return arr
}

// Builds a 97-entry character table from the seed; every entry is derived from an
// earlier one by xor.
private fun buildCharTable97(i: Int): CharArray {
    // Works like the 91-entry builder: only arr[5] depends on the parameter, and the order of the
    // statements decides which source each entry reads.
    val arr = CharArray(97)
    // As with the other seeds, only the low 16 bits of -3725 xor i survive toChar.
    arr[5] = (-3725 xor i).toChar()
    arr[41] = (arr[5].code xor 3).toChar()
    arr[51] = (arr[5].code xor 10).toChar()
    arr[37] = (arr[51].code xor 28).toChar()
    arr[89] = (arr[51].code xor 70).toChar()
    arr[3] = (arr[5].code xor 76).toChar()
    arr[92] = (arr[51].code xor 82).toChar()
    arr[55] = (arr[5].code xor 23).toChar()
    arr[23] = (arr[92].code xor 72).toChar()
    // XOR with 0 makes arr[52] a copy of arr[41].
    arr[52] = (arr[41].code xor 0).toChar()
    arr[67] = (arr[92].code xor 106).toChar()
    arr[96] = (arr[51].code xor 65).toChar()
    // Masks compose by XOR: arr[41] is arr[5] xor 3, so arr[0] is arr[5] xor (3 xor 2), that is
    // arr[5] xor 1.
    arr[0] = (arr[41].code xor 2).toChar()
    arr[9] = (arr[3].code xor 75).toChar()
    arr[2] = (arr[96].code xor 68).toChar()
    arr[11] = (arr[92].code xor 84).toChar()
    arr[64] = (arr[89].code xor 75).toChar()
    arr[61] = (arr[9].code xor 33).toChar()
    arr[48] = (arr[41].code xor 4).toChar()
    arr[75] = (arr[23].code xor 90).toChar()
    arr[91] = (arr[2].code xor 25).toChar()
    arr[7] = (arr[2].code xor 3).toChar()
    arr[31] = (arr[0].code xor 4).toChar()
    arr[70] = (arr[61].code xor 50).toChar()
    arr[6] = (arr[23].code xor 27).toChar()
    arr[78] = (arr[31].code xor 6).toChar()
    arr[73] = (arr[61].code xor 51).toChar()
    arr[80] = (arr[7].code xor 44).toChar()
    arr[85] = (arr[67].code xor 53).toChar()
    arr[27] = (arr[75].code xor 76).toChar()
    arr[66] = (arr[67].code xor 52).toChar()
    arr[30] = (arr[55].code xor 28).toChar()
    arr[24] = (arr[31].code xor 14).toChar()
    arr[71] = (arr[5].code xor 11).toChar()
    arr[95] = (arr[91].code xor 64).toChar()
    arr[57] = (arr[52].code xor 3).toChar()
    arr[79] = (arr[78].code xor 21).toChar()
    arr[56] = (arr[23].code xor 16).toChar()
    arr[25] = (arr[48].code xor 29).toChar()
    arr[28] = (arr[37].code xor 17).toChar()
    arr[58] = (arr[91].code xor 24).toChar()
    arr[35] = (arr[79].code xor 28).toChar()
    arr[15] = (arr[67].code xor 63).toChar()
    arr[16] = (arr[11].code xor 0).toChar()
    arr[84] = (arr[31].code xor 11).toChar()
    arr[40] = (arr[23].code xor 26).toChar()
    arr[34] = (arr[23].code xor 17).toChar()
    arr[62] = (arr[85].code xor 54).toChar()
    arr[68] = (arr[5].code xor 16).toChar()
    arr[42] = (arr[15].code xor 27).toChar()
    arr[88] = (arr[64].code xor 54).toChar()
    arr[49] = (arr[23].code xor 92).toChar()
    arr[81] = (arr[62].code xor 38).toChar()
    arr[19] = (arr[81].code xor 91).toChar()
    arr[94] = (arr[71].code xor 94).toChar()
    arr[69] = (arr[78].code xor 4).toChar()
    arr[1] = (arr[94].code xor 88).toChar()
    arr[60] = (arr[48].code xor 48).toChar()
    arr[46] = (arr[95].code xor 86).toChar()
    arr[74] = (arr[19].code xor 14).toChar()
    arr[14] = (arr[79].code xor 29).toChar()
    arr[18] = (arr[2].code xor 1).toChar()
    arr[47] = (arr[73].code xor 27).toChar()
    arr[39] = (arr[57].code xor 1).toChar()
    arr[26] = (arr[78].code xor 79).toChar()
    arr[65] = (arr[2].code xor 12).toChar()
    arr[53] = (arr[48].code xor 17).toChar()
    arr[54] = (arr[37].code xor 54).toChar()
    arr[59] = (arr[40].code xor 13).toChar()
    arr[77] = (arr[39].code xor 11).toChar()
    arr[29] = (arr[59].code xor 22).toChar()
    arr[12] = (arr[57].code xor 3).toChar()
    arr[4] = (arr[80].code xor 48).toChar()
    arr[83] = (arr[80].code xor 32).toChar()
    arr[93] = (arr[31].code xor 82).toChar()
    arr[44] = (arr[56].code xor 23).toChar()
    arr[32] = (arr[77].code xor 6).toChar()
    arr[86] = (arr[12].code xor 52).toChar()
    arr[10] = (arr[96].code xor 91).toChar()
    arr[63] = (arr[3].code xor 124).toChar()
    arr[43] = (arr[64].code xor 7).toChar()
    arr[76] = (arr[10].code xor 49).toChar()
    arr[45] = (arr[75].code xor 74).toChar()
    arr[8] = (arr[45].code xor 22).toChar()
    arr[21] = (arr[80].code xor 45).toChar()
    arr[33] = (arr[30].code xor 71).toChar()
    arr[36] = (arr[33].code xor 79).toChar()
    arr[50] = (arr[88].code xor 16).toChar()
    arr[38] = (arr[4].code xor 92).toChar()
    arr[90] = (arr[19].code xor 69).toChar()
    arr[82] = (arr[16].code xor 12).toChar()
    arr[72] = (arr[44].code xor 16).toChar()
    arr[13] = (arr[47].code xor 24).toChar()
    arr[20] = (arr[55].code xor 24).toChar()
    arr[17] = (arr[63].code xor 51).toChar()
    arr[22] = (arr[49].code xor 76).toChar()
    arr[87] = (arr[17].code xor 37).toChar()
    return arr
}

// Builds a 100-entry character table from the seed; every entry is derived from an
// earlier one by xor.
private fun buildCharTable100(i: Int): CharArray {
    // Same scheme with 100 entries, starting from arr[12], which is seeded with a positive
    // constant.
    val arr = CharArray(100)
    arr[12] = (1688 xor i).toChar()
    arr[19] = (arr[12].code xor 79).toChar()
    arr[64] = (arr[12].code xor 17).toChar()
    arr[67] = (arr[64].code xor 3).toChar()
    arr[69] = (arr[67].code xor 1).toChar()
    // arr[19] is arr[12] xor 79, and applying 79 again cancels it, so arr[52] equals arr[12].
    arr[52] = (arr[19].code xor 79).toChar()
    arr[55] = (arr[52].code xor 20).toChar()
    // arr[4] and arr[69] are both arr[67] xor 1, so they always hold the same character.
    arr[4] = (arr[67].code xor 1).toChar()
    arr[6] = (arr[69].code xor 27).toChar()
    arr[32] = (arr[55].code xor 27).toChar()
    arr[31] = (arr[69].code xor 21).toChar()
    arr[43] = (arr[12].code xor 3).toChar()
    arr[68] = (arr[4].code xor 23).toChar()
    arr[33] = (arr[68].code xor 75).toChar()
    arr[59] = (arr[43].code xor 7).toChar()
    arr[2] = (arr[43].code xor 15).toChar()
    arr[38] = (arr[55].code xor 91).toChar()
    arr[30] = (arr[2].code xor 4).toChar()
    arr[95] = (arr[19].code xor 20).toChar()
    arr[65] = (arr[38].code xor 94).toChar()
    // A copy of arr[52], and therefore also equal to arr[12].
    arr[17] = (arr[52].code xor 0).toChar()
    arr[25] = (arr[2].code xor 21).toChar()
    arr[73] = (arr[38].code xor 88).toChar()
    arr[93] = (arr[6].code xor 2).toChar()
    arr[21] = (arr[33].code xor 65).toChar()
    arr[53] = (arr[2].code xor 25).toChar()
    arr[35] = (arr[68].code xor 13).toChar()
    arr[58] = (arr[53].code xor 24).toChar()
    arr[15] = (arr[21].code xor 0).toChar()
    arr[72] = (arr[53].code xor 17).toChar()
    arr[63] = (arr[73].code xor 55).toChar()
    arr[81] = (arr[58].code xor 13).toChar()
    arr[37] = (arr[35].code xor 28).toChar()
    arr[3] = (arr[69].code xor 92).toChar()
    arr[54] = (arr[55].code xor 55).toChar()
    arr[89] = (arr[64].code xor 37).toChar()
    arr[66] = (arr[19].code xor 123).toChar()
    arr[46] = (arr[95].code xor 88).toChar()
    arr[84] = (arr[65].code xor 5).toChar()
    arr[79] = (arr[53].code xor 55).toChar()
    arr[29] = (arr[89].code xor 38).toChar()
    arr[77] = (arr[17].code xor 65).toChar()
    arr[14] = (arr[54].code xor 43).toChar()
    arr[94] = (arr[68].code xor 17).toChar()
    arr[56] = (arr[35].code xor 10).toChar()
    arr[57] = (arr[93].code xor 9).toChar()
    arr[22] = (arr[94].code xor 22).toChar()
    arr[40] = (arr[77].code xor 72).toChar()
    arr[78] = (arr[65].code xor 88).toChar()
    // XOR with 0 copies arr[43] into arr[85].
    arr[85] = (arr[43].code xor 0).toChar()
    arr[27] = (arr[65].code xor 20).toChar()
    arr[71] = (arr[52].code xor 19).toChar()
    arr[82] = (arr[57].code xor 22).toChar()
    arr[44] = (arr[32].code xor 27).toChar()
    arr[87] = (arr[25].code xor 20).toChar()
    arr[28] = (arr[65].code xor 21).toChar()
    arr[7] = (arr[30].code xor 7).toChar()
    arr[10] = (arr[43].code xor 16).toChar()
    arr[20] = (arr[29].code xor 30).toChar()
    arr[76] = (arr[55].code xor 2).toChar()
    arr[5] = (arr[89].code xor 55).toChar()
    arr[75] = (arr[27].code xor 1).toChar()
    arr[18] = (arr[15].code xor 3).toChar()
    arr[60] = (arr[53].code xor 33).toChar()
    arr[97] = (arr[58].code xor 85).toChar()
    arr[62] = (arr[85].code xor 49).toChar()
    arr[26] = (arr[20].code xor 67).toChar()
    arr[83] = (arr[87].code xor 46).toChar()
    arr[48] = (arr[79].code xor 38).toChar()
    arr[49] = (arr[44].code xor 91).toChar()
    arr[47] = (arr[48].code xor 9).toChar()
    arr[41] = (arr[4].code xor 19).toChar()
    arr[42] = (arr[5].code xor 22).toChar()
    arr[99] = (arr[54].code xor 107).toChar()
    arr[0] = (arr[4].code xor 17).toChar()
    arr[50] = (arr[12].code xor 34).toChar()
    arr[16] = (arr[83].code xor 44).toChar()
    arr[8] = (arr[12].code xor 21).toChar()
    arr[88] = (arr[78].code xor 77).toChar()
    arr[98] = (arr[37].code xor 77).toChar()
    arr[9] = (arr[14].code xor 12).toChar()
    arr[45] = (arr[75].code xor 7).toChar()
    arr[39] = (arr[97].code xor 90).toChar()
    arr[61] = (arr[52].code xor 37).toChar()
    arr[80] = (arr[72].code xor 13).toChar()
    arr[51] = (arr[73].code xor 30).toChar()
    arr[24] = (arr[10].code xor 27).toChar()
    arr[11] = (arr[55].code xor 27).toChar()
    arr[13] = (arr[4].code xor 6).toChar()
    arr[96] = (arr[73].code xor 66).toChar()
    arr[36] = (arr[4].code xor 19).toChar()
    arr[23] = (arr[42].code xor 6).toChar()
    arr[91] = (arr[98].code xor 106).toChar()
    arr[1] = (arr[30].code xor 6).toChar()
    arr[74] = (arr[37].code xor 29).toChar()
    arr[90] = (arr[57].code xor 38).toChar()
    arr[92] = (arr[99].code xor 7).toChar()
    arr[70] = (arr[26].code xor 126).toChar()
    arr[86] = (arr[20].code xor 15).toChar()
    arr[34] = (arr[65].code xor 19).toChar()
    return arr
}

// Private helpers that each build and fill a table of characters from an
// integer seed by chaining XOR operations over earlier entries.
private fun decodeTableA(seed: Int): CharArray {
    // Fills 100 entries from t[66]. The blank lines group the statements in fours for reading
    // only; evaluation still runs strictly top to bottom, and each entry reads one assigned
    // earlier.
    val t = CharArray(100)

    // 0xffffe83a is a Long literal that does not fit an Int. toInt keeps its low 32 bits as a
    // negative Int, and toChar then keeps only the low 16 bits of the XOR result.
    t[66] = (seed xor 0xffffe83a.toInt()).toChar()
    t[76] = (t[66].code xor 0x03).toChar()
    t[46] = (t[66].code xor 0x16).toChar()
    t[80] = (t[46].code xor 0x0a).toChar()

    t[96] = (t[80].code xor 0x5d).toChar()
    t[69] = (t[46].code xor 0x05).toChar()
    t[52] = (t[76].code xor 0x16).toChar()
    t[36] = (t[66].code xor 0x15).toChar()

    t[79] = (t[80].code xor 0x2b).toChar()
    t[67] = (t[80].code xor 0x01).toChar()
    t[91] = (t[52].code xor 0x32).toChar()
    t[19] = (t[91].code xor 0x7d).toChar()

    t[45] = (t[36].code xor 0x03).toChar()
    t[43] = (t[80].code xor 0x0a).toChar()
    t[87] = (t[79].code xor 0x2f).toChar()
    // XOR with 0 makes t[37] a copy of t[66].
    t[37] = (t[66].code xor 0x00).toChar()

    t[41] = (t[69].code xor 0x06).toChar()
    t[8]  = (t[96].code xor 0x41).toChar()
    t[15] = (t[43].code xor 0x0d).toChar()
    t[70] = (t[80].code xor 0x38).toChar()

    t[61] = (t[15].code xor 0x2b).toChar()
    t[17] = (t[15].code xor 0x0e).toChar()
    t[6]  = (t[17].code xor 0x08).toChar()
    t[51] = (t[61].code xor 0x2c).toChar()

    t[23] = (t[46].code xor 0x10).toChar()
    t[98] = (t[45].code xor 0x5a).toChar()
    t[72] = (t[67].code xor 0x0c).toChar()
    t[48] = (t[43].code xor 0x07).toChar()

    t[39] = (t[23].code xor 0x11).toChar()
    // t[33] here and t[38] two lines down are both t[43] xor 0x4c, so they are equal.
    t[33] = (t[43].code xor 0x4c).toChar()
    t[64] = (t[43].code xor 0x10).toChar()
    t[38] = (t[43].code xor 0x4c).toChar()

    t[28] = (t[45].code xor 0x07).toChar()
    t[35] = (t[45].code xor 0x0a).toChar()
    t[92] = (t[19].code xor 0x00).toChar()
    t[22] = (t[43].code xor 0x00).toChar()

    t[14] = (t[91].code xor 0x3a).toChar()
    t[77] = (t[70].code xor 0x70).toChar()
    t[27] = (t[35].code xor 0x0c).toChar()
    // t[86] and, much later, t[56] are both t[76] xor 0x15, so they match.
    t[86] = (t[76].code xor 0x15).toChar()

    t[53] = (t[48].code xor 0x11).toChar()
    t[9]  = (t[48].code xor 0x00).toChar()
    t[5]  = (t[77].code xor 0x42).toChar()
    t[42] = (t[28].code xor 0x11).toChar()

    t[49] = (t[96].code xor 0x1b).toChar()
    t[71] = (t[9].code xor 0x17).toChar()
    t[0]  = (t[98].code xor 0x5b).toChar()
    t[7]  = (t[64].code xor 0x1c).toChar()

    // t[33] already carries mask 0x4c over t[43], so applying 0x4c again makes t[57] equal to
    // t[43].
    t[57] = (t[33].code xor 0x4c).toChar()
    t[88] = (t[39].code xor 0x06).toChar()
    t[3]  = (t[98].code xor 0x16).toChar()
    t[90] = (t[14].code xor 0x2d).toChar()

    t[95] = (t[22].code xor 0x58).toChar()
    t[11] = (t[46].code xor 0x0c).toChar()
    t[44] = (t[22].code xor 0x17).toChar()
    t[54] = (t[9].code xor 0x27).toChar()

    t[59] = (t[95].code xor 0x5f).toChar()
    t[73] = (t[15].code xor 0x19).toChar()
    t[18] = (t[23].code xor 0x1e).toChar()
    t[97] = (t[53].code xor 0x47).toChar()

    t[50] = (t[92].code xor 0x6d).toChar()
    t[82] = (t[76].code xor 0x03).toChar()
    t[10] = (t[87].code xor 0x1e).toChar()
    t[85] = (t[97].code xor 0x51).toChar()

    t[83] = (t[46].code xor 0x20).toChar()
    t[13] = (t[96].code xor 0x41).toChar()
    t[75] = (t[61].code xor 0x21).toChar()
    t[94] = (t[64].code xor 0x06).toChar()

    t[31] = (t[44].code xor 0x12).toChar()
    t[34] = (t[8].code xor 0x17).toChar()
    t[1]  = (t[95].code xor 0x55).toChar()
    t[55] = (t[85].code xor 0x17).toChar()

    t[60] = (t[75].code xor 0x30).toChar()
    t[40] = (t[6].code xor 0x01).toChar()
    t[30] = (t[41].code xor 0x08).toChar()
    t[2]  = (t[44].code xor 0x18).toChar()

    t[99] = (t[28].code xor 0x4c).toChar()
    t[74] = (t[60].code xor 0x3c).toChar()
    t[26] = (t[88].code xor 0x4b).toChar()
    t[81] = (t[61].code xor 0x25).toChar()

    t[47] = (t[71].code xor 0x1e).toChar()
    t[68] = (t[66].code xor 0x1a).toChar()
    t[29] = (t[38].code xor 0x5d).toChar()
    t[4]  = (t[29].code xor 0x01).toChar()

    t[63] = (t[39].code xor 0x34).toChar()
    t[32] = (t[29].code xor 0x1d).toChar()
    t[25] = (t[10].code xor 0x0a).toChar()
    t[62] = (t[94].code xor 0x27).toChar()

    t[65] = (t[77].code xor 0x49).toChar()
    t[78] = (t[48].code xor 0x4d).toChar()
    t[24] = (t[6].code xor 0x00).toChar()
    t[21] = (t[3].code xor 0x41).toChar()

    t[16] = (t[32].code xor 0x00).toChar()
    t[93] = (t[78].code xor 0x43).toChar()
    t[58] = (t[69].code xor 0x0b).toChar()
    t[12] = (t[46].code xor 0x03).toChar()

    t[89] = (t[79].code xor 0x16).toChar()
    t[56] = (t[76].code xor 0x15).toChar()
    t[84] = (t[25].code xor 0x0d).toChar()
    t[20] = (t[23].code xor 0x1f).toChar()

    return t
}

/**
 * Fills a 100-entry array from t[40], which is the seed xor the positive constant 0x3899, so no
 * toInt conversion is needed. Every other entry chains from earlier ones, so the line order
 * matters.
 */
private fun decodeTableB(seed: Int): CharArray {
    val t = CharArray(100)

    t[40] = (seed xor 0x3899).toChar()
    t[25] = (t[40].code xor 0x10).toChar()
    t[87] = (t[40].code xor 0x04).toChar()
    t[6]  = (t[40].code xor 0x01).toChar()

    t[44] = (t[87].code xor 0x19).toChar()
    t[11] = (t[6].code xor 0x07).toChar()
    t[15] = (t[11].code xor 0x01).toChar()
    // XOR with 0 copies t[40] into t[80].
    t[80] = (t[40].code xor 0x00).toChar()

    t[69] = (t[87].code xor 0x0b).toChar()
    t[5]  = (t[6].code xor 0x0b).toChar()
    t[50] = (t[44].code xor 0x36).toChar()
    t[8]  = (t[87].code xor 0x18).toChar()

    t[74] = (t[11].code xor 0x07).toChar()
    t[75] = (t[25].code xor 0x1d).toChar()
    t[70] = (t[40].code xor 0x38).toChar()
    t[39] = (t[70].code xor 0x33).toChar()

    t[2]   = (t[74].code xor 0x04).toChar()
    // t[22] and t[85] are both t[40] xor 0x0a, and t[86] copies t[22], so all three hold the same
    // character.
    t[22]  = (t[40].code xor 0x0a).toChar()
    t[12]  = (t[40].code xor 0x09).toChar()
    t[96]  = (t[70].code xor 0x65).toChar()

    t[1]  = (t[22].code xor 0x0d).toChar()
    t[33] = (t[75].code xor 0x4b).toChar()
    t[37] = (t[70].code xor 0x24).toChar()
    t[51] = (t[11].code xor 0x06).toChar()

    t[66] = (t[40].code xor 0x0c).toChar()
    t[97] = (t[96].code xor 0x00).toChar()
    t[36] = (t[69].code xor 0x06).toChar()
    t[48] = (t[40].code xor 0x0d).toChar()

    t[78] = (t[51].code xor 0x40).toChar()
    t[73] = (t[51].code xor 0x1e).toChar()
    t[60] = (t[80].code xor 0x3d).toChar()
    t[79] = (t[74].code xor 0x2a).toChar()

    t[83] = (t[8].code xor 0x36).toChar()
    // t[19] and t[49] two lines down share source and mask, so they are equal.
    t[19] = (t[40].code xor 0x46).toChar()
    t[38] = (t[74].code xor 0x47).toChar()
    t[49] = (t[40].code xor 0x46).toChar()

    t[4]  = (t[5].code xor 0x10).toChar()
    t[68] = (t[75].code xor 0x0b).toChar()
    t[3]  = (t[80].code xor 0x46).toChar()
    t[18] = (t[44].code xor 0x19).toChar()

    t[94] = (t[60].code xor 0x21).toChar()
    t[52] = (t[96].code xor 0x54).toChar()
    t[98] = (t[38].code xor 0x1b).toChar()
    t[72] = (t[79].code xor 0x26).toChar()

    t[89] = (t[40].code xor 0x3d).toChar()
    t[29] = (t[15].code xor 0x1c).toChar()
    t[86] = (t[22].code xor 0x00).toChar()
    t[63] = (t[83].code xor 0x11).toChar()

    t[91] = (t[3].code xor 0x7d).toChar()
    t[93] = (t[37].code xor 0x1f).toChar()
    t[20] = (t[60].code xor 0x38).toChar()
    t[82] = (t[68].code xor 0x1a).toChar()

    t[14] = (t[15].code xor 0x06).toChar()
    t[56] = (t[36].code xor 0x03).toChar()
    t[26] = (t[56].code xor 0x4c).toChar()
    t[85] = (t[40].code xor 0x0a).toChar()

    t[65] = (t[5].code xor 0x0c).toChar()
    // Another plain copy: t[13] equals t[8].
    t[13] = (t[8].code xor 0x00).toChar()
    t[27] = (t[15].code xor 0x0b).toChar()
    t[0]  = (t[83].code xor 0x21).toChar()

    t[90] = (t[2].code xor 0x29).toChar()
    t[21] = (t[90].code xor 0x2b).toChar()
    t[28] = (t[2].code xor 0x08).toChar()
    t[61] = (t[37].code xor 0x30).toChar()

    t[30] = (t[15].code xor 0x06).toChar()
    t[32] = (t[33].code xor 0x40).toChar()
    t[53] = (t[56].code xor 0x16).toChar()
    t[31] = (t[93].code xor 0x0c).toChar()

    t[17] = (t[31].code xor 0x06).toChar()
    t[62] = (t[48].code xor 0x36).toChar()
    t[7]  = (t[68].code xor 0x00).toChar()
    t[16] = (t[66].code xor 0x0a).toChar()

    t[88] = (t[14].code xor 0x0c).toChar()
    t[84] = (t[79].code xor 0x36).toChar()
    t[45] = (t[25].code xor 0x1a).toChar()
    t[34] = (t[19].code xor 0x4d).toChar()

    t[9]  = (t[8].code xor 0x11).toChar()
    t[59] = (t[84].code xor 0x10).toChar()
    t[64] = (t[60].code xor 0x30).toChar()
    t[81] = (t[15].code xor 0x0e).toChar()

    t[42] = (t[31].code xor 0x13).toChar()
    t[47] = (t[90].code xor 0x28).toChar()
    t[58] = (t[15].code xor 0x03).toChar()
    t[67] = (t[0].code xor 0x0a).toChar()

    t[46] = (t[29].code xor 0x11).toChar()
    t[76] = (t[34].code xor 0x14).toChar()
    t[41] = (t[36].code xor 0x00).toChar()
    t[57] = (t[46].code xor 0x00).toChar()

    t[43] = (t[61].code xor 0x26).toChar()
    t[23] = (t[26].code xor 0x5c).toChar()
    t[55] = (t[2].code xor 0x18).toChar()
    t[99] = (t[58].code xor 0x45).toChar()

    t[24] = (t[62].code xor 0x3a).toChar()
    t[95] = (t[91].code xor 0x69).toChar()
    t[10] = (t[9].code xor 0x17).toChar()
    t[35] = (t[34].code xor 0x0b).toChar()

    t[92] = (t[44].code xor 0x5b).toChar()
    t[54] = (t[55].code xor 0x37).toChar()
    t[71] = (t[6].code xor 0x1b).toChar()
    t[77] = (t[75].code xor 0x45).toChar()

    return t
}

/**
 * Same scheme with 102 entries, so index 101 is the highest valid one. The chain starts from
 * t[15].
 */
private fun decodeTableC(seed: Int): CharArray {
    val t = CharArray(102)

    // 0xffffb224 is a Long literal; toInt wraps it to a negative Int, and only the low 16 bits
    // remain after toChar.
    t[15] = (seed xor 0xffffb224.toInt()).toChar()
    t[95] = (t[15].code xor 0x04).toChar()
    t[32] = (t[95].code xor 0x05).toChar()
    t[52] = (t[95].code xor 0x0a).toChar()

    // t[96] and t[64] are both t[52] xor 0x15, so they always match.
    t[96] = (t[52].code xor 0x15).toChar()
    t[61] = (t[32].code xor 0x2a).toChar()
    t[64] = (t[52].code xor 0x15).toChar()
    t[5]  = (t[15].code xor 0x0d).toChar()

    t[63] = (t[61].code xor 0x0b).toChar()
    t[66] = (t[96].code xor 0x11).toChar()
    t[41] = (t[32].code xor 0x0f).toChar()
    t[11] = (t[96].code xor 0x1a).toChar()

    t[75] = (t[96].code xor 0x02).toChar()
    t[36] = (t[75].code xor 0x17).toChar()
    t[80] = (t[41].code xor 0x49).toChar()
    t[26] = (t[5].code xor 0x4c).toChar()

    t[58] = (t[95].code xor 0x07).toChar()
    t[50] = (t[64].code xor 0x37).toChar()
    t[35] = (t[61].code xor 0x2c).toChar()
    t[72] = (t[75].code xor 0x26).toChar()

    t[56] = (t[61].code xor 0x26).toChar()
    t[3]  = (t[41].code xor 0x4f).toChar()
    t[6]  = (t[11].code xor 0x07).toChar()
    t[73] = (t[66].code xor 0x17).toChar()

    t[12] = (t[96].code xor 0x15).toChar()
    t[85] = (t[66].code xor 0x27).toChar()
    t[37] = (t[80].code xor 0x5c).toChar()
    t[8]  = (t[75].code xor 0x02).toChar()

    // t[14] and t[24] are both t[26] xor 0x47. Later t[33] applies 0x47 to t[24] again, which
    // cancels it and makes t[33] equal to t[26].
    t[14] = (t[26].code xor 0x47).toChar()
    t[44] = (t[95].code xor 0x1e).toChar()
    t[29] = (t[44].code xor 0x06).toChar()
    t[42] = (t[11].code xor 0x1a).toChar()

    t[21] = (t[95].code xor 0x04).toChar()
    t[16] = (t[12].code xor 0x0f).toChar()
    t[67] = (t[21].code xor 0x1d).toChar()
    t[30] = (t[56].code xor 0x0b).toChar()

    t[1]  = (t[36].code xor 0x0e).toChar()
    t[83] = (t[1].code xor 0x0e).toChar()
    t[54] = (t[96].code xor 0x36).toChar()
    t[89] = (t[41].code xor 0x0d).toChar()

    t[17] = (t[16].code xor 0x0f).toChar()
    t[62] = (t[5].code xor 0x31).toChar()
    t[43] = (t[64].code xor 0x16).toChar()
    // Writes the last slot, index 101. The array is sized 102 so that this assignment stays in
    // bounds.
    t[101] = (t[8].code xor 0x5d).toChar()

    t[100] = (t[58].code xor 0x55).toChar()
    t[90]  = (t[42].code xor 0x11).toChar()
    t[68]  = (t[54].code xor 0x17).toChar()
    t[38]  = (t[8].code xor 0x5a).toChar()

    t[46] = (t[50].code xor 0x21).toChar()
    t[34] = (t[43].code xor 0x01).toChar()
    t[40] = (t[63].code xor 0x27).toChar()
    t[57] = (t[21].code xor 0x0d).toChar()

    t[91] = (t[43].code xor 0x37).toChar()
    // XOR with 0 copies t[5] into t[45].
    t[45] = (t[5].code xor 0x00).toChar()
    t[27] = (t[42].code xor 0x10).toChar()
    t[24] = (t[26].code xor 0x47).toChar()

    t[98] = (t[66].code xor 0x50).toChar()
    t[82] = (t[36].code xor 0x09).toChar()
    t[74] = (t[30].code xor 0x0c).toChar()
    t[25] = (t[72].code xor 0x28).toChar()

    t[13] = (t[25].code xor 0x0c).toChar()
    t[7]  = (t[3].code xor 0x40).toChar()
    t[19] = (t[6].code xor 0x47).toChar()
    t[47] = (t[52].code xor 0x0d).toChar()

    t[9]  = (t[36].code xor 0x04).toChar()
    t[31] = (t[32].code xor 0x09).toChar()
    t[81] = (t[41].code xor 0x22).toChar()
    t[0]  = (t[7].code xor 0x0d).toChar()

    t[84] = (t[0].code xor 0x17).toChar()
    t[87] = (t[57].code xor 0x00).toChar()
    t[59] = (t[26].code xor 0x4b).toChar()
    t[48] = (t[29].code xor 0x16).toChar()

    t[20] = (t[35].code xor 0x05).toChar()
    t[86] = (t[17].code xor 0x14).toChar()
    t[88] = (t[14].code xor 0x0b).toChar()
    t[28] = (t[19].code xor 0x4b).toChar()

    t[71] = (t[73].code xor 0x00).toChar()
    t[23] = (t[89].code xor 0x1e).toChar()
    t[60] = (t[26].code xor 0x7b).toChar()
    t[70] = (t[61].code xor 0x21).toChar()

    t[76] = (t[72].code xor 0x39).toChar()
    t[97] = (t[54].code xor 0x78).toChar()
    t[93] = (t[26].code xor 0x7d).toChar()
    t[4]  = (t[34].code xor 0x11).toChar()

    t[69] = (t[14].code xor 0x1a).toChar()
    t[78] = (t[8].code xor 0x03).toChar()
    t[51] = (t[23].code xor 0x1a).toChar()
    t[79] = (t[88].code xor 0x42).toChar()

    t[18] = (t[46].code xor 0x0e).toChar()
    t[49] = (t[74].code xor 0x4b).toChar()
    t[77] = (t[95].code xor 0x0e).toChar()
    t[92] = (t[85].code xor 0x06).toChar()

    t[22] = (t[42].code xor 0x16).toChar()
    t[33] = (t[24].code xor 0x47).toChar()
    t[2]  = (t[75].code xor 0x1b).toChar()
    t[94] = (t[17].code xor 0x4f).toChar()

    t[65] = (t[78].code xor 0x1f).toChar()
    t[10] = (t[18].code xor 0x1e).toChar()
    t[39] = (t[12].code xor 0x02).toChar()
    t[55] = (t[32].code xor 0x1b).toChar()

    t[53] = (t[83].code xor 0x15).toChar()
    t[99] = (t[58].code xor 0x5d).toChar()

    return t
}

/**
 * Fills 101 entries starting from chars[63]. The hexadecimal comments beside each mask only repeat
 * the decimal value and do not affect evaluation.
 */
private fun decodeLargeCharTable(key: Int): CharArray {
    val chars = CharArray(size = 101)
    // Only the low 16 bits of 0x4AC4 xor key reach the array.
    chars[63] = (0x4AC4 xor key).toChar()
    chars[5] = (chars[63].code xor 48 /*0x30*/).toChar()
    chars[34] = (chars[63].code xor 49 /*0x31*/).toChar()
    chars[53] = (chars[63].code xor 38 /*0x26*/).toChar()
    // XOR with 0 copies chars[5] into chars[57].
    chars[57] = (chars[5].code xor 0 /*0x00*/).toChar()
    chars[50] = (chars[63].code xor 17 /*0x11*/).toChar()
    chars[87] = (chars[53].code xor 22 /*0x16*/).toChar()
    chars[26] = (chars[63].code xor 124 /*0x7C*/).toChar()
    chars[73] = (chars[34].code xor 6 /*0x06*/).toChar()
    chars[86] = (chars[26].code xor 76 /*0x4C*/).toChar()
    chars[74] = (chars[50].code xor 53 /*0x35*/).toChar()
    chars[39] = (chars[53].code xor 23 /*0x17*/).toChar()
    chars[48] = (chars[73].code xor 0 /*0x00*/).toChar()
    chars[47] = (chars[63].code xor 62 /*0x3E*/).toChar()
    chars[33] = (chars[57].code xor 76 /*0x4C*/).toChar()
    chars[36] = (chars[74].code xor 23 /*0x17*/).toChar()
    chars[99] = (chars[53].code xor 70 /*0x46*/).toChar()
    chars[68] = (chars[36].code xor 4 /*0x04*/).toChar()
    chars[76] = (chars[47].code xor 9 /*0x09*/).toChar()
    chars[24] = (chars[99].code xor 91 /*0x5B*/).toChar()
    chars[65] = (chars[68].code xor 6 /*0x06*/).toChar()
    chars[75] = (chars[33].code xor 71 /*0x47*/).toChar()
    chars[8] = (chars[39].code xor 23 /*0x17*/).toChar()
    chars[46] = (chars[33].code xor 76 /*0x4C*/).toChar()
    chars[79] = (chars[76].code xor 77 /*0x4D*/).toChar()
    chars[3] = (chars[33].code xor 0 /*0x00*/).toChar()
    chars[6] = (chars[65].code xor 10 /*0x0A*/).toChar()
    chars[88] = (chars[99].code xor 94 /*0x5E*/).toChar()
    chars[52] = (chars[53].code xor 21 /*0x15*/).toChar()
    chars[31] = (chars[73].code xor 2 /*0x02*/).toChar()
    chars[14] = (chars[36].code xor 8 /*0x08*/).toChar()
    chars[11] = (chars[5].code xor 12 /*0x0C*/).toChar()
    chars[98] = (chars[11].code xor 95 /*0x5F*/).toChar()
    chars[37] = (chars[39].code xor 23 /*0x17*/).toChar()
    chars[19] = (chars[37].code xor 90 /*0x5A*/).toChar()
    chars[85] = (chars[68].code xor 16 /*0x10*/).toChar()
    chars[29] = (chars[48].code xor 22 /*0x16*/).toChar()
    chars[17] = (chars[14].code xor 8 /*0x08*/).toChar()
    chars[66] = (chars[87].code xor 10 /*0x0A*/).toChar()
    chars[83] = (chars[68].code xor 17 /*0x11*/).toChar()
    chars[92] = (chars[98].code xor 98 /*0x62*/).toChar()
    chars[12] = (chars[74].code xor 23 /*0x17*/).toChar()
    chars[70] = (chars[79].code xor 92 /*0x5C*/).toChar()
    chars[7] = (chars[98].code xor 95 /*0x5F*/).toChar()
    chars[55] = (chars[36].code xor 20 /*0x14*/).toChar()
    chars[89] = (chars[11].code xor 11 /*0x0B*/).toChar()
    // chars[0] and chars[34] are both chars[63] xor 49, so they hold the same character.
    chars[0] = (chars[63].code xor 49 /*0x31*/).toChar()
    chars[9] = (chars[8].code xor 17 /*0x11*/).toChar()
    chars[77] = (chars[39].code xor 20 /*0x14*/).toChar()
    chars[58] = (chars[31].code xor 11 /*0x0B*/).toChar()
    chars[28] = (chars[3].code xor 75 /*0x4B*/).toChar()
    chars[61] = (chars[46].code xor 38 /*0x26*/).toChar()
    chars[27] = (chars[37].code xor 16 /*0x10*/).toChar()
    chars[71] = (chars[75].code xor 57 /*0x39*/).toChar()
    chars[18] = (chars[61].code xor 40 /*0x28*/).toChar()
    chars[45] = (chars[36].code xor 3 /*0x03*/).toChar()
    chars[23] = (chars[98].code xor 67 /*0x43*/).toChar()
    chars[42] = (chars[12].code xor 21 /*0x15*/).toChar()
    chars[90] = (chars[11].code xor 59 /*0x3B*/).toChar()
    chars[69] = (chars[68].code xor 29 /*0x1D*/).toChar()
    chars[60] = (chars[36].code xor 52 /*0x34*/).toChar()
    chars[72] = (chars[77].code xor 5 /*0x05*/).toChar()
    chars[4] = (chars[36].code xor 19 /*0x13*/).toChar()
    chars[13] = (chars[26].code xor 90 /*0x5A*/).toChar()
    chars[20] = (chars[70].code xor 25 /*0x19*/).toChar()
    chars[16] = (chars[69].code xor 22 /*0x16*/).toChar()
    chars[84] = (chars[55].code xor 55 /*0x37*/).toChar()
    chars[96] = (chars[99].code xor 8 /*0x08*/).toChar()
    chars[35] = (chars[61].code xor 44 /*0x2C*/).toChar()
    chars[93] = (chars[84].code xor 108 /*0x6C*/).toChar()
    chars[80] = (chars[60].code xor 22 /*0x16*/).toChar()
    chars[67] = (chars[11].code xor 58 /*0x3A*/).toChar()
    chars[64] = (chars[18].code xor 5 /*0x05*/).toChar()
    chars[22] = (chars[79].code xor 74 /*0x4A*/).toChar()
    chars[2] = (chars[39].code xor 14 /*0x0E*/).toChar()
    chars[82] = (chars[72].code xor 19 /*0x13*/).toChar()
    chars[54] = (chars[86].code xor 32 /*0x20*/).toChar()
    chars[51] = (chars[85].code xor 29 /*0x1D*/).toChar()
    chars[41] = (chars[28].code xor 4 /*0x04*/).toChar()
    chars[81] = (chars[12].code xor 9 /*0x09*/).toChar()
    chars[94] = (chars[58].code xor 7 /*0x07*/).toChar()
    chars[97] = (chars[98].code xor 7 /*0x07*/).toChar()
    chars[56] = (chars[26].code xor 76 /*0x4C*/).toChar()
    chars[44] = (chars[97].code xor 67 /*0x43*/).toChar()
    chars[38] = (chars[34].code xor 77 /*0x4D*/).toChar()
    chars[62] = (chars[36].code xor 50 /*0x32*/).toChar()
    chars[1] = (chars[60].code xor 58 /*0x3A*/).toChar()
    chars[15] = (chars[86].code xor 13 /*0x0D*/).toChar()
    chars[10] = (chars[77].code xor 5 /*0x05*/).toChar()
    chars[32] = (chars[85].code xor 27 /*0x1B*/).toChar()
    chars[49] = (chars[14].code xor 71 /*0x47*/).toChar()
    // chars[100] is the last index of the 101-entry array. chars[25] reads it further down, so
    // this line has to stay above that one.
    chars[100] = (chars[10].code xor 91 /*0x5B*/).toChar()
    chars[40] = (chars[46].code xor 10 /*0x0A*/).toChar()
    chars[95] = (chars[2].code xor 25 /*0x19*/).toChar()
    chars[30] = (chars[83].code xor 29 /*0x1D*/).toChar()
    chars[21] = (chars[30].code xor 6 /*0x06*/).toChar()
    chars[78] = (chars[4].code xor 82 /*0x52*/).toChar()
    chars[59] = (chars[17].code xor 4 /*0x04*/).toChar()
    chars[25] = (chars[100].code xor 81 /*0x51*/).toChar()
    chars[43] = (chars[37].code xor 22 /*0x16*/).toChar()
    chars[91] = (chars[88].code xor 40 /*0x28*/).toChar()
    return chars
}

/**
 * Fills 11 entries starting from chars[3]. Every other entry chains from chars[3], directly or
 * through an earlier entry.
 */
private fun decodeSmallCharTable(key: Int): CharArray {
    val chars = CharArray(size = 11)
    chars[3] = (0x310 xor key).toChar()
    chars[7] = (chars[3].code xor 21 /*0x15*/).toChar()
    // Applying mask 21 twice cancels: chars[7] is chars[3] xor 21, so chars[0] equals chars[3].
    chars[0] = (chars[7].code xor 21 /*0x15*/).toChar()
    chars[1] = (chars[0].code xor 23 /*0x17*/).toChar()
    chars[5] = (chars[7].code xor 18 /*0x12*/).toChar()
    chars[10] = (chars[3].code xor 16 /*0x10*/).toChar()
    // .code.toChar() copies chars[3] into chars[2] without any mask, so three of the eleven
    // entries equal the seeded one.
    chars[2] = chars[3].code.toChar()
    chars[6] = (chars[7].code xor 56 /*0x38*/).toChar()
    chars[4] = (chars[10].code xor 30 /*0x1E*/).toChar()
    chars[9] = (chars[6].code xor 42 /*0x2A*/).toChar()
    chars[8] = (chars[4].code xor 2 /*0x02*/).toChar()
    return chars
}

/**
 * Fills 11 entries starting from chars[7]. The negative constant comes from a Long literal
 * converted with toInt.
 */
private fun decodeTinyCharTable(key: Int): CharArray {
    val chars = CharArray(size = 11)
    chars[7] = (0xFFFFCA47.toInt() xor key).toChar()
    chars[1] = (chars[7].code xor 2 /*0x02*/).toChar()
    // chars[9] and chars[5] are both chars[1] xor 16. chars[2] and chars[0] are in turn both
    // chars[9] xor 7, so each pair matches.
    chars[9] = (chars[1].code xor 16 /*0x10*/).toChar()
    chars[2] = (chars[9].code xor 7 /*0x07*/).toChar()
    chars[8] = (chars[1].code xor 27 /*0x1B*/).toChar()
    chars[3] = (chars[8].code xor 12 /*0x0C*/).toChar()
    chars[5] = (chars[1].code xor 16 /*0x10*/).toChar()
    chars[6] = (chars[2].code xor 45 /*0x2D*/).toChar()
    chars[4] = (chars[1].code xor 25 /*0x19*/).toChar()
    chars[0] = (chars[9].code xor 7 /*0x07*/).toChar()
    chars[10] = (chars[9].code xor 23 /*0x17*/).toChar()
    return chars
}

/**
 * Fills 85 entries starting from chars[57]; each later line reads only entries assigned above it.
 */
private fun decodeMediumCharTable(key: Int): CharArray {
    val chars = CharArray(size = 85)
    chars[57] = (0x6803 xor key).toChar()
    chars[75] = (chars[57].code xor 55 /*0x37*/).toChar()
    chars[38] = (chars[75].code xor 123 /*0x7B*/).toChar()
    chars[52] = (chars[75].code xor 52 /*0x34*/).toChar()
    chars[66] = (chars[75].code xor 61 /*0x3D*/).toChar()
    chars[74] = (chars[38].code xor 75 /*0x4B*/).toChar()
    // A direct copy: chars[60] equals chars[75]. chars[4] is copied from chars[23] in the same way
    // further down.
    chars[60] = chars[75].code.toChar()
    chars[7] = (chars[66].code xor 6 /*0x06*/).toChar()
    chars[15] = (chars[57].code xor 13 /*0x0D*/).toChar()
    chars[44] = (chars[38].code xor 91 /*0x5B*/).toChar()
    chars[54] = (chars[52].code xor 35 /*0x23*/).toChar()
    chars[79] = (chars[38].code xor 69 /*0x45*/).toChar()
    chars[71] = (chars[7].code xor 12 /*0x0C*/).toChar()
    chars[0] = (chars[60].code xor 54 /*0x36*/).toChar()
    chars[25] = (chars[44].code xor 13 /*0x0D*/).toChar()
    chars[23] = (chars[71].code xor 16 /*0x10*/).toChar()
    chars[62] = (chars[60].code xor 6 /*0x06*/).toChar()
    chars[73] = (chars[0].code xor 15 /*0x0F*/).toChar()
    chars[32] = (chars[0].code xor 13 /*0x0D*/).toChar()
    chars[6] = (chars[57].code xor 11 /*0x0B*/).toChar()
    chars[36] = (chars[15].code xor 14 /*0x0E*/).toChar()
    chars[39] = (chars[15].code xor 12 /*0x0C*/).toChar()
    chars[58] = (chars[60].code xor 57 /*0x39*/).toChar()
    chars[8] = (chars[23].code xor 6 /*0x06*/).toChar()
    chars[70] = (chars[57].code xor 23 /*0x17*/).toChar()
    chars[4] = chars[23].code.toChar()
    chars[20] = (chars[71].code xor 15 /*0x0F*/).toChar()
    chars[21] = (chars[52].code xor 14 /*0x0E*/).toChar()
    chars[30] = (chars[71].code xor 11 /*0x0B*/).toChar()
    chars[51] = (chars[54].code xor 42 /*0x2A*/).toChar()
    chars[46] = (chars[44].code xor 23 /*0x17*/).toChar()
    chars[82] = (chars[7].code xor 87 /*0x57*/).toChar()
    chars[34] = (chars[54].code xor 33 /*0x21*/).toChar()
    chars[12] = (chars[74].code xor 4 /*0x04*/).toChar()
    chars[17] = (chars[66].code xor 9 /*0x09*/).toChar()
    // chars[19] and chars[78] are both chars[17] xor 79, so they are equal.
    chars[19] = (chars[17].code xor 79 /*0x4F*/).toChar()
    chars[9] = (chars[51].code xor 13 /*0x0D*/).toChar()
    chars[64] = (chars[58].code xor 68 /*0x44*/).toChar()
    chars[50] = (chars[82].code xor 122 /*0x7A*/).toChar()
    chars[63] = (chars[34].code xor 67 /*0x43*/).toChar()
    chars[5] = (chars[6].code xor 11 /*0x0B*/).toChar()
    chars[22] = (chars[30].code xor 11 /*0x0B*/).toChar()
    chars[77] = (chars[38].code xor 125 /*0x7D*/).toChar()
    chars[18] = (chars[4].code xor 30 /*0x1E*/).toChar()
    chars[53] = (chars[52].code xor 21 /*0x15*/).toChar()
    chars[47] = (chars[62].code xor 63 /*0x3F*/).toChar()
    chars[41] = (chars[57].code xor 3 /*0x03*/).toChar()
    chars[37] = (chars[50].code xor 55 /*0x37*/).toChar()
    chars[27] = (chars[52].code xor 5 /*0x05*/).toChar()
    chars[42] = (chars[25].code xor 12 /*0x0C*/).toChar()
    chars[81] = (chars[22].code xor 88 /*0x58*/).toChar()
    chars[78] = (chars[17].code xor 79 /*0x4F*/).toChar()
    chars[59] = (chars[64].code xor 77 /*0x4D*/).toChar()
    chars[2] = (chars[4].code xor 31 /*0x1F*/).toChar()
    chars[40] = (chars[57].code xor 10 /*0x0A*/).toChar()
    chars[28] = (chars[4].code xor 23 /*0x17*/).toChar()
    chars[10] = (chars[60].code xor 39 /*0x27*/).toChar()
    chars[29] = (chars[64].code xor 91 /*0x5B*/).toChar()
    chars[84] = (chars[9].code xor 76 /*0x4C*/).toChar()
    chars[3] = (chars[51].code xor 70 /*0x46*/).toChar()
    chars[68] = (chars[46].code xor 22 /*0x16*/).toChar()
    chars[49] = (chars[66].code xor 70 /*0x46*/).toChar()
    chars[1] = (chars[50].code xor 44 /*0x2C*/).toChar()
    chars[56] = (chars[10].code xor 16 /*0x10*/).toChar()
    chars[11] = (chars[8].code xor 26 /*0x1A*/).toChar()
    chars[33] = (chars[60].code xor 123 /*0x7B*/).toChar()
    chars[67] = (chars[20].code xor 12 /*0x0C*/).toChar()
    chars[48] = (chars[3].code xor 75 /*0x4B*/).toChar()
    chars[55] = (chars[22].code xor 23 /*0x17*/).toChar()
    chars[14] = (chars[77].code xor 58 /*0x3A*/).toChar()
    chars[13] = (chars[5].code xor 22 /*0x16*/).toChar()
    chars[31] = (chars[60].code xor 50 /*0x32*/).toChar()
    chars[35] = (chars[63].code xor 72 /*0x48*/).toChar()
    chars[76] = (chars[77].code xor 23 /*0x17*/).toChar()
    chars[80] = (chars[12].code xor 21 /*0x15*/).toChar()
    chars[61] = (chars[64].code xor 108 /*0x6C*/).toChar()
    chars[16] = (chars[38].code xor 64 /*0x40*/).toChar()
    chars[45] = (chars[20].code xor 15 /*0x0F*/).toChar()
    chars[83] = (chars[40].code xor 80 /*0x50*/).toChar()
    chars[26] = (chars[12].code xor 79 /*0x4F*/).toChar()
    chars[43] = (chars[12].code xor 3 /*0x03*/).toChar()
    chars[24] = (chars[64].code xor 65 /*0x41*/).toChar()
    chars[65] = (chars[36].code xor 34 /*0x22*/).toChar()
    chars[69] = (chars[12].code xor 35 /*0x23*/).toChar()
    chars[72] = (chars[36].code xor 3 /*0x03*/).toChar()
    return chars
}

/**
 * Fills 84 entries starting from chars[4], with the same order rule as the other builders.
 */
private fun decodeOtherCharTable(key: Int): CharArray {
    val chars = CharArray(size = 84)
    chars[4] = (0x23E2 xor key).toChar()
    chars[59] = (chars[4].code xor 28 /*0x1C*/).toChar()
    chars[44] = (chars[4].code xor 7 /*0x07*/).toChar()
    // chars[44] is chars[4] xor 7, and applying 7 again cancels it, so chars[23] equals chars[4].
    chars[23] = (chars[44].code xor 7 /*0x07*/).toChar()
    // chars[51] and chars[28] are both chars[23] xor 23, so they match.
    chars[51] = (chars[23].code xor 23 /*0x17*/).toChar()
    chars[28] = (chars[23].code xor 23 /*0x17*/).toChar()
    chars[33] = (chars[51].code xor 75 /*0x4B*/).toChar()
    chars[79] = (chars[51].code xor 95 /*0x5F*/).toChar()
    chars[9] = (chars[4].code xor 23 /*0x17*/).toChar()
    chars[83] = (chars[33].code xor 7 /*0x07*/).toChar()
    chars[74] = (chars[9].code xor 33 /*0x21*/).toChar()
    chars[53] = (chars[4].code xor 6 /*0x06*/).toChar()
    chars[11] = (chars[4].code xor 28 /*0x1C*/).toChar()
    chars[68] = (chars[53].code xor 1 /*0x01*/).toChar()
    chars[76] = (chars[51].code xor 75 /*0x4B*/).toChar()
    chars[42] = (chars[59].code xor 26 /*0x1A*/).toChar()
    // A direct copy without a mask; chars[66] equals chars[42].
    chars[66] = chars[42].code.toChar()
    // chars[21], chars[55] and chars[15] are all chars[79] xor 85, so all three hold the same
    // character.
    chars[21] = (chars[79].code xor 85 /*0x55*/).toChar()
    chars[47] = (chars[83].code xor 69 /*0x45*/).toChar()
    chars[41] = (chars[9].code xor 4 /*0x04*/).toChar()
    chars[34] = (chars[33].code xor 77 /*0x4D*/).toChar()
    chars[52] = (chars[51].code xor 29 /*0x1D*/).toChar()
    chars[48] = (chars[4].code xor 23 /*0x17*/).toChar()
    chars[81] = (chars[33].code xor 29 /*0x1D*/).toChar()
    chars[39] = (chars[53].code xor 23 /*0x17*/).toChar()
    chars[82] = (chars[47].code xor 85 /*0x55*/).toChar()
    chars[72] = (chars[34].code xor 6 /*0x06*/).toChar()
    chars[63] = (chars[4].code xor 49 /*0x31*/).toChar()
    chars[50] = (chars[4].code xor 38 /*0x26*/).toChar()
    chars[64] = (chars[47].code xor 4 /*0x04*/).toChar()
    chars[3] = (chars[11].code xor 64 /*0x40*/).toChar()
    chars[20] = (chars[63].code xor 46 /*0x2E*/).toChar()
    chars[56] = (chars[83].code xor 71 /*0x47*/).toChar()
    chars[31] = (chars[53].code xor 19 /*0x13*/).toChar()
    chars[27] = (chars[66].code xor 16 /*0x10*/).toChar()
    chars[12] = (chars[64].code xor 9 /*0x09*/).toChar()
    chars[57] = (chars[63].code xor 55 /*0x37*/).toChar()
    chars[24] = (chars[68].code xor 28 /*0x1C*/).toChar()
    chars[43] = (chars[44].code xor 23 /*0x17*/).toChar()
    chars[71] = (chars[4].code xor 30 /*0x1E*/).toChar()
    chars[7] = (chars[41].code xor 15 /*0x0F*/).toChar()
    chars[16] = (chars[43].code xor 12 /*0x0C*/).toChar()
    chars[55] = (chars[79].code xor 85 /*0x55*/).toChar()
    chars[25] = (chars[27].code xor 28 /*0x1C*/).toChar()
    chars[73] = (chars[83].code xor 124 /*0x7C*/).toChar()
    chars[40] = (chars[31].code xor 15 /*0x0F*/).toChar()
    chars[65] = (chars[68].code xor 20 /*0x14*/).toChar()
    chars[15] = (chars[79].code xor 85 /*0x55*/).toChar()
    chars[45] = (chars[20].code xor 15 /*0x0F*/).toChar()
    chars[19] = (chars[63].code xor 109 /*0x6D*/).toChar()
    chars[14] = (chars[47].code xor 5 /*0x05*/).toChar()
    chars[37] = (chars[73].code xor 33 /*0x21*/).toChar()
    chars[49] = (chars[16].code xor 64 /*0x40*/).toChar()
    chars[75] = (chars[49].code xor 125 /*0x7D*/).toChar()
    chars[30] = (chars[9].code xor 12 /*0x0C*/).toChar()
    chars[77] = (chars[40].code xor 3 /*0x03*/).toChar()
    chars[0] = (chars[76].code xor 77 /*0x4D*/).toChar()
    chars[61] = (chars[44].code xor 85 /*0x55*/).toChar()
    chars[78] = (chars[83].code xor 93 /*0x5D*/).toChar()
    chars[70] = (chars[64].code xor 10 /*0x0A*/).toChar()
    chars[46] = (chars[16].code xor 12 /*0x0C*/).toChar()
    chars[10] = (chars[19].code xor 92 /*0x5C*/).toChar()
    chars[60] = (chars[7].code xor 26 /*0x1A*/).toChar()
    chars[35] = (chars[30].code xor 1 /*0x01*/).toChar()
    chars[2] = (chars[11].code xor 3 /*0x03*/).toChar()
    chars[17] = (chars[23].code xor 19 /*0x13*/).toChar()
    chars[62] = (chars[14].code xor 65 /*0x41*/).toChar()
    chars[36] = (chars[27].code xor 5 /*0x05*/).toChar()
    chars[13] = (chars[14].code xor 29 /*0x1D*/).toChar()
    chars[54] = (chars[51].code xor 38 /*0x26*/).toChar()
    chars[26] = (chars[9].code xor 75 /*0x4B*/).toChar()
    chars[58] = (chars[40].code xor 13 /*0x0D*/).toChar()
    chars[69] = (chars[14].code xor 11 /*0x0B*/).toChar()
    chars[67] = (chars[52].code xor 58 /*0x3A*/).toChar()
    // chars[8] is a plain copy of chars[57].
    chars[8] = chars[57].code.toChar()
    chars[80] = (chars[66].code xor 64 /*0x40*/).toChar()
    chars[5] = (chars[20].code xor 15 /*0x0F*/).toChar()
    chars[1] = (chars[36].code xor 14 /*0x0E*/).toChar()
    chars[38] = (chars[7].code xor 64 /*0x40*/).toChar()
    chars[32] = (chars[27].code xor 10 /*0x0A*/).toChar()
    chars[6] = (chars[7].code xor 7 /*0x07*/).toChar()
    chars[29] = (chars[25].code xor 11 /*0x0B*/).toChar()
    chars[22] = (chars[19].code xor 76 /*0x4C*/).toChar()
    chars[18] = (chars[17].code xor 13 /*0x0D*/).toChar()
    return chars
}

/**
 * Fills 85 entries starting from buffer[29]. Char.toInt() returns the same numeric code as the
 * .code used by the other builders, so the arithmetic is identical.
 */
private fun decodeChunkOne(key: Int): CharArray {
    val buffer = CharArray(85)
    // Only the low 16 bits of key xor 0x459c reach buffer[29].
    buffer[29] = (key xor 0x459c).toChar()
    buffer[7] = (buffer[29].toInt() xor 0x001d).toChar()
    buffer[31] = (buffer[7].toInt() xor 0x0009).toChar()
    buffer[61] = (buffer[29].toInt() xor 0x0037).toChar()
    buffer[83] = (buffer[31].toInt() xor 0x005f).toChar()
    // buffer[45] and buffer[43] are both buffer[61] xor 0x26, so they are equal.
    buffer[45] = (buffer[61].toInt() xor 0x0026).toChar()
    buffer[10] = (buffer[29].toInt() xor 0x0001).toChar()
    buffer[64] = (buffer[45].toInt() xor 0x004a).toChar()
    buffer[62] = (buffer[83].toInt() xor 0x006b).toChar()
    buffer[69] = (buffer[7].toInt() xor 0x002c).toChar()
    buffer[68] = (buffer[31].toInt() xor 0x0013).toChar()
    buffer[26] = (buffer[10].toInt() xor 0x005c).toChar()
    buffer[8] = (buffer[29].toInt() xor 0x0007).toChar()
    buffer[76] = (buffer[7].toInt() xor 0x002a).toChar()
    buffer[75] = (buffer[7].toInt() xor 0x003b).toChar()
    buffer[0] = (buffer[10].toInt() xor 0x0011).toChar()
    buffer[55] = (buffer[68].toInt() xor 0x0001).toChar()
    buffer[24] = (buffer[75].toInt() xor 0x003c).toChar()
    buffer[82] = (buffer[61].toInt() xor 0x0072).toChar()
    buffer[84] = (buffer[45].toInt() xor 0x004b).toChar()
    buffer[39] = (buffer[83].toInt() xor 0x005b).toChar()
    buffer[12] = (buffer[39].toInt() xor 0x0002).toChar()
    buffer[65] = (buffer[82].toInt() xor 0x0075).toChar()
    buffer[54] = (buffer[12].toInt() xor 0x0023).toChar()
    buffer[21] = (buffer[55].toInt() xor 0x001a).toChar()
    buffer[4] = (buffer[83].toInt() xor 0x004a).toChar()
    buffer[74] = (buffer[83].toInt() xor 0x005d).toChar()
    buffer[59] = (buffer[4].toInt() xor 0x0017).toChar()
    buffer[2] = (buffer[54].toInt() xor 0x002f).toChar()
    buffer[50] = (buffer[65].toInt() xor 0x0000).toChar()
    buffer[36] = (buffer[2].toInt() xor 0x000c).toChar()
    buffer[63] = (buffer[50].toInt() xor 0x0063).toChar()
    buffer[41] = (buffer[83].toInt() xor 0x0059).toChar()
    // buffer[51], buffer[66] and buffer[40] all come from buffer[61] xor 0x2c and hold the same
    // character.
    buffer[51] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[79] = (buffer[62].toInt() xor 0x0038).toChar()
    buffer[1] = (buffer[39].toInt() xor 0x000c).toChar()
    buffer[53] = (buffer[7].toInt() xor 0x001a).toChar()
    buffer[32] = (buffer[31].toInt() xor 0x0009).toChar()
    buffer[46] = (buffer[24].toInt() xor 0x000b).toChar()
    buffer[47] = (buffer[84].toInt() xor 0x0045).toChar()
    buffer[37] = (buffer[0].toInt() xor 0x0017).toChar()
    buffer[60] = (buffer[68].toInt() xor 0x0021).toChar()
    buffer[22] = (buffer[1].toInt() xor 0x000d).toChar()
    buffer[23] = (buffer[2].toInt() xor 0x001f).toChar()
    buffer[11] = (buffer[65].toInt() xor 0x002d).toChar()
    buffer[78] = (buffer[69].toInt() xor 0x006c).toChar()
    buffer[67] = (buffer[29].toInt() xor 0x0012).toChar()
    buffer[52] = (buffer[54].toInt() xor 0x0023).toChar()
    buffer[56] = (buffer[83].toInt() xor 0x005a).toChar()
    buffer[16] = (buffer[10].toInt() xor 0x001c).toChar()
    buffer[43] = (buffer[61].toInt() xor 0x0026).toChar()
    buffer[70] = (buffer[67].toInt() xor 0x0014).toChar()
    buffer[66] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[49] = (buffer[66].toInt() xor 0x0046).toChar()
    buffer[48] = (buffer[10].toInt() xor 0x0017).toChar()
    buffer[40] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[77] = (buffer[49].toInt() xor 0x007d).toChar()
    buffer[25] = (buffer[40].toInt() xor 0x0010).toChar()
    buffer[38] = (buffer[77].toInt() xor 0x007d).toChar()
    buffer[35] = (buffer[7].toInt() xor 0x0006).toChar()
    buffer[6] = (buffer[77].toInt() xor 0x003a).toChar()
    buffer[58] = (buffer[32].toInt() xor 0x0002).toChar()
    buffer[42] = (buffer[75].toInt() xor 0x0021).toChar()
    buffer[13] = (buffer[56].toInt() xor 0x0016).toChar()
    buffer[14] = (buffer[32].toInt() xor 0x0007).toChar()
    buffer[19] = (buffer[43].toInt() xor 0x004c).toChar()
    buffer[71] = (buffer[53].toInt() xor 0x0016).toChar()
    buffer[3] = (buffer[48].toInt() xor 0x004b).toChar()
    buffer[28] = (buffer[63].toInt() xor 0x0045).toChar()
    buffer[20] = (buffer[36].toInt() xor 0x000c).toChar()
    buffer[72] = (buffer[49].toInt() xor 0x004c).toChar()
    buffer[18] = (buffer[39].toInt() xor 0x000f).toChar()
    buffer[44] = (buffer[47].toInt() xor 0x0019).toChar()
    buffer[27] = (buffer[13].toInt() xor 0x0010).toChar()
    buffer[15] = (buffer[46].toInt() xor 0x000d).toChar()
    buffer[17] = (buffer[63].toInt() xor 0x0041).toChar()
    buffer[80] = (buffer[55].toInt() xor 0x0001).toChar()
    buffer[57] = (buffer[0].toInt() xor 0x0001).toChar()
    buffer[34] = (buffer[15].toInt() xor 0x000c).toChar()
    buffer[5] = (buffer[70].toInt() xor 0x0017).toChar()
    buffer[33] = (buffer[38].toInt() xor 0x0000).toChar()
    buffer[30] = (buffer[1].toInt() xor 0x0006).toChar()
    buffer[81] = (buffer[75].toInt() xor 0x006f).toChar()
    buffer[73] = (buffer[68].toInt() xor 0x0018).toChar()
    buffer[9] = (buffer[32].toInt() xor 0x000b).toChar()
    return buffer
}

/**
 * Fills 11 entries starting from buffer[4]. buffer[8], buffer[0] and buffer[2] are all XOR-with-0
 * copies of it.
 */
private fun decodeChunkTwo(key: Int): CharArray {
    val buffer = CharArray(11)
    buffer[4] = (key xor 0x3cf4).toChar()
    buffer[9] = (buffer[4].toInt() xor 0x0006).toChar()
    buffer[8] = (buffer[4].toInt() xor 0x0000).toChar()
    buffer[0] = (buffer[8].toInt() xor 0x0000).toChar()
    buffer[5] = (buffer[8].toInt() xor 0x0013).toChar()
    buffer[6] = (buffer[4].toInt() xor 0x0028).toChar()
    buffer[1] = (buffer[8].toInt() xor 0x0017).toChar()
    buffer[7] = (buffer[6].toInt() xor 0x0024).toChar()
    buffer[2] = (buffer[4].toInt() xor 0x0000).toChar()
    buffer[3] = (buffer[0].toInt() xor 0x0015).toChar()
    buffer[10] = (buffer[0].toInt() xor 0x0004).toChar()
    return buffer
}

/**
 * Fills 97 entries starting from buffer[8]. The negative constant comes from a Long literal
 * converted with toInt.
 */
private fun decodeChunkThree(key: Int): CharArray {
    val buffer = CharArray(97)
    buffer[8] = (key xor 0xffffca2c.toInt()).toChar()
    // XOR with 0 copies buffer[8] into buffer[37].
    buffer[37] = (buffer[8].toInt() xor 0x0000).toChar()
    buffer[61] = (buffer[8].toInt() xor 0x0030).toChar()
    buffer[35] = (buffer[37].toInt() xor 0x001c).toChar()
    buffer[0] = (buffer[8].toInt() xor 0x0017).toChar()
    buffer[28] = (buffer[0].toInt() xor 0x0006).toChar()
    buffer[85] = (buffer[35].toInt() xor 0x000d).toChar()
    buffer[58] = (buffer[8].toInt() xor 0x0018).toChar()
    buffer[34] = (buffer[28].toInt() xor 0x0006).toChar()
    buffer[36] = (buffer[85].toInt() xor 0x0004).toChar()
    buffer[2] = (buffer[28].toInt() xor 0x0008).toChar()
    buffer[96] = (buffer[61].toInt() xor 0x006d).toChar()
    // XOR with 0 copies buffer[58] into buffer[65].
    buffer[65] = (buffer[58].toInt() xor 0x0000).toChar()
    buffer[62] = (buffer[8].toInt() xor 0x0027).toChar()
    // buffer[96] is buffer[61] xor 0x6d, so applying 0x6d again makes buffer[87] equal to
    // buffer[61].
    buffer[87] = (buffer[96].toInt() xor 0x006d).toChar()
    buffer[5] = (buffer[85].toInt() xor 0x0007).toChar()
    buffer[69] = (buffer[65].toInt() xor 0x0009).toChar()
    buffer[95] = (buffer[85].toInt() xor 0x0056).toChar()
    buffer[68] = (buffer[65].toInt() xor 0x001e).toChar()
    buffer[13] = (buffer[65].toInt() xor 0x0018).toChar()
    buffer[81] = (buffer[0].toInt() xor 0x0016).toChar()
    buffer[75] = (buffer[34].toInt() xor 0x004b).toChar()
    buffer[31] = (buffer[35].toInt() xor 0x000f).toChar()
    buffer[32] = (buffer[5].toInt() xor 0x000c).toChar()
    buffer[67] = (buffer[37].toInt() xor 0x0024).toChar()
    buffer[57] = (buffer[5].toInt() xor 0x0000).toChar()
    buffer[92] = (buffer[8].toInt() xor 0x004e).toChar()
    buffer[10] = (buffer[69].toInt() xor 0x0017).toChar()
    buffer[39] = (buffer[92].toInt() xor 0x0059).toChar()
    buffer[38] = (buffer[95].toInt() xor 0x001d).toChar()
    buffer[72] = (buffer[69].toInt() xor 0x0000).toChar()
    buffer[79] = (buffer[57].toInt() xor 0x0016).toChar()
    buffer[30] = (buffer[10].toInt() xor 0x001b).toChar()
    buffer[63] = (buffer[2].toInt() xor 0x002b).toChar()
    buffer[51] = (buffer[31].toInt() xor 0x000f).toChar()
    buffer[84] = (buffer[10].toInt() xor 0x001e).toChar()
    buffer[64] = (buffer[28].toInt() xor 0x000c).toChar()
    buffer[40] = (buffer[63].toInt() xor 0x002e).toChar()
    buffer[78] = (buffer[32].toInt() xor 0x000f).toChar()
    buffer[66] = (buffer[84].toInt() xor 0x0009).toChar()
    buffer[12] = (buffer[66].toInt() xor 0x0004).toChar()
    buffer[48] = (buffer[28].toInt() xor 0x0000).toChar()
    buffer[41] = (buffer[40].toInt() xor 0x0009).toChar()
    buffer[18] = (buffer[66].toInt() xor 0x0009).toChar()
    buffer[77] = (buffer[57].toInt() xor 0x000a).toChar()
    buffer[94] = (buffer[32].toInt() xor 0x0057).toChar()
    buffer[6] = (buffer[92].toInt() xor 0x0053).toChar()
    buffer[23] = (buffer[35].toInt() xor 0x001a).toChar()
    buffer[86] = (buffer[79].toInt() xor 0x0021).toChar()
    buffer[3] = (buffer[41].toInt() xor 0x004f).toChar()
    buffer[90] = (buffer[8].toInt() xor 0x001f).toChar()
    buffer[46] = (buffer[63].toInt() xor 0x0024).toChar()
    buffer[80] = (buffer[37].toInt() xor 0x0036).toChar()
    buffer[11] = (buffer[63].toInt() xor 0x0028).toChar()
    buffer[91] = (buffer[94].toInt() xor 0x004d).toChar()
    buffer[55] = (buffer[81].toInt() xor 0x0000).toChar()
    buffer[21] = (buffer[48].toInt() xor 0x000a).toChar()
    buffer[4] = (buffer[80].toInt() xor 0x0030).toChar()
    buffer[52] = (buffer[3].toInt() xor 0x004f).toChar()
    buffer[60] = (buffer[39].toInt() xor 0x0036).toChar()
    buffer[26] = (buffer[46].toInt() xor 0x004c).toChar()
    buffer[50] = (buffer[34].toInt() xor 0x0020).toChar()
    buffer[71] = (buffer[91].toInt() xor 0x001d).toChar()
    buffer[42] = (buffer[94].toInt() xor 0x004d).toChar()
    buffer[15] = (buffer[64].toInt() xor 0x0006).toChar()
    buffer[93] = (buffer[85].toInt() xor 0x0050).toChar()
    buffer[49] = (buffer[95].toInt() xor 0x001d).toChar()
    buffer[25] = (buffer[28].toInt() xor 0x001d).toChar()
    buffer[14] = (buffer[66].toInt() xor 0x000c).toChar()
    buffer[70] = (buffer[81].toInt() xor 0x0003).toChar()
    buffer[74] = (buffer[28].toInt() xor 0x0045).toChar()
    buffer[43] = (buffer[48].toInt() xor 0x0007).toChar()
    buffer[19] = (buffer[39].toInt() xor 0x004d).toChar()
    buffer[7] = (buffer[5].toInt() xor 0x000c).toChar()
    buffer[16] = (buffer[55].toInt() xor 0x001b).toChar()
    buffer[29] = (buffer[16].toInt() xor 0x001d).toChar()
    buffer[47] = (buffer[25].toInt() xor 0x0014).toChar()
    buffer[88] = (buffer[58].toInt() xor 0x003f).toChar()
    buffer[89] = (buffer[62].toInt() xor 0x007d).toChar()
    buffer[17] = (buffer[6].toInt() xor 0x0008).toChar()
    buffer[33] = (buffer[10].toInt() xor 0x005c).toChar()
    buffer[53] = (buffer[75].toInt() xor 0x005c).toChar()
    buffer[20] = (buffer[33].toInt() xor 0x0043).toChar()
    buffer[1] = (buffer[14].toInt() xor 0x0006).toChar()
    buffer[83] = (buffer[52].toInt() xor 0x0003).toChar()
    buffer[76] = (buffer[79].toInt() xor 0x0037).toChar()
    buffer[24] = (buffer[95].toInt() xor 0x005a).toChar()
    buffer[73] = (buffer[83].toInt() xor 0x0015).toChar()
    buffer[9] = (buffer[68].toInt() xor 0x0017).toChar()
    buffer[82] = (buffer[21].toInt() xor 0x000d).toChar()
    buffer[45] = (buffer[91].toInt() xor 0x0016).toChar()
    buffer[22] = (buffer[83].toInt() xor 0x0000).toChar()
    buffer[44] = (buffer[14].toInt() xor 0x001c).toChar()
    buffer[59] = (buffer[32].toInt() xor 0x000b).toChar()
    buffer[56] = (buffer[93].toInt() xor 0x0057).toChar()
    buffer[27] = (buffer[21].toInt() xor 0x000b).toChar()
    buffer[54] = (buffer[47].toInt() xor 0x002e).toChar()
    return buffer
}

/**
 * Fills 10 entries starting from buffer[5]. buffer[3] is an XOR-with-0 copy of buffer[2].
 */
private fun decodeChunkFour(key: Int): CharArray {
    val buffer = CharArray(10)
    buffer[5] = (key xor 0xffffe7a5.toInt()).toChar()
    buffer[4] = (buffer[5].toInt() xor 0x0009).toChar()
    buffer[2] = (buffer[5].toInt() xor 0x0007).toChar()
    buffer[1] = (buffer[5].toInt() xor 0x0010).toChar()
    buffer[3] = (buffer[2].toInt() xor 0x0000).toChar()
    buffer[9] = (buffer[4].toInt() xor 0x0001).toChar()
    buffer[6] = (buffer[1].toInt() xor 0x003c).toChar()
    buffer[7] = (buffer[6].toInt() xor 0x003d).toChar()
    buffer[8] = (buffer[3].toInt() xor 0x0007).toChar()
    buffer[0] = (buffer[1].toInt() xor 0x0017).toChar()
    return buffer
}

/**
 * Fills 85 entries starting from buffer[60], which is key xor 0x7e90.
 */
private fun decodeChunkFive(key: Int): CharArray {
    val buffer = CharArray(85)
    buffer[60] = (key xor 0x7e90).toChar()
    buffer[29] = (buffer[60].toInt() xor 0x0012).toChar()
    buffer[81] = (buffer[29].toInt() xor 0x0047).toChar()
    // buffer[21] and buffer[15] are both buffer[60] xor 0x0e, so they match.
    buffer[21] = (buffer[60].toInt() xor 0x000e).toChar()
    buffer[54] = (buffer[21].toInt() xor 0x0003).toChar()
    buffer[64] = (buffer[81].toInt() xor 0x0077).toChar()
    buffer[36] = (buffer[81].toInt() xor 0x0055).toChar()
    buffer[57] = (buffer[54].toInt() xor 0x001a).toChar()
    buffer[68] = (buffer[21].toInt() xor 0x002d).toChar()
    buffer[27] = (buffer[68].toInt() xor 0x0026).toChar()
    buffer[22] = (buffer[54].toInt() xor 0x000e).toChar()
    buffer[43] = (buffer[22].toInt() xor 0x0000).toChar()
    buffer[69] = (buffer[68].toInt() xor 0x0037).toChar()
    buffer[26] = (buffer[43].toInt() xor 0x004c).toChar()
    buffer[8] = (buffer[69].toInt() xor 0x0001).toChar()
    // buffer[57] is buffer[54] xor 0x1a, so applying 0x1a again makes buffer[72] equal to
    // buffer[54].
    buffer[72] = (buffer[57].toInt() xor 0x001a).toChar()
    buffer[83] = (buffer[72].toInt() xor 0x0054).toChar()
    buffer[65] = (buffer[8].toInt() xor 0x001c).toChar()
    buffer[44] = (buffer[83].toInt() xor 0x004d).toChar()
    buffer[53] = (buffer[8].toInt() xor 0x0016).toChar()
    buffer[59] = (buffer[43].toInt() xor 0x0016).toChar()
    buffer[9] = (buffer[44].toInt() xor 0x0010).toChar()
    buffer[16] = (buffer[36].toInt() xor 0x000f).toChar()
    buffer[73] = (buffer[72].toInt() xor 0x0009).toChar()
    buffer[15] = (buffer[60].toInt() xor 0x000e).toChar()
    buffer[20] = (buffer[54].toInt() xor 0x0001).toChar()
    buffer[75] = (buffer[57].toInt() xor 0x0032).toChar()
    buffer[28] = (buffer[83].toInt() xor 0x005d).toChar()
    buffer[10] = (buffer[44].toInt() xor 0x0007).toChar()
    buffer[63] = (buffer[53].toInt() xor 0x004a).toChar()
    buffer[3] = (buffer[21].toInt() xor 0x0041).toChar()
    buffer[13] = (buffer[72].toInt() xor 0x0018).toChar()
    buffer[25] = (buffer[9].toInt() xor 0x001d).toChar()
    buffer[70] = (buffer[29].toInt() xor 0x0011).toChar()
    buffer[40] = (buffer[9].toInt() xor 0x000d).toChar()
    buffer[80] = (buffer[28].toInt() xor 0x005f).toChar()
    buffer[17] = (buffer[22].toInt() xor 0x0003).toChar()
    buffer[50] = (buffer[68].toInt() xor 0x0000).toChar()
    buffer[4] = (buffer[22].toInt() xor 0x0010).toChar()
    buffer[42] = (buffer[3].toInt() xor 0x005a).toChar()
    buffer[24] = (buffer[15].toInt() xor 0x0006).toChar()
    buffer[56] = (buffer[3].toInt() xor 0x006f).toChar()
    buffer[12] = (buffer[57].toInt() xor 0x0017).toChar()
    buffer[48] = (buffer[60].toInt() xor 0x0004).toChar()
    buffer[31] = (buffer[17].toInt() xor 0x0006).toChar()
    buffer[6] = (buffer[59].toInt() xor 0x001d).toChar()
    buffer[79] = (buffer[57].toInt() xor 0x0002).toChar()
    buffer[38] = (buffer[40].toInt() xor 0x0046).toChar()
    buffer[45] = (buffer[17].toInt() xor 0x0003).toChar()
    buffer[84] = (buffer[15].toInt() xor 0x0046).toChar()
    buffer[23] = (buffer[60].toInt() xor 0x0013).toChar()
    buffer[66] = (buffer[81].toInt() xor 0x0055).toChar()
    buffer[30] = (buffer[54].toInt() xor 0x0005).toChar()
    buffer[11] = (buffer[75].toInt() xor 0x002a).toChar()
    buffer[58] = (buffer[27].toInt() xor 0x0005).toChar()
    buffer[55] = (buffer[23].toInt() xor 0x0017).toChar()
    buffer[5] = (buffer[31].toInt() xor 0x0005).toChar()
    buffer[49] = (buffer[57].toInt() xor 0x0058).toChar()
    buffer[39] = (buffer[54].toInt() xor 0x000f).toChar()
    buffer[18] = (buffer[65].toInt() xor 0x0004).toChar()
    buffer[7] = (buffer[45].toInt() xor 0x000c).toChar()
    buffer[51] = (buffer[24].toInt() xor 0x001c).toChar()
    buffer[71] = (buffer[79].toInt() xor 0x0016).toChar()
    buffer[76] = (buffer[17].toInt() xor 0x0032).toChar()
    buffer[41] = (buffer[12].toInt() xor 0x0000).toChar()
    buffer[14] = (buffer[54].toInt() xor 0x0005).toChar()
    buffer[2] = (buffer[43].toInt() xor 0x000f).toChar()
    buffer[46] = (buffer[51].toInt() xor 0x0017).toChar()
    buffer[74] = (buffer[31].toInt() xor 0x0032).toChar()
    buffer[47] = (buffer[46].toInt() xor 0x000e).toChar()
    buffer[34] = (buffer[83].toInt() xor 0x005b).toChar()
    buffer[1] = (buffer[43].toInt() xor 0x000d).toChar()
    buffer[82] = (buffer[59].toInt() xor 0x0045).toChar()
    buffer[35] = (buffer[6].toInt() xor 0x0001).toChar()
    buffer[0] = (buffer[38].toInt() xor 0x004d).toChar()
    buffer[37] = (buffer[53].toInt() xor 0x0016).toChar()
    buffer[62] = (buffer[71].toInt() xor 0x0042).toChar()
    buffer[19] = (buffer[66].toInt() xor 0x004f).toChar()
    buffer[77] = (buffer[50].toInt() xor 0x006c).toChar()
    buffer[78] = (buffer[14].toInt() xor 0x0002).toChar()
    buffer[52] = (buffer[76].toInt() xor 0x0031).toChar()
    buffer[33] = (buffer[84].toInt() xor 0x0007).toChar()
    buffer[32] = (buffer[80].toInt() xor 0x0054).toChar()
    buffer[61] = (buffer[82].toInt() xor 0x0043).toChar()
    buffer[67] = (buffer[65].toInt() xor 0x001c).toChar()
    return buffer
}

/**
 * Fills 11 entries starting from buffer[0]. buffer[2] and buffer[4] are XOR-with-0 copies of it,
 * and buffer[3] is buffer[2] xor 0x15, which is the same as buffer[0] xor 0x15.
 */
private fun decodeChunkSix(key: Int): CharArray {
    val buffer = CharArray(11)
    buffer[0] = (key xor 0xffff9ce8.toInt()).toChar()
    buffer[1] = (buffer[0].toInt() xor 0x0017).toChar()
    buffer[9] = (buffer[1].toInt() xor 0x0011).toChar()
    buffer[10] = (buffer[0].toInt() xor 0x0004).toChar()
    buffer[2] = (buffer[0].toInt() xor 0x0000).toChar()
    buffer[5] = (buffer[9].toInt() xor 0x0015).toChar()
    buffer[4] = (buffer[0].toInt() xor 0x0000).toChar()
    buffer[7] = (buffer[4].toInt() xor 0x000c).toChar()
    buffer[6] = (buffer[5].toInt() xor 0x003b).toChar()
    buffer[8] = (buffer[5].toInt() xor 0x0013).toChar()
    buffer[3] = (buffer[2].toInt() xor 0x0015).toChar()
    return buffer
}

private val chunkOneText = decodeChunkOne(0x2662).concatToString()

/**
 * 11 characters long, the size of decodeChunkTwo's array. Only the low 16 bits of the key matter.
 */
private val chunkTwoText = decodeChunkTwo(0xc2e3).concatToString()

/**
 * 97 characters long, one per entry of decodeChunkThree's array.
 */
private val chunkThreeText = decodeChunkThree(0x409).concatToString()

/**
 * 10 characters long, matching decodeChunkFour's array.
 */
private val chunkFourText = decodeChunkFour(0x15d7).concatToString()

/**
 * 85 characters long, matching decodeChunkFive's array.
 */
private val chunkFiveText = decodeChunkFive(0xb022).concatToString()

/**
 * 11 characters long, matching decodeChunkSix's array. This is the last of the six strings built
 * during class initialization.
 */
private val chunkSixText = decodeChunkSix(0x1dcf).concatToString()

// Builds a 93-character table from a seed; each entry is derived from an earlier one by XOR.
private fun decodeChars93(seed: Int): CharArray {
    val chars = CharArray(93)
    // 0xffffd062 is a Long literal; toInt makes it a negative Int, and toChar keeps only the low
    // 16 bits of the XOR result.
    chars[77] = (0xffffd062.toInt() xor seed).toChar()
    chars[81] = (chars[77].code xor 0x10).toChar()
    chars[67] = (chars[77].code xor 0x1b).toChar()
    chars[38] = (chars[77].code xor 0x5b).toChar()
    chars[24] = (chars[38].code xor 0x47).toChar()
    chars[8] = (chars[81].code xor 0x11).toChar()
    chars[70] = (chars[38].code xor 0xe).toChar()
    chars[59] = (chars[38].code xor 0x49).toChar()
    chars[23] = (chars[59].code xor 0x15).toChar()
    chars[76] = (chars[8].code xor 0x36).toChar()
    chars[21] = (chars[24].code xor 6).toChar()
    chars[17] = (chars[76].code xor 0x23).toChar()
    // chars[54] copies chars[77], and chars[44] later copies chars[54], so both equal the seeded
    // entry.
    chars[54] = (chars[77].code xor 0).toChar()
    chars[56] = (chars[23].code xor 0x30).toChar()
    chars[22] = (chars[70].code xor 0x42).toChar()
    chars[5] = (chars[67].code xor 0xc).toChar()
    chars[49] = (chars[21].code xor 0x41).toChar()
    chars[3] = (chars[67].code xor 0x40).toChar()
    chars[79] = (chars[59].code xor 5).toChar()
    chars[83] = (chars[77].code xor 0x31).toChar()
    chars[44] = (chars[54].code xor 0).toChar()
    chars[11] = (chars[59].code xor 9).toChar()
    chars[91] = (chars[17].code xor 0x57).toChar()
    chars[42] = (chars[79].code xor 0x16).toChar()
    chars[39] = (chars[76].code xor 0x21).toChar()
    chars[84] = (chars[17].code xor 0x32).toChar()
    chars[61] = (chars[83].code xor 7).toChar()
    // Two plain copies follow here: chars[46] equals chars[5], and chars[85] equals chars[49].
    chars[46] = (chars[5].code xor 0).toChar()
    chars[62] = (chars[59].code xor 8).toChar()
    chars[85] = (chars[49].code xor 0).toChar()
    chars[43] = (chars[84].code xor 0x31).toChar()
    chars[2] = (chars[22].code xor 0xf).toChar()
    chars[72] = (chars[59].code xor 0x24).toChar()
    chars[74] = (chars[67].code xor 0xf).toChar()
    chars[41] = (chars[83].code xor 0x25).toChar()
    chars[53] = (chars[77].code xor 1).toChar()
    chars[13] = (chars[43].code xor 0x16).toChar()
    chars[58] = (chars[79].code xor 6).toChar()
    chars[34] = (chars[81].code xor 6).toChar()
    chars[14] = (chars[77].code xor 0x1c).toChar()
    chars[36] = (chars[46].code xor 3).toChar()
    chars[10] = (chars[17].code xor 0x13).toChar()
    chars[33] = (chars[5].code xor 0x4c).toChar()
    chars[27] = (chars[62].code xor 0xb).toChar()
    chars[32] = (chars[34].code xor 0xd).toChar()
    chars[6] = (chars[46].code xor 0xb).toChar()
    chars[69] = (chars[21].code xor 0x1d).toChar()
    chars[64] = (chars[62].code xor 0x1b).toChar()
    chars[51] = (chars[44].code xor 1).toChar()
    chars[50] = (chars[72].code xor 0x10).toChar()
    chars[20] = (chars[43].code xor 0xf).toChar()
    chars[78] = (chars[64].code xor 0x16).toChar()
    chars[89] = (chars[61].code xor 0x77).toChar()
    chars[16] = (chars[34].code xor 0xd).toChar()
    chars[66] = (chars[85].code xor 0x47).toChar()
    chars[92] = (chars[64].code xor 0x5d).toChar()
    chars[29] = (chars[42].code xor 7).toChar()
    chars[9] = (chars[6].code xor 0xc).toChar()
    chars[35] = (chars[69].code xor 0x1a).toChar()
    chars[90] = (chars[17].code xor 0x54).toChar()
    chars[19] = (chars[50].code xor 0x7d).toChar()
    chars[26] = (chars[41].code xor 0x4f).toChar()
    chars[28] = (chars[49].code xor 0x4b).toChar()
    chars[25] = (chars[20].code xor 0x15).toChar()
    chars[57] = (chars[91].code xor 0x57).toChar()
    chars[1] = (chars[9].code xor 0xa).toChar()
    chars[60] = (chars[58].code xor 1).toChar()
    chars[75] = (chars[16].code xor 0x1a).toChar()
    chars[37] = (chars[14].code xor 0x1d).toChar()
    chars[88] = (chars[79].code xor 0x58).toChar()
    chars[82] = (chars[21].code xor 0x3a).toChar()
    chars[65] = (chars[49].code xor 0x4f).toChar()
    chars[80] = (chars[67].code xor 2).toChar()
    chars[87] = (chars[28].code xor 0x11).toChar()
    chars[86] = (chars[13].code xor 0x1f).toChar()
    chars[71] = (chars[1].code xor 0x47).toChar()
    chars[48] = (chars[36].code xor 4).toChar()
    chars[40] = (chars[43].code xor 0xa).toChar()
    chars[45] = (chars[13].code xor 0x16).toChar()
    chars[15] = (chars[83].code xor 0x2b).toChar()
    chars[55] = (chars[60].code xor 0x16).toChar()
    chars[63] = (chars[1].code xor 1).toChar()
    chars[12] = (chars[35].code xor 9).toChar()
    chars[47] = (chars[46].code xor 0xe).toChar()
    chars[68] = (chars[92].code xor 0x4c).toChar()
    chars[30] = (chars[25].code xor 0x11).toChar()
    chars[73] = (chars[17].code xor 9).toChar()
    chars[18] = (chars[8].code xor 0x18).toChar()
    chars[52] = (chars[57].code xor 0).toChar()
    chars[31] = (chars[14].code xor 0xe).toChar()
    chars[7] = (chars[37].code xor 0x1a).toChar()
    chars[4] = (chars[32].code xor 0x1c).toChar()
    chars[0] = (chars[25].code xor 0x1b).toChar()
    return chars
}

// Builds an 11-character table from a seed; each entry is derived from an earlier one by XOR.
private fun decodeChars11(seed: Int): CharArray {
    // Only chars[7] depends on the seed. chars[5] and chars[10] are both chars[7] xor 0xd and so
    // are equal, and chars[3] is an XOR-with-0 copy of chars[0].
    val chars = CharArray(11)
    chars[7] = (0x1cd0 xor seed).toChar()
    chars[1] = (chars[7].code xor 0x1d).toChar()
    chars[5] = (chars[7].code xor 0xd).toChar()
    chars[4] = (chars[5].code xor 9).toChar()
    chars[6] = (chars[7].code xor 0x3b).toChar()
    chars[2] = (chars[6].code xor 0x31).toChar()
    chars[0] = (chars[5].code xor 7).toChar()
    chars[10] = (chars[7].code xor 0xd).toChar()
    chars[3] = (chars[0].code xor 0).toChar()
    chars[9] = (chars[6].code xor 0x23).toChar()
    chars[8] = (chars[7].code xor 9).toChar()
    return chars
}

// Builds an 86-character table from a seed; each entry is derived from an earlier one by XOR.
private fun decodeChars86(seed: Int): CharArray {
    // Only chars[10] depends on the seed, and the order of the lines decides what each entry
    // reads.
    val chars = CharArray(86)
    chars[10] = (0xffffca57.toInt() xor seed).toChar()
    chars[24] = (chars[10].code xor 0x1b).toChar()
    chars[2] = (chars[10].code xor 0x1f).toChar()
    chars[61] = (chars[2].code xor 3).toChar()
    chars[55] = (chars[24].code xor 0xc).toChar()
    chars[63] = (chars[2].code xor 0x4d).toChar()
    chars[65] = (chars[55].code xor 0x26).toChar()
    chars[66] = (chars[10].code xor 0x1a).toChar()
    chars[20] = (chars[61].code xor 3).toChar()
    chars[79] = (chars[65].code xor 0x28).toChar()
    chars[83] = (chars[66].code xor 0x5a).toChar()
    chars[57] = (chars[2].code xor 2).toChar()
    chars[33] = (chars[24].code xor 0x47).toChar()
    chars[45] = (chars[65].code xor 0x21).toChar()
    chars[82] = (chars[63].code xor 0x11).toChar()
    chars[35] = (chars[61].code xor 6).toChar()
    chars[68] = (chars[20].code xor 0x19).toChar()
    // XOR with 0 makes chars[23] a copy of chars[10].
    chars[23] = (chars[10].code xor 0).toChar()
    chars[3] = (chars[63].code xor 0xe).toChar()
    chars[1] = (chars[24].code xor 6).toChar()
    chars[40] = (chars[33].code xor 0x46).toChar()
    chars[8] = (chars[57].code xor 0x1b).toChar()
    chars[64] = (chars[45].code xor 0x4a).toChar()
    chars[27] = (chars[83].code xor 0x56).toChar()
    chars[51] = (chars[64].code xor 0x5d).toChar()
    chars[41] = (chars[40].code xor 9).toChar()
    chars[17] = (chars[61].code xor 0xf).toChar()
    chars[38] = (chars[79].code xor 0x45).toChar()
    chars[49] = (chars[38].code xor 0).toChar()
    chars[72] = (chars[1].code xor 0xd).toChar()
    chars[70] = (chars[10].code xor 7).toChar()
    chars[76] = (chars[79].code xor 0x2f).toChar()
    chars[75] = (chars[61].code xor 0x3b).toChar()
    chars[13] = (chars[51].code xor 1).toChar()
    chars[25] = (chars[72].code xor 0x1a).toChar()
    chars[85] = (chars[40].code xor 0x41).toChar()
    chars[9] = (chars[8].code xor 0x11).toChar()
    chars[60] = (chars[57].code xor 0xa).toChar()
    chars[28] = (chars[68].code xor 0x11).toChar()
    chars[39] = (chars[25].code xor 0x1b).toChar()
    chars[15] = (chars[55].code xor 0xa).toChar()
    chars[12] = (chars[9].code xor 4).toChar()
    chars[36] = (chars[20].code xor 0xc).toChar()
    chars[46] = (chars[15].code xor 0xd).toChar()
    // chars[42] and chars[62] are both chars[82] xor 0x45. chars[84] later applies 0x45 to
    // chars[62] once more, which cancels it and gives back chars[82].
    chars[42] = (chars[82].code xor 0x45).toChar()
    chars[80] = (chars[40].code xor 0x1c).toChar()
    chars[59] = (chars[72].code xor 0x16).toChar()
    chars[47] = (chars[8].code xor 0x18).toChar()
    chars[69] = (chars[47].code xor 0x2e).toChar()
    chars[58] = (chars[40].code xor 6).toChar()
    chars[34] = (chars[45].code xor 1).toChar()
    chars[30] = (chars[25].code xor 0x11).toChar()
    chars[53] = (chars[45].code xor 0).toChar()
    chars[31] = (chars[49].code xor 0x49).toChar()
    chars[62] = (chars[82].code xor 0x45).toChar()
    chars[44] = (chars[69].code xor 0x37).toChar()
    chars[73] = (chars[47].code xor 0).toChar()
    chars[5] = (chars[51].code xor 0x17).toChar()
    chars[84] = (chars[62].code xor 0x45).toChar()
    chars[16] = (chars[76].code xor 0x2a).toChar()
    chars[0] = (chars[69].code xor 0x21).toChar()
    chars[50] = (chars[16].code xor 0x2c).toChar()
    chars[48] = (chars[53].code xor 7).toChar()
    chars[37] = (chars[75].code xor 0x21).toChar()
    chars[81] = (chars[75].code xor 0x6f).toChar()
    chars[78] = (chars[12].code xor 0x4f).toChar()
    chars[14] = (chars[85].code xor 0x40).toChar()
    chars[11] = (chars[63].code xor 0x4e).toChar()
    chars[18] = (chars[50].code xor 0x2e).toChar()
    chars[54] = (chars[39].code xor 0xf).toChar()
    chars[43] = (chars[27].code xor 6).toChar()
    chars[4] = (chars[48].code xor 0x17).toChar()
    chars[29] = (chars[27].code xor 0x17).toChar()
    chars[6] = (chars[27].code xor 0xd).toChar()
    chars[71] = (chars[41].code xor 3).toChar()
    chars[21] = (chars[6].code xor 6).toChar()
    chars[56] = (chars[12].code xor 0x22).toChar()
    chars[7] = (chars[55].code xor 0xb).toChar()
    chars[19] = (chars[56].code xor 0x6d).toChar()
    chars[52] = (chars[61].code xor 0xc).toChar()
    chars[67] = (chars[31].code xor 6).toChar()
    chars[26] = (chars[11].code xor 0x40).toChar()
    chars[74] = (chars[82].code xor 0x54).toChar()
    chars[77] = (chars[35].code xor 0x3b).toChar()
    chars[32] = (chars[11].code xor 0).toChar()
    chars[22] = (chars[74].code xor 7).toChar()
    return chars
}
