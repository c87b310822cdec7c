/*
 * Renders a horizontally paged carousel of payment-style cards, with optional page-indicator dots,
 * or a three-page shimmering skeleton while the card list is null. CarouselUDS measures the
 * available width, pads the pager so the focused card sits centred, and hands each page to
 * CardContainer. CardContainer picks the preview composable for the card's variant and decides
 * clickability and press feedback from the card's preview animation state. pageOffset is shared
 * with the pager content to tell which card is near the centre, so sensitive data is revealed only
 * there. The example and previews build sample cards whose texts come from the private char
 * builders at the end.
 */
package com.garmeren.mobrix.design.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.cardpreview.CardInfoPreview
import com.garmeren.mobrix.design.cardpreview.CardPreview
import com.garmeren.mobrix.design.cardpreview.CardPreviewUDS
import com.garmeren.mobrix.design.cardpreview.CardPreviewUDSLocalizer
import com.garmeren.mobrix.design.cardpreview.CardStatus
import com.garmeren.mobrix.design.cardpreview.cardHeight
import com.garmeren.mobrix.design.cardpreview.cardWidth
import com.garmeren.mobrix.design.cardpreview.rememberCardPreviewStateUDS
import com.garmeren.mobrix.design.pager.HorizontalPagerWithDefaults
import com.garmeren.mobrix.design.pager.PageIndicatorDots
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.icons.logo.UdsIconLogo

/**
 * A null cards list means loading: three placeholder pages are shown and the indicator dots are
 * disabled. The default state sizes its page count from the same rule, so a caller passing its own
 * state should keep its page count equal to cards.size, or 3 while loading.
 */
@Composable
fun CarouselUDS(
    modifier: Modifier = Modifier,
    cards: List<CarouselCardUDS>? = null,
    state: PagerState = rememberPagerState { cards?.size ?: 3 },
    pageIndicator: Boolean = true,
) {
    BoxWithConstraints(modifier) {
        // Computed once per composition and shared by the pager pages and the indicator, so both
        // switch out of the skeleton together when cards arrives.
        val loading = cards == null
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.sectionSpacing))

            val itemWidth = cardWidth
            val itemHeight = cardHeight
            // Equal side padding centres one card and leaves the neighbours peeking. For example,
            // a 360dp-wide box and a 300dp card give 30dp on each side.
            val horizontalPadding = (maxWidth - itemWidth) / 2

            // Must match the count the PagerState was created with, because the dots read the
            // state while this value gives their count.
            val pageCount = cards?.size ?: 3
            HorizontalPagerWithDefaults(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                pageSpacing = UnifiedDesignSystemTheme.spaces.pageSpacing,
                userScrollEnabled = true,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
            ) { page ->
                val isCurrentPage = pageOffset(state, page) < 1

                // isCurrentPage is true while the page lies less than one page away from the
                // settled position. During a swipe, the two pages either side of the finger both
                // qualify. getOrNull gives null for pages beyond the list, which then render as
                // empty containers.
                CardContainer(
                    card = cards?.getOrNull(page),
                    cardWith = itemWidth,
                    cardHeight = itemHeight,
                    loading = loading,
                    isCurrentPage = isCurrentPage,
                )
            }

            // The dots are disabled rather than hidden while loading, so the layout height stays
            // the same when the cards arrive.
            if (pageIndicator) {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))
                PageIndicatorDots(
                    count = pageCount,
                    pagerState = state,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !loading,
                )
            }
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.sectionSpacing))
        }
    }
}

/**
 * Distance, in pages, of page from the pager's current position including the partial drag. For
 * example, currentPage 2 with fraction 0.4 gives abs(2 - 3 + 0.4) = 0.6 for page 3 and 0.4 for
 * page 2. When settled with fraction 0, only currentPage gives 0, and its neighbours give exactly
 * 1.
 */
fun pageOffset(pagerState: PagerState, page: Int) = kotlin.math.abs(
    pagerState.currentPage -
            page +
            pagerState.currentPageOffsetFraction
)

/**
 * Wraps one carousel page: a full-width clickable box centring a fixed-size card slot. Which
 * preview is drawn, whether the press shows a ripple and whether clicks are accepted all depend on
 * the card variant.
 */
@Composable
private fun CardContainer(
    card: CarouselCardUDS?,
    cardWith: Dp,
    cardHeight: Dp,
    loading: Boolean,
    isCurrentPage: Boolean,
) {
    // Used only for the skeleton shimmer of an empty slot; the previews take their own shape.
    val boxShape = UnifiedDesignSystemTheme.shapes.card

    // Cards with their own preview handle the press feedback themselves
    val nullableIndication =
        if (card is CarouselCardUDS.CardUDS || card is CarouselCardUDS.CardInfoUDS) {
            null
        } else {
            ripple()
        }
    // Remembered so the same interaction source survives recomposition and press states are not
    // lost between frames.
    val enabled = remember { MutableInteractionSource() }
    // Preview cards accept clicks only when they carry a previewState that reports it is not
    // animating. A null previewState compares as null == false, so the container stays unclickable
    // even though the card draws with a fallback state. NewCard and empty slots accept clicks
    // whenever not loading, and an empty slot's click does nothing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = enabled,
                indication = nullableIndication,
                enabled = when (card) {
                    is CarouselCardUDS.CardUDS -> card.previewState?.isAnimating() == false
                    is CarouselCardUDS.CardInfoUDS -> card.previewState?.isAnimating() == false
                    else -> !loading
                },
                onClick = card?.action ?: {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The fixed card size keeps every page the same height regardless of content, so the pager
        // does not jump while swiping.
        val cardModifier = Modifier.size(cardWith, cardHeight)
        Box(
            modifier = cardModifier,
            contentAlignment = Alignment.TopStart
        ) {
            when (card) {
                is CarouselCardUDS.NewCard -> {
                    CardPreviewUDS(
                        enabled = card.enabled,
                        action = card.action,
                        localizer = card.localizer,
                        testTag = card.testTag,
                    )
                }

                is CarouselCardUDS.CardUDS -> {
                    // The fallback state is remembered inside this branch, so it is dropped and
                    // recreated if this page later shows a different variant.
                    val state = card.previewState ?: rememberCardPreviewStateUDS()
                    CardPreview(
                        images = card.image,
                        title = card.title,
                        subtitle = card.subtitle,
                        thirdRowDetail = card.detail,
                        caption = card.caption,
                        footer = card.footer,
                        status = card.status,
                        logo = card.logo,
                        badgeIcon = card.badgeIcon,
                        state = state,
                        label = card.label,
                        tag = card.tag,
                        showPreviewSensitiveData = card.expanded && isCurrentPage,
                        highlighted = card.highlighted,
                        testTag = card.testTag
                    )
                }

                is CarouselCardUDS.CardInfoUDS -> {
                    // The info variant maps fields across names: eyebrow becomes the preview's
                    // subtitle, the card's subtitle feeds cardIcon, and localizer supplies
                    // moreDetails. Keep this mapping when adding fields.
                    val state = card.previewState ?: rememberCardPreviewStateUDS()
                    CardInfoPreview(
                        images = card.image,
                        title = card.title,
                        subtitle = card.eyebrow,
                        thirdRowDetail = card.detail,
                        caption = card.caption,
                        footer = card.footer,
                        cardIcon = card.subtitle,
                        status = card.status,
                        logo = card.logo,
                        state = state,
                        badgeIcon = card.badgeIcon,
                        label = card.label,
                        tag = card.tag,
                        showPreviewSensitiveData = card.expanded && isCurrentPage,
                        highlighted = card.highlighted,
                        testTag = card.testTag,
                        labelAction = card.action2,
                        moreDetailsAction = card.moreDetailsAction,
                        moreDetails = card.localizer
                    )
                }

                // Reached for every page while loading, and for pages past the end of a shorter
                // list, where loading is false and the shimmer stays invisible.
                null -> {
                    EmptyCardContainer(loading, boxShape)
                }
                else -> {}
            }
        }
    }
}

/**
 * Skeleton placeholder that fills the card slot. The shimmer is drawn only while loading is true,
 * using the theme background as fill and the skeleton content description for accessibility.
 */
@Composable
private fun EmptyCardContainer(loading: Boolean, shape: Shape) {
    Box(
        modifier = Modifier
            .shimmer(
                visible = loading,
                boxShape = shape,
                fillColor = UnifiedDesignSystemTheme.colors.background,
                contentDescription = LocalSkeleton.current.contentDescription.description
            )
            .fillMaxSize()
    )
}

@Composable
fun CarouselUDSExample() {
    Column {
        // Created with 3 pages to match the three sample cards below, because CarouselUDS takes
        // its page count from the state rather than from the list.
        val carouselState = rememberPagerState { 3 }
        // Shows one card of each variant. Both preview cards get a remembered preview state, so
        // their container clicks are enabled while idle.
        CarouselUDS(
            cards = listOf(
                CarouselCardUDS.CardUDS(
                    image = UdsIcon.World.painter,
                    title = String(cardTitleChars(1321401940 - 1015149647 + 95)).intern(),
                    subtitle = String(cardSubtitleChars(399319749 - -327538762 + 20)).intern(),
                    detail = String(cardDetailChars(1906756836 - 1713972734 + 95)).intern(),
                    caption = String(cardCaptionChars((82 - 1398071515) xor 0x8f44875e.toInt())).intern(),
                    footer = String(cardFooterChars((25 - 1357222983) xor 0xc6a9733b.toInt())).intern(),
                    status = CardStatus.Active,
                    logo = UdsIconLogo.LogoSymbolFramed.logoPainter,
                    label = CardStatus.Active.label,
                    action = {},
                    badgeIcon = UdsIconLogo.LogoSymbolBlack.logoPainter,
                    previewState = rememberCardPreviewStateUDS(),
                    expanded = true,
                    highlighted = true,
                ),
                CarouselCardUDS.CardInfoUDS(
                    image = UdsIcon.World.painter,
                    title = String(infoTitleChars((0x5b3820f8 xor 0x270707b7) - 119)).intern(),
                    eyebrow = String(infoEyebrowChars((0x753c5bf4 xor 0x21041008) - 3)).intern(),
                    detail = String(infoDetailChars(2146701253 - 1531097448 - 71)).intern(),
                    caption = String(infoCaptionChars(580021263 - 480350575 - 23)).intern(),
                    footer = String(infoFooterChars(546119457 - 76667191 + 13)).intern(),
                    subtitle = String(infoSubtitleChars(927982050 - 364194226 - 12)).intern(),
                    status = CardStatus.Active,
                    logo = UdsIconLogo.LogoSymbolFramed.logoPainter,
                    label = CardStatus.Active.label,
                    action = {},
                    badgeIcon = UdsIconLogo.LogoSymbolBlack.logoPainter,
                    previewState = rememberCardPreviewStateUDS(),
                    expanded = true,
                    highlighted = true,
                    action2 = {},
                    moreDetailsAction = {},
                    localizer = CardPreviewUDSLocalizer(),
                ),
                CarouselCardUDS.NewCard(
                    action = {},
                )
            ),
            state = carouselState,
        )
    }
}

/**
 * With no cards these previews show the three-page loading skeleton on each listed device size.
 */
@Preview
@Preview(device = "id:small_phone")
@Preview(device = "id:pixel_tablet")
@Composable
fun CarouselUDSPreview() {
    designSystemTheme {
        CarouselUDS()
    }
}

/**
 * Also renders the null-cards skeleton, here with the indicator dots explicitly enabled.
 */
@Preview
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240")
@Composable
fun CarouselUDSPreviewLoading() {
    designSystemTheme {
        CarouselUDS(pageIndicator = true)
    }
}

// The example card texts are assembled from encoded characters.

private fun cardTitleChars(key: Int): CharArray {
    // Each builder fills a fixed-length CharArray. It seeds one slot from a constant XORed with
    // the key, then sets the others by XORing slots that were already set, so the order of the
    // assignments matters. Int.toChar keeps only the low 16 bits. The key expressions at the call
    // sites are plain Int arithmetic, which wraps on overflow.
    val cs = CharArray(4)
    cs[0] = (0xa32 xor key).toChar()
    cs[1] = (cs[0].code xor 0x3f).toChar()
    cs[3] = (cs[0].code xor 0x37).toChar()
    cs[2] = (cs[0].code xor 0x25).toChar()
    return cs
}

private fun cardSubtitleChars(key: Int): CharArray {
    // Twenty slots. Several assignments XOR with 0 and so only copy an earlier slot; all the rest
    // chain from cs[17].
    val cs = CharArray(20)
    cs[17] = (0xfffffb10.toInt() xor key).toChar()
    cs[13] = (cs[17].code xor 0x2011).toChar()
    cs[16] = (cs[17].code xor 0).toChar()
    cs[2] = (cs[17].code xor 0x2011).toChar()
    cs[0] = (cs[16].code xor 0x2011).toChar()
    cs[14] = (cs[16].code xor 0x13).toChar()
    cs[15] = (cs[0].code xor 0x2002).toChar()
    cs[12] = (cs[17].code xor 0x2011).toChar()
    cs[10] = (cs[15].code xor 0x2002).toChar()
    cs[3] = (cs[10].code xor 0).toChar()
    cs[4] = (cs[16].code xor 0x13).toChar()
    cs[5] = (cs[2].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0).toChar()
    cs[6] = (cs[15].code xor 0x2002).toChar()
    cs[1] = (cs[12].code xor 0).toChar()
    cs[11] = (cs[2].code xor 0).toChar()
    cs[19] = (cs[12].code xor 0x2010).toChar()
    cs[18] = (cs[13].code xor 0x2010).toChar()
    cs[9] = (cs[17].code xor 0x13).toChar()
    cs[7] = (cs[4].code xor 0x2002).toChar()
    return cs
}

private fun cardDetailChars(key: Int): CharArray {
    val cs = CharArray(8)
    // The seed uses a negative Int constant. Only its low 16 bits survive the XOR and toChar, and
    // the other seven slots derive from cs[6] through cs[5] and cs[1].
    cs[6] = (0xffffa777.toInt() xor key).toChar()
    cs[4] = (cs[6].code xor 0xa).toChar()
    cs[1] = (cs[6].code xor 3).toChar()
    cs[5] = (cs[6].code xor 0x1c).toChar()
    cs[7] = (cs[6].code xor 3).toChar()
    cs[3] = (cs[5].code xor 0x1e).toChar()
    cs[0] = (cs[1].code xor 2).toChar()
    cs[2] = (cs[1].code xor 0x1f).toChar()
    return cs
}

private fun cardCaptionChars(key: Int): CharArray {
    val cs = CharArray(8)
    // Same scheme with the seed in cs[5]. Each later line reads only slots set above it, so
    // reordering these lines would read unset zero chars.
    cs[5] = (0xffff986d.toInt() xor key).toChar()
    cs[2] = (cs[5].code xor 0x2c).toChar()
    cs[1] = (cs[2].code xor 7).toChar()
    cs[3] = (cs[1].code xor 1).toChar()
    cs[7] = (cs[3].code xor 0xb).toChar()
    cs[4] = (cs[5].code xor 0x64).toChar()
    cs[6] = (cs[5].code xor 0x2b).toChar()
    cs[0] = (cs[6].code xor 0x25).toChar()
    return cs
}

private fun cardFooterChars(key: Int): CharArray {
    val cs = CharArray(21)
    // Twenty-one slots chained from cs[7]. For example, cs[13] depends on cs[7], and cs[11] then
    // on cs[13], so each slot must be set before any line that reads it.
    cs[7] = (0x1888 xor key).toChar()
    cs[13] = (cs[7].code xor 3).toChar()
    cs[11] = (cs[13].code xor 0x26).toChar()
    cs[8] = (cs[11].code xor 0x36).toChar()
    cs[5] = (cs[13].code xor 0x10).toChar()
    cs[15] = (cs[13].code xor 0x16).toChar()
    cs[4] = (cs[15].code xor 0x11).toChar()
    cs[2] = (cs[11].code xor 0x37).toChar()
    cs[9] = (cs[7].code xor 5).toChar()
    cs[16] = (cs[4].code xor 0x45).toChar()
    cs[6] = (cs[15].code xor 0x37).toChar()
    cs[14] = (cs[7].code xor 8).toChar()
    cs[0] = (cs[6].code xor 0xe).toChar()
    cs[10] = (cs[6].code xor 0x63).toChar()
    cs[18] = (cs[8].code xor 0x1d).toChar()
    cs[3] = (cs[0].code xor 0x39).toChar()
    cs[1] = (cs[9].code xor 5).toChar()
    cs[12] = (cs[15].code xor 0x11).toChar()
    cs[17] = (cs[1].code xor 0x26).toChar()
    cs[20] = (cs[9].code xor 0).toChar()
    cs[19] = (cs[1].code xor 0xd).toChar()
    return cs
}

private fun infoTitleChars(key: Int): CharArray {
    val cs = CharArray(4)
    // Four slots. All four are set, starting from cs[1].
    cs[1] = (0x26b1 xor key).toChar()
    cs[3] = (cs[1].code xor 8).toChar()
    cs[2] = (cs[1].code xor 0x1a).toChar()
    cs[0] = (cs[2].code xor 0x25).toChar()
    return cs
}

private fun infoEyebrowChars(key: Int): CharArray {
    val cs = CharArray(20)
    // Many slots here are XOR 0 copies of cs[7]. The rest chain through cs[15], cs[17], cs[18] and
    // cs[19], each set before it is read.
    cs[7] = (0x6bdb xor key).toChar()
    cs[6] = (cs[7].code xor 0).toChar()
    cs[5] = (cs[7].code xor 0).toChar()
    cs[2] = (cs[6].code xor 0).toChar()
    cs[17] = (cs[5].code xor 0x2011).toChar()
    cs[13] = (cs[7].code xor 0).toChar()
    cs[3] = (cs[5].code xor 0).toChar()
    cs[15] = (cs[2].code xor 0x2002).toChar()
    cs[11] = (cs[5].code xor 0).toChar()
    cs[19] = (cs[15].code xor 0x12).toChar()
    cs[0] = (cs[5].code xor 0).toChar()
    cs[9] = (cs[17].code xor 0x13).toChar()
    cs[8] = (cs[6].code xor 0).toChar()
    cs[1] = (cs[19].code xor 0x2010).toChar()
    cs[12] = (cs[9].code xor 0x2002).toChar()
    cs[18] = (cs[6].code xor 0x2010).toChar()
    cs[16] = (cs[9].code xor 0x13).toChar()
    cs[14] = (cs[12].code xor 0x2002).toChar()
    cs[4] = (cs[18].code xor 0x12).toChar()
    cs[10] = (cs[18].code xor 0x2010).toChar()
    return cs
}

private fun infoDetailChars(key: Int): CharArray {
    val cs = CharArray(8)
    // Eight slots seeded in cs[7]. cs[1] is a direct copy of the seed.
    cs[7] = (0x5e27 xor key).toChar()
    cs[1] = (cs[7].code xor 0).toChar()
    cs[0] = (cs[7].code xor 2).toChar()
    cs[3] = (cs[0].code xor 3).toChar()
    cs[2] = (cs[3].code xor 0x1e).toChar()
    cs[6] = (cs[7].code xor 3).toChar()
    cs[5] = (cs[1].code xor 0x1f).toChar()
    cs[4] = (cs[1].code xor 9).toChar()
    return cs
}

private fun infoCaptionChars(key: Int): CharArray {
    val cs = CharArray(3)
    // Three slots, all set. cs[2] derives from cs[1], and cs[0] from cs[2].
    cs[1] = (0xffffdab1.toInt() xor key).toChar()
    cs[2] = (cs[1].code xor 0xa).toChar()
    cs[0] = (cs[2].code xor 3).toChar()
    return cs
}

private fun infoFooterChars(key: Int): CharArray {
    val cs = CharArray(8)
    // The seed sits in cs[5], and cs[1] is a copy of cs[6].
    cs[5] = (0x45b3 xor key).toChar()
    cs[6] = (cs[5].code xor 0x2b).toChar()
    cs[4] = (cs[5].code xor 0x64).toChar()
    cs[3] = (cs[6].code xor 1).toChar()
    cs[0] = (cs[4].code xor 0x6a).toChar()
    cs[7] = (cs[4].code xor 0x45).toChar()
    cs[2] = (cs[6].code xor 7).toChar()
    cs[1] = (cs[6].code xor 0).toChar()
    return cs
}

private fun infoSubtitleChars(key: Int): CharArray {
    val cs = CharArray(21)
    // Twenty-one slots seeded in cs[11] from a negative Int constant whose low 16 bits are what
    // remain after toChar.
    cs[11] = (0xffffb860.toInt() xor key).toChar()
    cs[19] = (cs[11].code xor 0x28).toChar()
    cs[13] = (cs[11].code xor 0x26).toChar()
    cs[2] = (cs[13].code xor 0x11).toChar()
    cs[10] = (cs[11].code xor 0x64).toChar()
    cs[1] = (cs[11].code xor 0x25).toChar()
    cs[16] = (cs[10].code xor 0).toChar()
    cs[9] = (cs[2].code xor 0x17).toChar()
    cs[8] = (cs[2].code xor 1).toChar()
    cs[6] = (cs[10].code xor 0x63).toChar()
    cs[4] = (cs[19].code xor 9).toChar()
    cs[3] = (cs[11].code xor 0x30).toChar()
    cs[18] = (cs[1].code xor 0xe).toChar()
    cs[7] = (cs[18].code xor 0xe).toChar()
    cs[20] = (cs[6].code xor 0x27).toChar()
    cs[5] = (cs[10].code xor 0x52).toChar()
    cs[0] = (cs[3].code xor 0x39).toChar()
    cs[17] = (cs[3].code xor 0x33).toChar()
    cs[14] = (cs[7].code xor 8).toChar()
    cs[15] = (cs[8].code xor 6).toChar()
    cs[12] = (cs[4].code xor 0).toChar()
    return cs
}
