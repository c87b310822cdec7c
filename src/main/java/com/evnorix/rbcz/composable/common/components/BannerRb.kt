/*
 * Renders a full-width card banner with an optional title and a body text on the left and an image
 * on the right. The public composable builds the row content and tags each part with a test tag.
 * The private base composable supplies the card shell: the background colour, rounded corners,
 * elevation and a 122 dp minimum height. The base also wraps the content in a box sized to its
 * intrinsic minimum height, so the row inside can fill that height.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.banner.BannerBackground
import com.garmeren.mobrix.design.banner.BannerUDSTestTag
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The minimum is applied through defaultMinSize, so a banner with short text is at least this
 * tall, while longer text or a larger title can make the card grow past it.
 */
private val minHeight = 122.dp

/**
 * Simple banner with an optional title, a text and an image on the right.
 *
 * @param modifier modifier.
 * @param text text.
 * @param rightImage image shown on the right.
 * @param rightImageContentDescription content description of the right image.
 * @param background background. (default: BannerBackground.BaselineSurface)
 * @param testTags test tags. (default: BannerUDSTestTag())
 * @param title title. (default: null)
 *
 * @see BannerBackground
 * @see BannerUDSTestTag
 */
@Composable
fun SimpleBannerRb(
    modifier: Modifier = Modifier,
    text: String,
    rightImage: Painter,
    rightImageContentDescription: String,
    background: BannerBackground = BannerBackground.BaselineSurface,
    testTags: BannerUDSTestTag = BannerUDSTestTag(),
    title: String? = null,
) {
    SimpleBaseBannerRb(
        modifier = modifier
            .semantics {
                // This tag sits on the outer card modifier, so tests can find the whole banner;
                // the title, body and image carry their own tags below.
                this.testTag = testTags.testTag1
            },
        background = background,
    ) {
        // The row fills the box height, and the base gives that box an intrinsic height. The
        // image's fillMaxHeight therefore stretches to the text column's height rather than to an
        // unbounded size.
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) is measured after the image, so the text column takes only the width the
            // image leaves and long text wraps instead of pushing the image aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.contentStart,
                        top = UnifiedDesignSystemTheme.spaces.contentVertical,
                        end = UnifiedDesignSystemTheme.spaces.contentEnd,
                        bottom = UnifiedDesignSystemTheme.spaces.contentVertical
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With a null title, neither the title text nor its bottom spacing is emitted, so
                // the body starts right below the top padding.
                if (title != null) {
                    Text(
                        modifier = Modifier
                            .semantics {
                                this.testTag = testTags.testTag6
                            }
                            .padding(bottom = UnifiedDesignSystemTheme.spaces.titleBottom),
                        color = UnifiedDesignSystemTheme.colors.titleText,
                        style = UnifiedDesignSystemTheme.typography.title,
                        text = title,
                    )
                }
                // The body is always shown, even when the title is null.
                Text(
                    modifier = Modifier
                        .semantics {
                            this.testTag = testTags.testTag5
                        },
                    color = UnifiedDesignSystemTheme.colors.bodyText,
                    style = UnifiedDesignSystemTheme.typography.body,
                    text = text,
                )
            }
            // The image sits outside the padded column, so it reaches the card's right and
            // vertical edges and its height follows the row.
            Image(
                painter = rightImage,
                contentDescription = rightImageContentDescription,
                modifier = Modifier
                    .semantics { this.testTag = testTags.testTag7 }
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically),
                alignment = Alignment.Center,
            )
        }
    }
}

@Composable
private fun SimpleBaseBannerRb(
    modifier: Modifier = Modifier,
    background: BannerBackground,
    content: @Composable () -> Unit,
) {
    // The container colour comes from the chosen BannerBackground. Each banner that passes a
    // different background gets a different card colour without changing this code.
    val containerColor = background.backgroundColor()
    val cardColors = CardDefaults.cardColors(containerColor = containerColor)
    // The corner radius reuses the contentEnd spacing value, so corner rounding changes whenever
    // that spacing changes.
    val cardShape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.contentEnd)
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = UnifiedDesignSystemTheme.elevation.card,
    )
    Card(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minHeight),
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation,
    ) {
        // height(IntrinsicSize.Min) sizes the box to its content's minimum intrinsic height. This
        // gives the row's fillMaxHeight children a bounded height to fill.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
