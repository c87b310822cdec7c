/*
 * Adds the top banner as one item of a dashboard LazyColumn. With several banners it shows an
 * endless-looking carousel: the pager gets Int.MAX_VALUE pages, starts far from page zero on a
 * page that maps to the first banner, and maps each page to a banner by floor modulo. AutoScroll
 * moves one page forward every ten seconds. Under the pager sits a hide/show toggle. The TopBanner
 * flag records whether the item was emitted, and the character-table functions at the end build
 * the list key and the preview's strings.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.XmlBanner
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Written on every call to topBanner and holds the result of the last call; it is not Compose
 * state, so writing it causes no recomposition.
 */
internal object TopBanner {
    var isVisible: Boolean = false
}

// region auto scroll

@Composable
private fun AutoScroll(pagerState: PagerState) {
    // Each flip of scrollKey cancels and relaunches the keyed effect below, so the
    // wait-then-scroll runs again in a loop.
    var scrollKey by remember { mutableStateOf(false) }
    LaunchedEffect(scrollKey) {
        delay(flipValue)
        // If this test fails the key is not flipped and auto-scrolling stops; with Int.MAX_VALUE
        // pages that point is in practice never reached.
        if(pagerState.currentPage + 1 < pagerState.pageCount) {
            // The finally flips the key even when the animation throws, for example when a user
            // swipe interrupts it, so the loop starts again after the next wait.
            try {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            } finally {
                scrollKey = !scrollKey
            }
        }
    }
}

/**
 * Delay in milliseconds between automatic page turns, ten seconds.
 */
private const val flipValue: Long = 10000

// endregion auto scroll

// floor modulo that keeps the value as it is for a zero divisor
internal fun pageToBannerIndex(value: Int, divisor: Int): Int {
    // Math.floorMod throws ArithmeticException for a zero divisor, which this check avoids.
    if (divisor != 0) {
        // Unlike %, the result is never negative for a positive divisor: (7, 3) gives 1 and (-1,
        // 3) gives 2.
        return Math.floorMod(value, divisor)
    }
    return value
}

/**
 * Call it inside a LazyColumn builder. A null hidden means no toggle is shown. onBannerDisplay is
 * called for each banner page that is composed, and onToggleHidden gets the banner on the current
 * page, or null.
 */
fun LazyListScope.topBanner(
    isDarkMode: Boolean,
    banners: List<XmlBanner>?,
    hidden: Boolean?,
    onBannerClick: (BannerItem) -> Unit,
    onToggleHidden: (BannerItem?) -> Unit,
    onBannerDisplay: (BannerItem) -> Unit,
) {
    // always visible if there are any banners available
    // if banners are not shown, dashboard can allow showing them by custom option "hidden"
    TopBanner.isVisible = !banners.isNullOrEmpty() || hidden == true

    // If hidden is true and there are no banners, the item holds only the toggle, so the user can
    // ask for banners again.
    if(TopBanner.isVisible) {
        // A fixed key keeps the lazy item, and the pager state remembered inside it, stable across
        // recompositions and reordering.
        item(key = String(topBannerKeyChars((101 - 2095812450) xor 0xc1b59a90.toInt())).intern()) {

            // A high start index leaves room to swipe backwards from the first page shown; a
            // single banner needs none.
            val startIndex = remember { if ((banners?.count() ?: 0) > 1) 16383 else 1 }
            // start in the middle of the pages, aligned to the first banner
            val initialPage = remember {
                // Rounds down to a multiple of the banner count, so the first page shown is banner
                // 0: with 3 banners 8191 becomes 8190, and 8190 mod 3 is 0. With one banner it is
                // page 0.
                if (startIndex > 1) {
                    val minusExtra = startIndex / 2
                    minusExtra - (minusExtra % (banners?.count() ?: 1))
                } else {
                    0
                }
            }
            // A single banner, or none, gives one page; with none the pager is not shown at all.
            val state = rememberPagerState(
                initialPage = initialPage,
                initialPageOffsetFraction = 0f,
                pageCount = { if ((banners?.size ?: 0) > 1) Int.MAX_VALUE else 1 }
            )

            // Spaces the pager and the toggle apart when both are shown.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(space = UnifiedDesignSystemTheme.spaces.medium)
            ) {
                if (!banners.isNullOrEmpty()) {
                    // End padding with several banners lets the edge of the next banner show
                    // beside the current one; a single banner fills the width.
                    HorizontalPager(
                        state = state,
                        modifier = Modifier
                            .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium),
                        contentPadding = if(banners.count() > 1) PaddingValues(end = UnifiedDesignSystemTheme.spaces.large)
                        else PaddingValues(0.dp),
                        pageSpacing = UnifiedDesignSystemTheme.spaces.medium,
                    ) { page ->
                        val bannerItem = banners[pageToBannerIndex(page, banners.size)].localizedBannerItem
                        // A banner with no localized item leaves its page empty and reports no
                        // display.
                        if (bannerItem != null) {
                            // Keyed on the item, so the display is reported each time a page
                            // enters composition with that banner, again after a page is disposed
                            // and composed anew.
                            LaunchedEffect(bannerItem) {
                                onBannerDisplay(bannerItem)
                            }
                            TopBannerItem(
                                isDarkMode = isDarkMode,
                                bannerItem = bannerItem,
                                onBannerClick = onBannerClick
                            )
                        }
                    }

                    // A single banner has one page and nothing to scroll to.
                    if (banners.count() > 1) {
                        AutoScroll(state)
                    }
                }

                // top banner hide/show button is visible either
                // if top banner should offer the close button according to xml data
                // or
                // if top banner is hidden, so the user can press show button to show banner again.

                if (hidden != null) {

                    // The first banner's close link decides, whatever page is shown: when not
                    // hidden and that banner has no close link, no toggle appears.
                    val shouldBeVisible: Boolean = (
                            hidden
                            || banners?.firstOrNull()?.
                            localizedBannerItem?.getCloseLink() != null
                            )

                    if (shouldBeVisible) {
                        TopBannerHideToggle(hidden) {
                            // Maps the large page number back to a banner: page 8191 with 3
                            // banners is index 1. With no banners the divisor is 0, the page stays
                            // 0, getOrNull gives null and the callback receives null.
                            val index = pageToBannerIndex(state.currentPage, banners?.size ?: 0)
                            onToggleHidden(banners?.getOrNull(index)?.localizedBannerItem)
                        }
                    }
                }
            }
        }
    }
}

/**
 * fillParentMaxWidth spans the whole lazy list width, so the label is centred across the list.
 * When hidden, the text is the show label in the accent colour; otherwise it is the hide label in
 * the secondary colour.
 */
@Composable
private fun LazyItemScope.TopBannerHideToggle(
    hidden: Boolean,
    onToggle: () -> Unit,
) {
    Box(
        modifier = Modifier.fillParentMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Only the text is clickable, so the tap target is the size of the label, not the whole
        // row.
        Text(
            text = if (hidden) stringResource(R.string.banners_topbanner_button_show)
            else stringResource(R.string.banners_topbanner_button_hide),
            color = if (hidden) UnifiedDesignSystemTheme.colors.textAccent
            else UnifiedDesignSystemTheme.colors.textSecondary,
            style = UnifiedDesignSystemTheme.typography.bodySmall,
            modifier = Modifier
                .clickable(onClick = onToggle)
        )
    }
}

/**
 * Draws one banner as a bordered card. The colours and logo depend on dark mode, the logo sits at
 * the end, and the texts lie on top of it. A tap anywhere on the card passes the item to
 * onBannerClick.
 */
@Composable
fun TopBannerItem(
    isDarkMode: Boolean,
    bannerItem: BannerItem,
    onBannerClick: (BannerItem) -> Unit,
) {
    val backgroundColor = colorResource(
        if(isDarkMode) R.color.top_banner_bg_dark
        else R.color.top_banner_bg
    )
    val cardColors = CardDefaults.cardColors(
        containerColor = backgroundColor
    )
    val borderColor = if(isDarkMode) UnifiedDesignSystemTheme.colors.borderDark else UnifiedDesignSystemTheme.colors.border
    val border = BorderStroke(1.dp, borderColor)
    // Replaces any missing title, text or label so each Text still takes part in the layout.
    val defaultString = ""
    Card(
        shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small),
        colors = cardColors,
        border = border
    ) {
        // IntrinsicSize.Max makes the box as tall as its content, so the image's fillMaxHeight
        // matches the text column instead of growing without bound.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .clickable { onBannerClick(bannerItem) },
            contentAlignment = Alignment.TopStart
        ) {
            val drawable = painterResource(
                if(isDarkMode) R.drawable.ic_rb_top_banner_logo_dark
                else R.drawable.ic_rb_top_banner_logo
            )
            // Declared before the column, so the Box draws it under the texts.
            Image(
                painter = drawable,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight
            )

            // A fixed content height keeps banners of different text lengths the same size in the
            // pager.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.medium,
                        vertical = UnifiedDesignSystemTheme.spaces.small
                    )
                    .height(UnifiedDesignSystemTheme.spaces.contentHeight)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to one line and the body to two below, each with an ellipsis;
                // the label is not cut.
                Text(
                    text = bannerItem.title ?: defaultString,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    style = UnifiedDesignSystemTheme.typography.titleSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = bannerItem.text ?: defaultString,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    style = UnifiedDesignSystemTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Aligned to the end of the column, so the label sits on the right under the body
                // text.
                Text(
                    text = bannerItem.label ?: defaultString,
                    color = UnifiedDesignSystemTheme.colors.textAccent,
                    style = UnifiedDesignSystemTheme.typography.labelSmall,
                    modifier = Modifier.align(Alignment.End)
                )
            }
        }
    }
}

/**
 * Renders the top banner with one sample banner, which has a title, a text and two links,
 * registered under the default locale's language code.
 */
@Preview
@Composable
private fun TopBannerPreview() {
    val banners = XmlBanner().apply {
        addBannerItem(
            BannerItem(null, null).apply {
                title = String(previewTitleChars(1263435792 - -819079532 - 34)).intern()
                text = String(previewTextChars((13 - 83343790) xor 0x97bebac8.toInt())).intern()
                links = arrayListOf(
                    BannerItem.Link().apply {
                        label = String(previewFirstLinkLabelChars(1318552595 - 658487249 - 60)).intern()
                    },
                    BannerItem.Link().apply {
                        action = String(previewLinkActionChars(1208651128 - -902945982 + 91)).intern()
                        label = String(previewSecondLinkLabelChars((0x2e9fd898 xor 0x5fe08163) + 13)).intern()
                    }
                )
            },
            Locale.getDefault().language
        )
    }
    // One banner means one page, no end padding and no auto-scroll in the preview.
    val bannerList = listOf(banners)

    designSystemTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnifiedDesignSystemTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.medium),
        ) {
            // With hidden set to false, the toggle appears only if the sample banner has a close
            // link.
            topBanner(
                isDarkMode = false,
                banners = bannerList,
                hidden = false,
                onBannerClick = {},
                onToggleHidden = {},
                onBannerDisplay = {}
            )
        }
    }
}

// character tables of the strings used in this file

private fun previewSecondLinkLabelChars(seed: Int): CharArray {
    // Each table works the same way: the first character comes from the seed, and every other one
    // is an earlier character XOR a constant. The result depends wholly on the seed passed by the
    // caller. The order of assignments ensures every index is written before it is read;
    // reordering them would read the default zero character.
    val cs = CharArray(6)
    cs[0] = (0x5a52 xor seed).toChar()
    cs[5] = (cs[0].code xor 0x2e).toChar()
    cs[1] = (cs[5].code xor 0x15).toChar()
    cs[3] = (cs[1].code xor 0x138).toChar()
    cs[2] = (cs[0].code xor 0x2c).toChar()
    cs[4] = (cs[2].code xor 0x9b).toChar()
    return cs
}

/**
 * Builds the lazy item key; the call site always passes the same seed, so the key stays the same
 * between compositions.
 */
private fun topBannerKeyChars(seed: Int): CharArray {
    val cs = CharArray(9)
    cs[7] = (0xffffebf6.toInt() xor seed).toChar()
    cs[8] = (cs[7].code xor 0x17).toChar()
    cs[4] = (cs[7].code xor 4).toChar()
    cs[6] = (cs[7].code xor 0xb).toChar()
    cs[1] = (cs[4].code xor 0xe).toChar()
    cs[0] = (cs[6].code xor 0x1a).toChar()
    cs[3] = (cs[1].code xor 0x2d).toChar()
    cs[5] = (cs[6].code xor 0).toChar()
    cs[2] = (cs[5].code xor 0x1e).toChar()
    return cs
}

/**
 * Builds the first preview link's label from its seed, with the same chained XOR scheme.
 */
private fun previewFirstLinkLabelChars(seed: Int): CharArray {
    val cs = CharArray(10)
    cs[2] = (0xffffcc6d.toInt() xor seed).toChar()
    cs[1] = (cs[2].code xor 4).toChar()
    cs[3] = (cs[1].code xor 0x1d).toChar()
    cs[0] = (cs[3].code xor 0x22).toChar()
    cs[8] = (cs[2].code xor 0xa).toChar()
    cs[9] = (cs[2].code xor 0x1f).toChar()
    cs[6] = (cs[3].code xor 0x1d).toChar()
    cs[5] = (cs[3].code xor 0x17f).toChar()
    cs[4] = (cs[3].code xor 0x13).toChar()
    cs[7] = (cs[0].code xor 0x26).toChar()
    return cs
}

/**
 * Builds the preview title from its seed, with the same chained XOR scheme.
 */
private fun previewTitleChars(seed: Int): CharArray {
    val cs = CharArray(7)
    cs[6] = (0xffffa93b.toInt() xor seed).toChar()
    cs[4] = (cs[6].code xor 5).toChar()
    cs[1] = (cs[6].code xor 0).toChar()
    cs[2] = (cs[4].code xor 6).toChar()
    cs[0] = (cs[1].code xor 0x2f).toChar()
    cs[3] = (cs[6].code xor 0x8c).toChar()
    cs[5] = (cs[2].code xor 9).toChar()
    return cs
}

/**
 * Builds the preview body text of 130 characters. Index 47 is seeded first, and later lines read
 * only indices set above them.
 */
private fun previewTextChars(seed: Int): CharArray {
    val cs = CharArray(130)
    cs[47] = (0xfffffcfe.toInt() xor seed).toChar()
    cs[63] = (cs[47].code xor 0x49).toChar()
    cs[129] = (cs[47].code xor 0x57).toChar()
    cs[83] = (cs[129].code xor 0x50).toChar()
    cs[26] = (cs[47].code xor 4).toChar()
    cs[41] = (cs[26].code xor 0x1f).toChar()
    cs[1] = (cs[63].code xor 0x50).toChar()
    cs[56] = (cs[83].code xor 7).toChar()
    cs[14] = (cs[1].code xor 0x50).toChar()
    cs[20] = (cs[56].code xor 0x49).toChar()
    cs[35] = (cs[14].code xor 0x45).toChar()
    cs[37] = (cs[47].code xor 0x1d).toChar()
    cs[110] = (cs[1].code xor 2).toChar()
    cs[89] = (cs[41].code xor 7).toChar()
    cs[39] = (cs[35].code xor 0x11).toChar()
    cs[122] = (cs[20].code xor 0x51).toChar()
    cs[13] = (cs[63].code xor 0x4d).toChar()
    cs[87] = (cs[129].code xor 0x57).toChar()
    cs[99] = (cs[56].code xor 6).toChar()
    cs[94] = (cs[47].code xor 0x1d).toChar()
    cs[62] = (cs[83].code xor 0xa).toChar()
    cs[40] = (cs[110].code xor 7).toChar()
    cs[54] = (cs[37].code xor 0x11).toChar()
    cs[114] = (cs[40].code xor 0x14).toChar()
    cs[106] = (cs[87].code xor 0xd).toChar()
    cs[23] = (cs[39].code xor 0).toChar()
    cs[84] = (cs[1].code xor 0x13).toChar()
    cs[81] = (cs[14].code xor 0).toChar()
    cs[8] = (cs[54].code xor 0x45).toChar()
    cs[61] = (cs[41].code xor 0x17).toChar()
    cs[60] = (cs[83].code xor 0x1d).toChar()
    cs[18] = (cs[37].code xor 0x1b).toChar()
    cs[102] = (cs[26].code xor 0x4d).toChar()
    cs[36] = (cs[13].code xor 0xe).toChar()
    cs[115] = (cs[20].code xor 0x47).toChar()
    cs[7] = (cs[84].code xor 0xe).toChar()
    cs[5] = (cs[106].code xor 0x16).toChar()
    cs[12] = (cs[99].code xor 0x1a).toChar()
    cs[86] = (cs[89].code xor 0x11).toChar()
    cs[92] = (cs[37].code xor 0x54).toChar()
    cs[67] = (cs[41].code xor 0x17).toChar()
    cs[66] = (cs[61].code xor 0x45).toChar()
    cs[68] = (cs[129].code xor 0x57).toChar()
    cs[103] = (cs[86].code xor 1).toChar()
    cs[29] = (cs[8].code xor 0xc).toChar()
    cs[52] = (cs[12].code xor 0x12).toChar()
    cs[55] = (cs[41].code xor 0x1e).toChar()
    cs[108] = (cs[1].code xor 0x1c).toChar()
    cs[82] = (cs[26].code xor 4).toChar()
    cs[71] = (cs[55].code xor 1).toChar()
    cs[33] = (cs[108].code xor 2).toChar()
    cs[101] = (cs[68].code xor 0xc).toChar()
    cs[6] = (cs[14].code xor 0x45).toChar()
    cs[121] = (cs[101].code xor 0xc).toChar()
    cs[16] = (cs[92].code xor 0x4f).toChar()
    cs[57] = (cs[23].code xor 0).toChar()
    cs[78] = (cs[57].code xor 4).toChar()
    cs[24] = (cs[67].code xor 0x45).toChar()
    cs[77] = (cs[103].code xor 8).toChar()
    cs[49] = (cs[37].code xor 0x17).toChar()
    cs[10] = (cs[121].code xor 0x19).toChar()
    cs[88] = (cs[101].code xor 1).toChar()
    cs[79] = (cs[66].code xor 0x4f).toChar()
    cs[96] = (cs[10].code xor 0x1c).toChar()
    cs[100] = (cs[40].code xor 7).toChar()
    cs[64] = (cs[84].code xor 7).toChar()
    cs[72] = (cs[55].code xor 3).toChar()
    cs[80] = (cs[5].code xor 0).toChar()
    cs[118] = (cs[78].code xor 0x50).toChar()
    cs[123] = (cs[47].code xor 0x1c).toChar()
    cs[43] = (cs[68].code xor 8).toChar()
    cs[9] = (cs[8].code xor 0x49).toChar()
    cs[104] = (cs[87].code xor 0x1d).toChar()
    cs[93] = (cs[102].code xor 0x55).toChar()
    cs[117] = (cs[56].code xor 8).toChar()
    cs[11] = (cs[64].code xor 0x17).toChar()
    cs[109] = (cs[102].code xor 0x4f).toChar()
    cs[105] = (cs[104].code xor 0x54).toChar()
    cs[15] = (cs[92].code xor 0x44).toChar()
    cs[90] = (cs[35].code xor 0xb).toChar()
    cs[58] = (cs[122].code xor 0x5d).toChar()
    cs[98] = (cs[5].code xor 0x10).toChar()
    cs[119] = (cs[9].code xor 8).toChar()
    cs[125] = (cs[55].code xor 0x42).toChar()
    cs[75] = (cs[6].code xor 0x11).toChar()
    cs[59] = (cs[41].code xor 0x52).toChar()
    cs[126] = (cs[55].code xor 0x50).toChar()
    cs[76] = (cs[43].code xor 4).toChar()
    cs[65] = (cs[80].code xor 0x1d).toChar()
    cs[53] = (cs[76].code xor 0x45).toChar()
    cs[25] = (cs[1].code xor 0x11).toChar()
    cs[38] = (cs[106].code xor 1).toChar()
    cs[73] = (cs[121].code xor 0xd).toChar()
    cs[3] = (cs[58].code xor 0x60).toChar()
    cs[113] = (cs[100].code xor 0x1f).toChar()
    cs[32] = (cs[12].code xor 0x1a).toChar()
    cs[51] = (cs[23].code xor 0x1a).toChar()
    cs[91] = (cs[100].code xor 6).toChar()
    cs[22] = (cs[93].code xor 0x1c).toChar()
    cs[34] = (cs[38].code xor 0x16).toChar()
    cs[30] = (cs[129].code xor 0x1e).toChar()
    cs[97] = (cs[92].code xor 0x41).toChar()
    cs[17] = (cs[62].code xor 8).toChar()
    cs[111] = (cs[5].code xor 0x17).toChar()
    cs[116] = (cs[118].code xor 0x4e).toChar()
    cs[74] = (cs[59].code xor 0).toChar()
    cs[85] = (cs[119].code xor 8).toChar()
    cs[46] = (cs[49].code xor 0x13).toChar()
    cs[69] = (cs[29].code xor 0x59).toChar()
    cs[127] = (cs[41].code xor 0x5d).toChar()
    cs[19] = (cs[81].code xor 0x52).toChar()
    cs[21] = (cs[5].code xor 1).toChar()
    cs[28] = (cs[54].code xor 0x11).toChar()
    cs[95] = (cs[79].code xor 0x4f).toChar()
    cs[50] = (cs[14].code xor 0x49).toChar()
    cs[2] = (cs[83].code xor 0x50).toChar()
    cs[70] = (cs[49].code xor 0x10).toChar()
    cs[112] = (cs[55].code xor 0x4c).toChar()
    cs[48] = (cs[74].code xor 0x53).toChar()
    cs[107] = (cs[90].code xor 1).toChar()
    cs[27] = (cs[103].code xor 0).toChar()
    cs[120] = (cs[19].code xor 0x1e).toChar()
    cs[4] = (cs[67].code xor 0xa).toChar()
    cs[124] = (cs[4].code xor 0xe).toChar()
    cs[45] = (cs[26].code xor 4).toChar()
    cs[31] = (cs[55].code xor 0xf).toChar()
    cs[128] = (cs[69].code xor 5).toChar()
    cs[44] = (cs[52].code xor 3).toChar()
    cs[42] = (cs[88].code xor 0x44).toChar()
    cs[0] = (cs[95].code xor 0x1c).toChar()
    return cs
}

/**
 * Builds the second preview link's action from its seed, with the same chained XOR scheme.
 */
private fun previewLinkActionChars(seed: Int): CharArray {
    val cs = CharArray(5)
    cs[2] = (0x6afe xor seed).toChar()
    cs[1] = (cs[2].code xor 3).toChar()
    cs[4] = (cs[2].code xor 0xa).toChar()
    cs[3] = (cs[4].code xor 0x16).toChar()
    cs[0] = (cs[4].code xor 6).toChar()
    return cs
}
