/*
 * Renders a small media card by passing its arguments to CardMediaBase with the Small card type
 * and no label avatar, and gives a design preview of it. The preview builds the card inside
 * designSystemTheme, with a sample drawable and the theme's image background color.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.R

@Composable
@Preview
fun CardMediaSmallPreview() {
    // The preview reads UnifiedDesignSystemTheme.colors, so it builds the card inside this theme
    // block.
    designSystemTheme {
        CardMediaSmallUDS(
            labelText = "Label Text",
            labelDescription = "This is the content description of small card media",
            showLabel = true,
            onClick = {},
            backgroundImage = painterResource(id = R.drawable.preview_picture),
            imageBackgroundColor = UnifiedDesignSystemTheme.colors.imageBackground(),
            leftCornerContent = null,
            rightMediaContent = null,
        )
    }
}

/**
 * The caller supplies the label, its visibility, the background painter, optional corner content
 * and the click handler, while the card type stays fixed at Small.
 */
@Composable
fun CardMediaSmallUDS(
    modifier: Modifier = Modifier,
    labelText: String?,
    labelDescription: String? = null,
    showLabel: Boolean,
    backgroundImage: Painter,
    imageBackgroundColor: Color? = null,
    leftCornerContent: CardMediaCornerContent?,
    rightMediaContent: CardMediaCornerContent?,
    onClick: () -> Unit
) {
    // When imageBackgroundColor is null, the theme's imageBackground color is used instead, so
    // CardMediaBase always gets a color.
    CardMediaBase(
        modifier = modifier,
        cardType = CardMediaType.Small,
        labelText = labelText,
        labelDescription = labelDescription,
        showLabel = showLabel,
        labelAvatarData = null,
        backgroundImage = backgroundImage,
        imageBackgroundColor = imageBackgroundColor ?: UnifiedDesignSystemTheme.colors.imageBackground(),
        leftCornerContent = leftCornerContent,
        rightMediaContent = rightMediaContent,
        onClick = onClick
    )
}
