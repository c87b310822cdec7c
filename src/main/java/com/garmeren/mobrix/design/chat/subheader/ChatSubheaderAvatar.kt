/*
 * Draws an extra-small accent-solid avatar from the painter and content description given at
 * construction, test-tagged with the supplied action tag.
 */
package com.garmeren.mobrix.design.chat.subheader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS

class ChatSubheaderAvatar(
    private val testTags: ChatSubheaderTestTags,
    private val avatarContentDescription: String,
    private val avatarPainter: Painter,
) {

    /**
     * A BoxScope extension, so callers must invoke it inside a Box content lambda; style and size
     * are fixed here rather than passed in.
     */
    @Composable
    fun BoxScope.renderAvatar() {
        AvatarUDS(
            modifier = Modifier.testTag(testTags.actionTag),
            contentDescription = avatarContentDescription,
            style = AvatarStyle.AccentSolid,
            size = AvatarSize.XSmall,
            painter = avatarPainter,
        )
    }
}
