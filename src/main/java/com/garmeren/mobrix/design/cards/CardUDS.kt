package com.garmeren.mobrix.design.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.annotation.LegacyUds
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.shimmer

/**
 * A composable function that displays a card with a background image, content defined by a
 * [CardUiState], and optional overlay.
 *
 * @param cardUiState The UI state of the card.
 * @param modifier The modifier to apply to the card.
 * @param elevation The z-coordinate at which to place this card.
 *   This controls the size of the shadow below the card.
 * @param shape The shape of the card.
 * @param backgroundColor The background color of the card.
 * @param contentColor The content color of the card.
 * @param textColor The color of the text on the card.
 * @param backgroundPainter The painter to use to draw the background of the card.
 * @param cardContent The content to display on the card.
 * @param overlay An optional composable function to display above the card content.
 * @param loading True if the card should be a skeleton loader, false otherwise.
 * @param loadingContentDescription The content description to use for the skeleton loader.
 * @param contentScale The scale to apply to the background image.
 */
@LegacyUds
@Suppress("LongMethod")
@Composable
public fun UdsCard(
    cardUiState: CardUiState? = null,
    modifier: Modifier = Modifier,
    elevation: Dp = DefaultCardElevation,
    shape: Shape = UnifiedDesignSystemTheme.shapes.card,
    backgroundColor: Color = UnifiedDesignSystemTheme.colors.cardBackground,
    contentColor: Color = resolveThemeContentColor(backgroundColor),
    textColor: Color = UnifiedDesignSystemTheme.colors.textDefault,
    backgroundPainter: Painter? = null,
    cardContent: @Composable BoxScope.() -> Unit =
        CardDefaults.simpleContent(
            cardUiState,
            textColor,
            cardUiState?.enabled ?: false,
        ),
    overlay: (@Composable () -> Unit)? = null,
    loading: Boolean = LocalSkeleton.current.enabled,
    loadingContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    contentScale: ContentScale = ContentScale.FillBounds,
) {
    @Suppress("DEPRECATION")
    Card(
        modifier = modifier,
        shape = shape,
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
        ),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(
            defaultElevation = elevation,
        ),
    ) {
        // The shimmer uses the card's own shape so the skeleton matches the card outline. The
        // loading description is resolved here, during composition.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shimmer(
                    loading = loading,
                    shape = shape,
                    color = UnifiedDesignSystemTheme.colors.skeleton,
                    contentDescription = loadingContentDescription.resolveComposable(),
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // Drawn first because a Box stacks children in call order, so the image sits beneath
            // the content and the overlay. A null content description leaves the image out of
            // accessibility.
            backgroundPainter?.let {
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = contentScale,
                )
            }
            // Content draws above the background image. The default content is
            // CardDefaults.simpleContent, whose enabled flag falls back to false when cardUiState
            // is null.
            cardContent()
            // Invoked last so the overlay covers both the image and the content. A null overlay
            // draws nothing.
            overlay?.invoke()
        }
    }
}

@Preview
@LegacyUds
@Composable
public fun CardPreview() {
    CardContentPreview()
}

@LegacyUds
@Composable
public fun CardContentPreview() {
    designSystemTheme {
            val cardUiState =
                CardUiState(
                    description = "Sample Account".localize(),
                    details = "CH00 0000 0000 0000 0000 0".localize(),
                    id = FieldTokenFactory.build("id"),
                    proportion = CardProportion.Classic,
                    flags = setOf(CardFlag.Contactless, CardFlag.Withdrawal, CardFlag.ShoppingCart),
                )

            // IntrinsicSize.Max bounds the column at its children's tallest intrinsic height, so
            // the fillMaxSize boxes inside each card get a finite height to fill.
            Column(
                modifier =
                    Modifier
                        .height(IntrinsicSize.Max)
                        .padding(UnifiedDesignSystemTheme.spacing.a24),
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spacing.a8),
            ) {
                UdsCard(
                    cardUiState = cardUiState,
                )
                // cardEnabled is passed explicitly because replacing cardContent drops the
                // default, which derives it from cardUiState.enabled. The overlay tints the whole
                // card with textDefault at 20% alpha.
                UdsCard(
                    cardUiState = cardUiState,
                    textColor = UnifiedDesignSystemTheme.colors.textInverse,
                    cardContent =
                        CardDefaults.simpleContent(
                            cardUiState = cardUiState,
                            textColor = UnifiedDesignSystemTheme.colors.textInverse,
                            cardEnabled = true,
                        ),
                    overlay = {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .background(UnifiedDesignSystemTheme.colors.textDefault.copy(alpha = 0.2f)),
                        )
                    },
                )
                // Same as above, with the group row shown and its group number and device name
                // supplied.
                UdsCard(
                    cardUiState = cardUiState,
                    textColor = UnifiedDesignSystemTheme.colors.textInverse,
                    cardContent =
                        CardDefaults.simpleContent(
                            cardUiState = cardUiState,
                            textColor = UnifiedDesignSystemTheme.colors.textInverse,
                            cardEnabled = true,
                            showGroup = true,
                            groupNumber = "Unsure".localize(),
                            deviceName = "Galaxy S22+".localize(),
                        ),
                )
                // No state is given here, so the default content gets a null cardUiState and
                // enabled = false while the skeleton shimmer runs.
                UdsCard(
                    loading = true,
                )
            }
        }
    }
/**
 * Default shadow depth passed to Material3 cardElevation when a caller gives no elevation.
 */
private val DefaultCardElevation = 8.dp
