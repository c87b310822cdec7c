/*
 * Renders a trailing avatar by passing the Avatar's content text, icon resource, style and painter
 * straight to AvatarUDS.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.avatar.AvatarUDS

internal class AvatarContentRenderer(private val avatar: ListCellUDSTrailing.Avatar) {
    @Composable
    operator fun invoke() {
        AvatarUDS(
            contentText = avatar.contentText,
            icon = avatar.iconRes,
            style = avatar.style,
            painter = avatar.painter,
            imageContentDescription = avatar.secondaryText
        )
    }
}
