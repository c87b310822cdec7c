/*
 * Renders a list cell's leading avatar by passing the stored avatar's name, icon resource,
 * painter, subtitle, style and size unchanged to AvatarUDS.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.avatar.AvatarUDS

/**
 * Avatar rendering composable that delegates to AvatarUDS.
 */
internal class AvatarContentBody(
    private val avatar: ListCellUDSLeading.Avatar
) {
    /**
     * As a composable operator, an instance is drawn with plain call syntax, but only from inside
     * another composable.
     */
    @Composable
    operator fun invoke() {
        AvatarUDS(
            name = avatar.name,
            iconRes = avatar.iconRes,
            painter = avatar.painter,
            subtitle = avatar.subtitle,
            style = avatar.style,
            size = avatar.size,
        )
    }
}
