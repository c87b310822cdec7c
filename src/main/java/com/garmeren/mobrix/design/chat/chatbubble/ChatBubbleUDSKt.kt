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
    // For the current user nothing is emitted and no space is reserved, so those bubbles get no
    // avatar indent at all.
    if (bubbleOwner == BubbleOwner.OtherUser) {
        // Later bubbles of a group still lay out a hidden avatar plus its end padding, keeping
        // their text aligned with the first bubble; the test tag remains findable on those hidden
        // avatars.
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
