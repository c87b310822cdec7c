/*
 * Lays out offer banners in a horizontally snapping row where each card is narrower than the
 * screen, so a strip of the next or previous card stays visible. As the user scrolls, it reports
 * the index of the centred card through onItem. Card widths come from the screen width, and the
 * same spacing values also set the row's padding and gaps.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlinx.coroutines.flow.map
import kotlin.math.abs

@Composable
fun OffersBannerPager(
    offersBanners: List<OffersBanner>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    pageSpacing: Dp = UnifiedDesignSystemTheme.spaces.defaultSpacing(),
    previewSize: Dp = UnifiedDesignSystemTheme.spaces.large(),
    pagerPadding: Dp = UnifiedDesignSystemTheme.spaces.defaultSpacing(),
    onItem: (Int) -> Unit
) {
    // Uses the device screen width rather than the row's measured width, so a narrower modifier
    // does not shrink the cards.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Keyed on state so the snap provider is rebuilt only for a new list state; flings settle on
    // item boundaries.
    val snapBehavior = rememberSnapFlingBehavior(remember(state) { SnapLayoutInfoProvider(state) })

    // Lets the long-running effect call the newest onItem without restarting when the lambda
    // changes.
    val currentOnItem = rememberUpdatedState(onItem)

    // Reports the index of the visible item closest to the viewport center
    LaunchedEffect(state) {
        // Re-emits on every layout change while scrolling, with no deduplication, so onItem can
        // receive the same index many times.
        snapshotFlow { state.layoutInfo }
            .map { layoutInfo ->
                val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
                // An empty visible list yields null, and nothing is reported.
                layoutInfo.visibleItemsInfo
                    .minByOrNull {
                        // With offset 100 and size 300 the centre is 250; against a 0..1080
                        // viewport centred at 540, the distance is 290.
                        val itemCenter = it.offset + it.size / 2
                        abs(itemCenter - viewportCenter)
                    }
                    ?.index
            }
            .collect { centeredIndex ->
                centeredIndex?.let { currentOnItem.value(it) }
            }
    }

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = pagerPadding),
        horizontalArrangement = Arrangement.spacedBy(pageSpacing),
        flingBehavior = snapBehavior
    ) {
        itemsIndexed(offersBanners) { index, offersBanner ->
            val widthDifference = if (index == 0 || index == offersBanners.lastIndex) {
                // Edge cards show a preview on one side only. With a screen width of 400, preview
                // 24, padding 16 and spacing 16, an edge card is 344 wide and a middle card is
                // 320.
                previewSize + pagerPadding + pageSpacing
            } else {
                // middle items leave room for preview and padding on both sides
                2 * (previewSize + pagerPadding)
            }

            // Keeps the width non-negative when the spacing values add up to more than the screen
            // width.
            Box(modifier = Modifier.width((screenWidth - widthDifference).coerceAtLeast(0.dp))) {
                OffersBannerUDS(banner = offersBanner)
            }
        }
    }
}
