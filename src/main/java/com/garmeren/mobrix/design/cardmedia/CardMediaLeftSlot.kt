package com.garmeren.mobrix.design.cardmedia

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleStyle

/**
 * Left slot content for a card media item.
 * Supports exactly one of the following styles:
 *
 * - [Avatar] — an avatar
 * - [Squircle] — a squircle button
 */
sealed interface CardMediaLeftSlot {

    /**
     * Drawn by AvatarContentLambda at the small avatar size. The count is passed on as the avatar
     * number.
     */
    data class Avatar(
        val initials: String?,
        val modifier: Modifier,
        val count: Int,
        val contentDescription: String?,
        val painter: Painter?,
        val style: AvatarStyle,
    ) : CardMediaLeftSlot

    /**
     * Drawn at the large squircle size. A null shapeStyle or shapeType falls back to the theme
     * default at draw time.
     */
    data class Squircle(
        val radius: Int,
        val label: String?,
        val modifier: Modifier,
        val enabled: Boolean,
        val palette: SquirclePalette,
        val shapeStyle: SquircleStyle?,
        val shapeType: SquircleShapeType?,
        val onClick: (() -> Unit)?,
    ) : CardMediaLeftSlot
}
