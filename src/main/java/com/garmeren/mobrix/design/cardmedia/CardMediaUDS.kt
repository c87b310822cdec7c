/*
 * Draws a tappable card with a media area on top and a content row below, sized by a CardMediaSize
 * and styled from the theme. CardMediaUDS resolves the loading description, sets the card's width
 * and elevation, and passes size, loading flag, Localizer and test tags to CardMedia and then
 * CardContent. While loading, the card shows one accessibility description, ignores clicks, and
 * its children draw shimmer placeholders. The preview renders a small example card whose title is
 * built at runtime by exampleTitleChars.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.thenComposableIf

/**
 * Unified Design System Card Media component
 *
 * @param size Card Media [CardMediaSize]
 * @param cardContentItem [CardContentItem]
 * @param cardMediaItem [CardMediaItem]
 * @param modifier Modifier to be applied to the layout of the card
 * @param enabled Determines whether this card is enabled or not
 * @param elevation Determines whether this card has elevation or not
 * @param loading Determines whether component is still loading or not, default value is retrieved from [SkeletonConfig.loading]
 * @param skeletonContentDescription Localized accessibility description for loading state, default value is retrieved from [SkeletonConfig.contentDescription]
 * @param testTags [CardMediaTestTags]
 * @param onClick The [Lambda] that will be executed when click is performed on this card
 */
@Composable
fun CardMediaUDS(
    size: CardMediaSize,
    cardContentItem: CardContentItem,
    cardMediaItem: CardMediaItem,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: Boolean = true,
    loading: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    testTags: CardMediaTestTags = CardMediaTestTags(),
    onClick: () -> Unit,
) {
    // Resolved here in composable scope because the clearAndSetSemantics block below is not
    // composable; the unresolved Localizer is still passed to the children, which resolve it
    // themselves for their shimmer.
    val loadingCd = skeletonContentDescription.resolveComposable()

    // While loading, clearAndSetSemantics removes the semantics of every descendant (title, image
    // label, chevron), so accessibility services see only the loading description. Card width is
    // fixed by size.width(), and the children use the same width.
    Card(
        modifier = modifier
            .testTag(testTags.header)
            .thenComposableIf(loading){
                Modifier.clearAndSetSemantics {
                    this.contentDescription = loadingCd
                }
            }
            .width(size.width()),
        shape = UnifiedDesignSystemTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = UnifiedDesignSystemTheme.colors.cardContainer),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (elevation) {
                // With elevation on, the card uses the theme's medium elevation; with it off, the
                // card is drawn flat at 0.dp.
                UnifiedDesignSystemTheme.elevation.medium
            } else {
                0.dp
            }
        ),
        border = null,
    ) {
        // The click and the disabled overlay sit on the Column inside the Card, so they cover both
        // media and content. Clicks are off when disabled or loading, so a skeleton card cannot be
        // tapped.
        Column(
            modifier = Modifier
                .thenComposableIf(!enabled) { drawDisabledLayer() }
                .clickable(
                    enabled = enabled && !loading,
                    role = Role.Button,
                    onClick = { onClick() },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Media is placed before content, so the Column stacks the image above the text row.
            CardMedia(
                item = cardMediaItem, size = size, loading = loading, loadingContentDescription = skeletonContentDescription,
                testTags = testTags
            )
            CardContent(
                item = cardContentItem, size = size, loading = loading, loadingContentDescription = skeletonContentDescription,
                testTags = testTags
            )
        }
    }
}

/**
 * Unified Design System Card Content component
 *
 * @param item [CardContentItem]
 * @param size Card Media [CardMediaSize]
 * @param loading Determines whether component is still loading or not
 * @param loadingContentDescription Localized accessibility description for loading state
 * @param testTags [CardMediaTestTags]
 */
@Composable
private fun CardContent(
    item: CardContentItem,
    size: CardMediaSize,
    loading: Boolean,
    loadingContentDescription: Localizer,
    testTags: CardMediaTestTags
) {
    // Vertical padding depends on the size through contentPadding(); horizontal padding is always
    // the theme's medium space.
    Row(
        modifier = Modifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.medium,
            vertical = size.contentPadding()
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional left slot gets the loading flag so it can draw its own skeleton, and it is
        // tagged with testTags.description.
        item.leftSlot?.let { slot ->
            slot.content(loading, testTags.description)
        }
        // weight(1f) gives the title all the width left between the slot and the chevron, so a
        // long title is cut to two lines with an ellipsis instead of pushing the chevron out.
        // Start padding is added only when a left slot exists, so without one the title starts
        // flush with the row padding.
        Text(
            text = item.title,
            modifier = Modifier
                .testTag(testTags.action)
                .weight(1f)
                .padding(start = if (item.leftSlot == null) 0.dp else UnifiedDesignSystemTheme.spaces.medium)
                .shimmer(
                    loading, RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small),
                    contentDescription = loadingContentDescription.resolveComposable()
                ),
            color = UnifiedDesignSystemTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = UnifiedDesignSystemTheme.typography.body
        )
        // The chevron appears only when isVisible is true and the size is not Small; its content
        // description is item.subtitle.
        if (item.isVisible && size != CardMediaSize.Small) {
            Icon(
                painter = painterResource(R.drawable.ui_ic_go_right), contentDescription = item.subtitle,
                modifier = Modifier
                    .testTag(testTags.footer)
                    .wrapContentHeight()
                    .padding(start = 4.dp)
                    .size(UnifiedDesignSystemTheme.spaces.large),
                tint = UnifiedDesignSystemTheme.colors.iconPrimary,
            )
        }
    }
}

/**
 * Unified Design System Card Media component
 *
 * @param item [CardMediaItem]
 * @param size Card Media [CardMediaSize]
 * @param loading Determines whether component is still loading or not
 * @param loadingContentDescription Localized accessibility description for loading state
 * @param testTags [CardMediaTestTags]
 */
@Composable
private fun CardMedia(
    item: CardMediaItem,
    size: CardMediaSize,
    loading: Boolean,
    loadingContentDescription: Localizer,
    testTags: CardMediaTestTags
) {
    // With a painter, the real image is shown with pills on top of it; without one, a placeholder
    // box with a picture icon is drawn. Only the placeholder box gets a shimmer.
    if (item.icon != null) {
        Box(
            modifier = Modifier.size(width = size.width(), height = size.imageHeight()),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales the image to cover the whole width × imageHeight box and trims the
            // overflow around the center.
            Image(
                painter = item.icon,
                contentDescription = item.label,
                modifier = Modifier
                    .testTag(testTags.subtitle)
                    .width(size.width())
                    .height(size.imageHeight()),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // Pills are omitted while loading, so they are always created with loading = false and
            // an empty description.
            if (!loading) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UnifiedDesignSystemTheme.spaces.medium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // SpaceBetween puts the start pill on the left and the end pill on the right.
                    // If there is no start pill, or the size is Small, or createContent gives
                    // null, an empty Box takes the first position so the end pill still goes to
                    // the right edge.
                    item.startPill?.takeIf { size != CardMediaSize.Small }?.createContent(
                        loading = false,
                        loadingContentDescription = Localizer.Text("")
                    )?.invoke(testTags.image) ?: Box {  }
                    // The end pill is shown at every size, unlike the start pill.
                    item.endPill?.createContent(
                        loading = false,
                        loadingContentDescription = Localizer.Text("")
                    )?.invoke(testTags.title)
                }
            }
        }
    } else {
        // The background is drawn first, then the shimmer while loading, over a box the same size
        // as the image branch, so the layout does not change when an image arrives.
        Box(
            modifier = Modifier
                .background(UnifiedDesignSystemTheme.colors.background)
                .shimmer(
                    loading,
                    contentDescription = loadingContentDescription.resolveComposable()
                )
                .width(size.width())
                .height(size.imageHeight()),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder icon is an xLarge square, centered in the box and tinted with the
            // placeholder colour; item.label serves as its description.
            Icon(
                painter = painterResource(R.drawable.ui_ic_picture_2), contentDescription = item.label,
                modifier = Modifier
                    .testTag(testTags.subtitle)
                    .width(UnifiedDesignSystemTheme.spaces.xLarge)
                    .height(UnifiedDesignSystemTheme.spaces.xLarge)
                    .align(Alignment.Center),
                tint = UnifiedDesignSystemTheme.colors.iconPlaceholder,
            )
        }
    }
}

/**
 * Size Small hides both the chevron and the start pill, and the blue ColorPainter selects the
 * image branch with an empty label.
 */
@Composable
private fun CardMediaExample() {
    val size = CardMediaSize.Small
    // The title string is built from exampleTitleChars with a key computed inline, then interned.
    CardMediaUDS(
        size = size, onClick = {},
        cardContentItem = CardContentItem(
            title = String(exampleTitleChars((96 - 941008986) xor 0xfe938eec.toInt())).intern()
        ),
        cardMediaItem = CardMediaItem(label = "", icon = ColorPainter(Color.Blue))
    )
}

/**
 * The second preview renders at font scale 2.0 to show how the title wraps and ellipsizes with
 * large text.
 */
@Preview
@Preview(fontScale = 2.0f)
@Composable
fun CardMediaPreview() {
    // The example card is shown inside AllThemesColumnUDS.
    AllThemesColumnUDS {
        CardMediaExample()
    }
}

// Character data for the example card's text, derived from the given key
private fun exampleTitleChars(key: Int): CharArray {
    // Only chars[0] depends on the key, taken from the low 16 bits of the XOR result. The other
    // characters are derived from it: chars[2] is chars[0] XOR 7 and chars[1] is chars[0] XOR
    // 0x11. chars[3] is chars[1] XOR 0x11, which cancels out to chars[0], so chars[1] must be set
    // before chars[3].
    val chars = CharArray(4)
    chars[0] = (0xffffd69e.toInt() xor key).toChar()
    chars[2] = (chars[0].code xor 7).toChar()
    chars[1] = (chars[0].code xor 0x11).toChar()
    chars[3] = (chars[1].code xor 0x11).toChar()
    return chars
}
