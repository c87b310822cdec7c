/*
 * Turns a card's left-slot choice into a composable lambda that takes a shimmer flag and a test
 * tag. Each of the two variants stores its rendering parameters as data. Its content getter adds
 * the tag and a circular shimmer, driven by the flag, to the stored modifier, then passes
 * everything to the underlying design component.
 */
package com.garmeren.mobrix.design.cardmedia

import com.garmeren.mobrix.design.util.ShimmerDefaults
import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.shimmer

/**
 * Sealed interface defining the available content types that can be placed in a card's left slot.
 * Implementations provide a Composable blueprint via the [content] property.
 */
sealed interface CardLeftSlot {
    // function type: (isShimmerVisible: Boolean, testTag: String) -> Unit
    val content: @Composable (Boolean, String) -> Unit

    /**
     * Every field is required here, with no defaults. The avatar is drawn at the fixed
     * AvatarSize.Small, while the separate Int size is passed through unchanged.
     */
    data class Avatar(
        val text: String?,
        val modifier: Modifier,
        val size: Int,
        val contentDescription: String?,
        val painter: Painter?,
        val style: AvatarStyle
    ) : CardLeftSlot {

        /**
         * The getter builds a new lambda on each read. The test tag is placed before the shimmer
         * on the caller's modifier chain. The shimmer shape is a circle, matching an avatar.
         */
        override val content: @Composable (Boolean, String) -> Unit
            get() = { isShimmerVisible, tag ->
                AvatarUDS(
                    modifier.testTag(tag).shimmer(
                        isShimmerVisible,
                        CircleShape,
                        color = ShimmerDefaults.baseColor
                    ),
                    text,
                    size,
                    style,
                    AvatarSize.Small,
                    painter = painter,
                    contentDescription = contentDescription
                )
            }
    }

    /**
     * Represents a Squircle icon button within a Card.
     */
    data class Squircle(
        @DrawableRes
        val iconRes: Int,
        val contentDescription: String? = null,
        val modifier: Modifier = Modifier,
        val selected: Boolean = true,
        val palette: SquirclePalette = SquirclePalette.Solid,
        val style: SquircleStyle? = null,
        val shapeType: SquircleShapeType? = null,
        val onClick: (() -> Unit)? = null
    ) : CardLeftSlot {

        /**
         * The button size is fixed at SquircleSize.Large, and the shimmer mask is a circle
         * whatever shapeType is. The fallback defaults are resolved inside the lambda, so they are
         * read during composition rather than when the data class is built. A null onClick is
         * forwarded as is.
         */
        override val content: @Composable (Boolean, String) -> Unit
            get() = { isShimmerVisible, tag ->
                SquircleIconButton(
                    iconRes,
                    modifier.testTag(tag).shimmer(
                        isShimmerVisible,
                        CircleShape,
                        color = ShimmerDefaults.baseColor
                    ),
                    selected,
                    palette,
                    SquircleSize.Large,
                    // Missing style and shape type fall back to the library defaults
                    style ?: SquircleUDSDefaults.style(),
                    shapeType ?: SquircleUDSDefaults.shapeType(),
                    contentDescription,
                    onClick = onClick
                )
            }
    }
}
