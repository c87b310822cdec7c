package com.evnorix.rbcz.composable.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Which edges of a card part are cut flat, where the part joins the part above ([top]) or below
 * ([bottom]) it; those edges get square corners and no shadow, so stacked parts draw as one card.
 */
enum class CardShadowClips(val clipTop: Boolean, val clipBottom: Boolean) {
    none(false, false),
    top(true, false),
    bottom(false, true),
    topAndBottom(true, true),
}

/**
 * Draws the part of a card on the surface colour with the card's shadow and rounded corners,
 * leaving out the shadow and the rounding on the edges that [clips] names.
 */
fun Modifier.cardPartShadow(clips: CardShadowClips = CardShadowClips.none, elevationOverride: Dp? = null): Modifier = composed {
    val radius = UnifiedDesignSystemTheme.spaces.cardCornerRadius
    val elevation = elevationOverride ?: UnifiedDesignSystemTheme.elevation.card
    val shape = RoundedCornerShape(
        topStart = if (clips.clipTop) 0.dp else radius,
        topEnd = if (clips.clipTop) 0.dp else radius,
        bottomStart = if (clips.clipBottom) 0.dp else radius,
        bottomEnd = if (clips.clipBottom) 0.dp else radius,
    )
    // The shadow may spread beyond the part on its free edges only.
    val spread = with(LocalDensity.current) { (elevation * 4).toPx() }
    val shadowArea = GenericShape { size, _ ->
        addRect(
            Rect(
                left = -spread,
                top = if (clips.clipTop) 0f else -spread,
                right = size.width + spread,
                bottom = if (clips.clipBottom) size.height else size.height + spread,
            )
        )
    }
    this
        .clip(shadowArea)
        .shadow(elevation, shape, clip = false)
        .background(UnifiedDesignSystemTheme.colors.surface, shape)
}

/** [cardPartShadow] with the theme's card shadow; a whole card unless [shadowClips] says otherwise. */
fun Modifier.cardPartShadowDefaults(shadowClips: CardShadowClips = CardShadowClips.none): Modifier =
    cardPartShadow(clips = shadowClips)

/**
 * One row of a list drawn as a card: inset from the screen edges when [hasOutsidePadding], with
 * the card's rounded top on the first row ([isFirstIndex], when no header sits above it) and its
 * rounded bottom on the last row ([isLast]); the rows between join flat. [hasPaddingTop] and
 * [hasPaddingBottom] leave the theme's vertical space above or below the row. [elevation], when
 * given, replaces the card's shadow height (a row being dragged lifts).
 */
fun Modifier.lazyColumnShadowedItem(
    hasOutsidePadding: Boolean = false,
    isFirstIndex: Boolean = false,
    isLast: Boolean = false,
    hasPaddingTop: Boolean = false,
    hasPaddingBottom: Boolean = false,
    elevation: Dp? = null,
): Modifier = composed {
    val clips = when {
        isFirstIndex && isLast -> CardShadowClips.none
        isFirstIndex -> CardShadowClips.bottom
        isLast -> CardShadowClips.top
        else -> CardShadowClips.topAndBottom
    }
    this
        .then(if (hasOutsidePadding) Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding) else Modifier)
        .then(if (hasPaddingTop) Modifier.padding(top = UnifiedDesignSystemTheme.spaces.vertical) else Modifier)
        .then(if (hasPaddingBottom) Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.vertical) else Modifier)
        .cardPartShadow(clips = clips, elevationOverride = elevation)
}
