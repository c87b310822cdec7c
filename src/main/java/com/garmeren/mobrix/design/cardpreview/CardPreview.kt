package com.garmeren.mobrix.design.cardpreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.pill.PillUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.shimmer
import kotlinx.coroutines.launch

/**
 * A payment card drawn as a card that can be turned over. The front shows the card image
 * ([frontImage]) with the card's label and [status] at the top, and its number, holder name and
 * expiry at the bottom beside the [acceptanceMark]; the back repeats the number and expiry under
 * their labels. With [backImageClickable] a tap turns the card over through [positionState]. With
 * [masked] only the last four digits of the number are shown.
 */
@Composable
fun CardPreview(
    frontImage: Painter,
    frontImageContentDescription: String? = null,
    frontCardNumber: String = "",
    frontValidToValue: String = "",
    frontName: String = "",
    frontCardLabel: String = "",
    status: CardStatus? = null,
    acceptanceMark: Painter? = null,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    positionState: CardPreviewState = rememberCardPreviewStateUDS(),
    accessibilityContentDescriptionFront: String? = null,
    accessibilityContentDescriptionBack: String? = null,
    backImageClickable: Boolean = false,
    masked: Boolean = false,
    enabled: Boolean = true,
    localizer: CardPreviewUDSLocalizer = CardPreviewUDSLocalizer(),
) {
    val scope = rememberCoroutineScope()
    val cardNumber = if (masked) maskCardNumber(frontCardNumber) else frontCardNumber
    val shape = UnifiedDesignSystemTheme.shapes.medium
    Box(
        modifier = modifier
            .clip(shape)
            .shimmer(visible = isLoading, shape = shape)
            .clickable(enabled = enabled && backImageClickable && !isLoading && !positionState.isAnimating) {
                scope.launch { positionState.flip() }
            },
    ) {
        if (positionState.isFrontVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationY = positionState.frontRotation.floatValue }
                    .semantics { accessibilityContentDescriptionFront?.let { contentDescription = it } },
            ) {
                Image(
                    painter = frontImage,
                    contentDescription = frontImageContentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(UnifiedDesignSystemTheme.spaces.medium),
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = frontCardLabel,
                            modifier = Modifier.weight(1f),
                            style = UnifiedDesignSystemTheme.typography.smallRegular,
                            color = UnifiedDesignSystemTheme.colors.textPrimary,
                        )
                        status?.let {
                            PillUDS(text = it.label, style = it.pillStyle, icon = it.iconRes)
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = cardNumber,
                        style = UnifiedDesignSystemTheme.typography.body,
                        color = UnifiedDesignSystemTheme.colors.textPrimary,
                    )
                    Row(verticalAlignment = Alignment.Bottom) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = frontName,
                                style = UnifiedDesignSystemTheme.typography.smallRegular,
                                color = UnifiedDesignSystemTheme.colors.textPrimary,
                            )
                            Text(
                                text = frontValidToValue,
                                style = UnifiedDesignSystemTheme.typography.smallRegular,
                                color = UnifiedDesignSystemTheme.colors.textPrimary,
                            )
                        }
                        acceptanceMark?.let {
                            Image(
                                painter = it,
                                contentDescription = null,
                                modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.iconSize),
                            )
                        }
                    }
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationY = positionState.backRotation.floatValue }
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .semantics { accessibilityContentDescriptionBack?.let { contentDescription = it } },
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small, Alignment.CenterVertically),
            ) {
                Text(
                    text = localizer.cardNumber.resolveComposable(),
                    style = UnifiedDesignSystemTheme.typography.smallRegular,
                    color = UnifiedDesignSystemTheme.colors.secondary,
                )
                Text(
                    text = cardNumber,
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                )
                Text(
                    text = localizer.expiryDate.resolveComposable(),
                    style = UnifiedDesignSystemTheme.typography.smallRegular,
                    color = UnifiedDesignSystemTheme.colors.secondary,
                )
                Text(
                    text = frontValidToValue,
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                )
            }
        }
    }
}

// Keeps the last four digits and replaces every other digit with a bullet, keeping the spaces.
private fun maskCardNumber(number: String): String {
    val digits = number.count { it.isDigit() }
    var seen = 0
    return number.map { c ->
        if (c.isDigit()) {
            seen++
            if (seen <= digits - 4) '\u2022' else c
        } else {
            c
        }
    }.joinToString("")
}
