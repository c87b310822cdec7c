package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.theme.ChartColors
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The leading (start) part of a list cell: an icon, image, squircle, avatar, flag, legend dot or
 * an empty space.
 */
interface ListCellUDSLeading {

    @Composable
    fun content(enabled: Boolean, testTags: ListCellUDSTestTags)

    /** No leading part. */
    object None : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) = Unit
    }

    /** An empty space of the given width. */
    class Space(val spaceSize: ListCellBaseSpaceLeadingType = ListCellBaseSpaceLeadingType.Small) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            Spacer(Modifier.width(spaceSize.size()))
        }
    }

    /** An icon tinted with [tint] (the default icon colour when null), clickable when [onClick] is set. */
    class Icon(
        val painter: Painter,
        val contentDescription: String?,
        val tint: Color? = null,
        val onClick: (() -> Unit)? = null,
    ) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            val click = if (onClick != null) IconContentLambda(this, enabled).createClickableModifier() else Modifier
            LeadingBox {
                MaterialIcon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = click.size(UnifiedDesignSystemTheme.spaces.leadingIconSize).testTag(testTags.cellTag05),
                    tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(enabled),
                )
            }
        }
    }

    /** An image drawn in its own colours, [size] wide and high when given. */
    class Image(
        val painter: Painter,
        val contentDescription: String?,
        val size: Dp? = null,
    ) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            LeadingBox {
                FoundationImage(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(size ?: UnifiedDesignSystemTheme.spaces.leadingIconSize).testTag(testTags.cellTag06),
                    alpha = if (enabled) 1f else UnifiedDesignSystemTheme.colors.disabledAlpha,
                )
            }
        }
    }

    /** A drawable resource inside a squircle. */
    class Squircle(
        @DrawableRes val resource: Int,
        val contentDescription: String?,
        val palette: SquirclePalette = SquirclePalette.Subtle,
        val size: SquircleSize = SquircleSize.Small,
        val style: SquircleStyle? = null,
        val shapeType: SquircleShapeType = SquircleShapeType.Rounded,
        val onClick: (() -> Unit)? = null,
    ) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            SquircleBox(painterResource(resource), contentDescription, palette, size, style, shapeType, enabled, onClick, testTags)
        }
    }

    /** A painter inside a squircle. */
    class SquirclePainter(
        val painter: Painter,
        val contentDescription: String?,
        val palette: SquirclePalette = SquirclePalette.Subtle,
        val size: SquircleSize = SquircleSize.Small,
        val style: SquircleStyle? = null,
        val shapeType: SquircleShapeType = SquircleShapeType.Rounded,
        val onClick: (() -> Unit)? = null,
    ) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            SquircleBox(painter, contentDescription, palette, size, style, shapeType, enabled, onClick, testTags)
        }
    }

    /** A round avatar: the painter, the image resource or the initials, in that order of preference. */
    class Avatar(
        val initials: String? = null,
        @DrawableRes val imageResourceId: Int? = null,
        val painter: Painter? = null,
        val contentDescription: String? = null,
        val style: AvatarStyle = AvatarStyle.AccentSolid,
    ) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            val image = painter ?: imageResourceId?.let { painterResource(it) }
            LeadingBox {
                Box(
                    modifier = Modifier
                        .size(AVATAR_SIZE)
                        .clip(CircleShape)
                        .background(style.resolveBackgroundColor(enabled, null))
                        .testTag(testTags.cellTag07),
                    contentAlignment = Alignment.Center,
                ) {
                    if (image != null) {
                        MaterialIcon(image, contentDescription, tint = style.resolveContentColor(enabled))
                    } else {
                        Text(
                            text = initials.orEmpty(),
                            color = style.resolveContentColor(enabled),
                            style = UnifiedDesignSystemTheme.typography.avatarText,
                        )
                    }
                }
            }
        }
    }

    /** A flag emoji. */
    class Flag(val content: String) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            LeadingBox {
                Text(text = content, style = UnifiedDesignSystemTheme.typography.headingMedium, modifier = Modifier.testTag(testTags.cellTag08))
            }
        }
    }

    /** A small dot in a chart colour, matching the legend of a chart. */
    class Legend(val color: ChartColors) : ListCellUDSLeading {
        @Composable
        override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
            LeadingBox {
                Box(
                    Modifier
                        .size(LEGEND_SIZE)
                        .clip(CircleShape)
                        .background(color.getColor().applyDisabledColor(enabled))
                        .testTag(testTags.cellTag09)
                )
            }
        }
    }
}

private val LEGEND_SIZE = 12.dp
private val AVATAR_SIZE = 40.dp
private val SQUIRCLE_LARGE = 48.dp

@Composable
private fun LeadingBox(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** The squircle of the leading part; without a style the theme's neutral (subtle) or accent (solid) colours are used. */
@Composable
private fun SquircleBox(
    painter: Painter,
    contentDescription: String?,
    palette: SquirclePalette,
    size: SquircleSize,
    style: SquircleStyle?,
    shapeType: SquircleShapeType,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    testTags: ListCellUDSTestTags,
) {
    val colors = UnifiedDesignSystemTheme.colors
    val container = style?.getContainerColor(palette)?.value
        ?: if (palette == SquirclePalette.Solid) colors.accent else colors.backgroundNeutral
    val contentColor = style?.getContentColor(palette)?.value
        ?: if (palette == SquirclePalette.Solid) colors.onAccent else colors.iconDefault
    val shape = if (style != null) shapeType.createShape(style, size)
    else if (shapeType == SquircleShapeType.Circle) CircleShape else RoundedCornerShape(SQUIRCLE_CORNER_PERCENT)
    val side = if (size == SquircleSize.Large) SQUIRCLE_LARGE else AVATAR_SIZE
    LeadingBox {
        Box(
            modifier = Modifier
                .size(side)
                .clip(shape)
                .background(container.applyDisabledColor(enabled))
                .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
                .testTag(testTags.cellTag10),
            contentAlignment = Alignment.Center,
        ) {
            MaterialIcon(painter, contentDescription, tint = contentColor.applyDisabledColor(enabled))
        }
    }
}

private const val SQUIRCLE_CORNER_PERCENT = 30
