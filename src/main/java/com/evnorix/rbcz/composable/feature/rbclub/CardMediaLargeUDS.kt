package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.R

@Preview
@Composable
fun CardMediaLargePreview() {
    // The card is previewed inside designSystemTheme, the same design-system theme the app's
    // screens use.
    designSystemTheme {
        // Leaves labelDescription and showGoRightArrow at their defaults (null and true), so the
        // preview shows the arrow but no description.
        CardMediaLarge(
            labelText = "Label",
            showLabel = true,
            labelAvatarData = null,
            backgroundImage = painterResource(id = R.drawable.preview_picture),
            leftCornerContent = CardMediaCornerContent.Pill(
                label = "BADGE",
                style = PillUDSDefaults.pillStyle(),
                size = PillSize.Small
            ),
            rightMediaContent = CardMediaCornerContent.Label(
                text = "7d",
                avatarData = null
            ),
            onClick = {},
        )
    }
}

/**
 * Large media card.
 *
 * Thin wrapper around [CardMediaBase] fixing [CardMediaType.Large].
 */
@Composable
fun CardMediaLarge(
    /** Modifier applied to the card. */
    modifier: Modifier = Modifier,
    /** Optional label text. */
    labelText: String?,
    /** Optional label description */
    labelDescription: String? = null,
    /** Whether to show the label. */
    showLabel: Boolean,
    /** Optional avatar data shown with the label. */
    labelAvatarData: CardMediaAvatar?,
    /** The background image of the card. */
    backgroundImage: Painter,
    /** Optional content shown in the left corner of the media. */
    leftCornerContent: CardMediaCornerContent?,
    /** Optional content shown in the right corner of the media. */
    rightMediaContent: CardMediaCornerContent?,
    /** Whether to show the go-right arrow. */
    showGoRightArrow: Boolean = true,
    /** Callback fired when the card is clicked. */
    onClick: () -> Unit,
) {
    // Passes every argument through unchanged and only fixes the type to Large, so a new parameter
    // on CardMediaBase must be added here too or callers can't set it.
    CardMediaBase(
        cardType = CardMediaType.Large,
        modifier = modifier,
        labelText = labelText,
        labelDescription = labelDescription,
        showLabel = showLabel,
        labelAvatarData = labelAvatarData,
        backgroundImage = backgroundImage,
        leftCornerContent = leftCornerContent,
        rightMediaContent = rightMediaContent,
        showGoRightArrow = showGoRightArrow,
        onClick = onClick,
    )
}
