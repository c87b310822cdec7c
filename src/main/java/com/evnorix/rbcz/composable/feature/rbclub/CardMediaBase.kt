/*
 * Draws a fixed-size media card: a picture filling the top, an optional label strip along the
 * bottom, and optional badges pinned to the top-left and top-right corners, with the whole card as
 * one click target. CardMediaBase lays all parts out in one ConstraintLayout and picks LargeLabel
 * or SmallLabel from the card type. LargeLabel can add a round logo drawn by PremiumClubLogoAvatar
 * and a trailing arrow. The showLabel flag alone decides whether the label strip exists and where
 * the picture ends. Null texts are drawn as empty strings rather than hiding their element.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

/**
 * Builds the card from the given parts. The corner contents and label avatar are optional and
 * skipped when null. labelAvatarData and showGoRightArrow only take effect for the Large card
 * type.
 */
@Composable
fun CardMediaBase(
    modifier: Modifier = Modifier,
    cardType: CardMediaType,

    labelText: String?,
    labelDescription: String? = null,
    showLabel: Boolean,
    labelAvatarData: CardMediaAvatar?,

    backgroundImage: Painter,
    imageBackgroundColor: Color = UnifiedDesignSystemTheme.colors.imageBackground,
    leftCornerContent: CardMediaCornerContent?,
    rightMediaContent: CardMediaCornerContent?,
    showGoRightArrow: Boolean = true,
    onClick: () -> Unit,
) {
    // The card size comes entirely from cardType, so the caller's modifier can add to the size but
    // the fixed height and width are applied after it.
    Card(
        modifier = modifier
            .height(cardType.height)
            .width(cardType.width),
        shape = UnifiedDesignSystemTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = UnifiedDesignSystemTheme.colors.surface,
            contentColor = UnifiedDesignSystemTheme.colors.contentColor(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = UnifiedDesignSystemTheme.elevation.small),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // The clickable sits on a layout that fills the card, so a tap anywhere on the
                    // picture, label or badges fires onClick.
                    onClick.invoke()
                },
        ) {
            // Theme values are read here because constrainAs blocks are not composable
            val spaces = UnifiedDesignSystemTheme.spaces
            val colors = UnifiedDesignSystemTheme.colors
            // Four references are always created even when some parts are absent. The label
            // reference is only linked to when showLabel is true, so an unused reference never
            // becomes an anchor.
            val (imageBox, labelBox, leftContent, rightElement) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(imageBox) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        if (showLabel) {
                            // With a label, the picture stops at the label's top edge. For
                            // example, on a card 200 dp tall with a 48 dp label, the picture gets
                            // 152 dp.
                            bottom.linkTo(labelBox.top)
                        } else {
                            bottom.linkTo(parent.bottom)
                        }
                        // fillToConstraints stretches the box to the space between its links
                        // instead of to its own content size.
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .background(imageBackgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // Fit keeps the picture's aspect ratio, so any leftover area shows
                // imageBackgroundColor from the surrounding box.
                Image(
                    painter = backgroundImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }

            if (showLabel) {
                // One modifier pins the label to the bottom at full card width. It is built once
                // and handed to whichever label variant is drawn.
                val labelModifier = Modifier.constrainAs(labelBox) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                if (cardType == CardMediaType.Large) {
                    LargeLabel(
                        labelModifier = labelModifier,
                        avatarData = labelAvatarData,
                        labelText = labelText,
                        labelDescription = labelDescription,
                        showGoRightArrow = showGoRightArrow,
                    )
                } else {
                    // Every non-Large type gets the plain one-line label, with no avatar or arrow.
                    SmallLabel(
                        labelModifier = labelModifier,
                        labelText = labelText,
                        labelDescription = labelDescription,
                    )
                }
            }

            // Only the text and colors of the left content are drawn. Its badge is a plain text
            // chip with a rectangular background.
            leftCornerContent?.let { content ->
                Text(
                    text = content.text ?: "",
                    modifier = Modifier
                        .constrainAs(leftContent) {
                            top.linkTo(parent.top, margin = spaces.small)
                            start.linkTo(parent.start, margin = spaces.medium)
                        }
                        .background(content.backgroundColor ?: colors.surface)
                        .padding(
                            horizontal = spaces.medium,
                            vertical = spaces.small,
                        ),
                    color = content.textColor ?: colors.textPrimary,
                    style = UnifiedDesignSystemTheme.typography.bodyMedium,
                )
            }

            rightMediaContent?.let { content ->
                val rightModifier = Modifier
                    .constrainAs(rightElement) {
                        top.linkTo(parent.top, margin = spaces.small)
                        end.linkTo(parent.end, margin = spaces.medium)
                    }
                    .background(
                        color = content.backgroundColor ?: colors.surface,
                        shape = UnifiedDesignSystemTheme.shapes.medium,
                    )
                // The painter is copied into a local so the null check can smart-cast it for the
                // Icon call.
                val painter = content.painter
                if (painter != null) {
                    // An icon badge uses the content text as its accessibility description and a
                    // fixed 4 dp padding instead of the theme spacing used for text badges.
                    Icon(
                        painter = painter,
                        contentDescription = content.text,
                        modifier = rightModifier.padding(4.dp),
                        tint = content.textColor ?: colors.textPrimary,
                    )
                } else {
                    Text(
                        text = content.text ?: "",
                        modifier = rightModifier.padding(
                            horizontal = spaces.medium,
                            vertical = spaces.small,
                        ),
                        color = content.textColor ?: colors.textPrimary,
                        style = UnifiedDesignSystemTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

@Composable
private fun LargeLabel(
    labelModifier: Modifier,
    avatarData: CardMediaAvatar?,
    labelText: String?,
    labelDescription: String?,
    showGoRightArrow: Boolean
) {
    // The 64 dp minimum width keeps the row from collapsing when the label text is empty.
    ConstraintLayout(
        modifier = labelModifier
            .defaultMinSize(minWidth = 64.dp)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
            .padding(vertical = UnifiedDesignSystemTheme.spaces.small),
    ) {

        val (avatarItem, textItem, goRightArrowItem) = createRefs()
        if (avatarData != null) {
            // The logo is centered vertically at the start. Its end padding is the gap before the
            // text, and it is given an empty content description.
            PremiumClubLogoAvatar(
                modifier = Modifier
                    .constrainAs(avatarItem) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(end = UnifiedDesignSystemTheme.spaces.medium),
                contentDescription = "",
                placeHolderIcon = avatarData.imageRes,
                painter = avatarData.painter,
                placeHolderText = avatarData.label,
            )
        }

        Text(
            text = labelText ?: "",
            modifier = Modifier.constrainAs(textItem) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                if (avatarData != null) {
                    // The text starts after the avatar when one is present, otherwise at the
                    // label's start edge.
                    start.linkTo(avatarItem.end)
                } else {
                    start.linkTo(parent.start)
                }
                if (showGoRightArrow) {
                    // The end edge follows the same pattern: before the arrow when it is shown,
                    // otherwise at the label's end.
                    end.linkTo(goRightArrowItem.start)
                } else {
                    end.linkTo(parent.end)
                }

                // preferredWrapContent lets short text take only its own width but stops long text
                // at its start and end links. Text that still does not fit wraps to two lines,
                // then ends in an ellipsis.
                width = Dimension.preferredWrapContent
            }.padding(end = UnifiedDesignSystemTheme.spaces.medium).semantics {
                // The description replaces what screen readers announce for this text. A null
                // description becomes an empty string.
                contentDescription = labelDescription ?: ""
            },
            color = UnifiedDesignSystemTheme.colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            style = UnifiedDesignSystemTheme.typography.bodyMedium,
        )

        if (showGoRightArrow) {
            // The arrow is pinned to the end, centered vertically, and sized to the large spacing
            // value in both dimensions.
            Icon(
                painter = painterResource(id = R.drawable.ui_ic_go_right),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(goRightArrowItem) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .wrapContentHeight()
                    .size(UnifiedDesignSystemTheme.spaces.large),
                tint = UnifiedDesignSystemTheme.colors.iconPrimary,
            )
        }
    }
}

/**
 * Draws a circular logo avatar in the Logo style. It shows exactly one of three things: the
 * painter if given; otherwise the placeholder text if given; otherwise the placeholder icon.
 */
@Composable
fun PremiumClubLogoAvatar(
    modifier: Modifier = Modifier,
    contentDescription: String?,
    @DrawableRes placeHolderIcon: Int = R.drawable.ui_ic_man_outlined,
    painter: Painter? = null,
    placeHolderText: String? = null,
    size: AvatarSize = AvatarSize.Small,
) {
    // The style is fixed to Logo, so the border, background and content colors all come from that
    // one style.
    val style = AvatarStyle.Logo
    val borderColor = style.borderColor()
    val backgroundColor = style.backgroundColor()

    // The border is applied before the background, and both use CircleShape, so a 1 dp ring is
    // drawn around a filled circle of size.size().
    Box(
        modifier = modifier
            .size(size.size())
            .border(
                BorderStroke(1.dp, borderColor),
                CircleShape,
            )
            .background(
                backgroundColor,
                CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Logo image first, then the placeholder icon, then the placeholder text
        if (painter != null) {
            // The image fills the circle and is clipped to it. Fit may leave background showing on
            // the shorter sides of a non-square logo.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
        } else if (placeHolderText == null) {
            // The icon is reached only when both the painter and the placeholder text are null. A
            // non-null text, even an empty one, takes precedence over the icon.
            Icon(
                painter = painterResource(id = placeHolderIcon),
                contentDescription = contentDescription,
                modifier = Modifier.size(width = size.iconSize(), height = size.iconSize()),
                tint = style.contentColor(),
            )
        } else {
            Text(
                text = placeHolderText,
                color = style.contentColor(),
                textAlign = TextAlign.Center,
                style = size.textStyle(),
            )
        }
    }
}

@Composable
private fun SmallLabel(
    labelModifier: Modifier,
    labelText: String?,
    labelDescription: String?
) {
    // Arrangement.Center centers the text horizontally inside the full-width row, and the row adds
    // only vertical padding.
    Row(
        modifier = labelModifier.padding(vertical = UnifiedDesignSystemTheme.spaces.small),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The text is limited to one line with an ellipsis. Its horizontal padding keeps it off
        // the card edges.
        Text(
            text = labelText ?: "",
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
                .semantics {
                    contentDescription = labelDescription ?: ""
                },
            color = UnifiedDesignSystemTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UnifiedDesignSystemTheme.typography.bodyMedium,
        )
    }
}
