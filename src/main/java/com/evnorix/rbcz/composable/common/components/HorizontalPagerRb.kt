/*
 * Builds a horizontal card pager with a row of indicator dots under it and a content slot that
 * follows the current page. HorizontalPagerAnimated creates one PagerState and passes it to the
 * pager, the indicator and each page's scale-and-fade layer, so all three read the same
 * currentPage and currentPageOffsetFraction. A coroutine that watches currentPage reports page
 * changes back to the caller. The indicator draws a fixed row of inactive dots and slides a single
 * active dot across them by a pixel offset.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.modifyIf

import kotlin.math.abs
import kotlin.math.sign

@Composable
fun HorizontalPagerAnimated(
    count: Int,
    pagerItem: @Composable (index: Int) -> Unit,
    content: @Composable (index: Int) -> Unit,
    selectedItemIndex: Int,
    useAnimation: Boolean = true,
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues,
    onCardSelected: (position: Int) -> Unit
) {
    // selectedItemIndex only sets the starting page, because rememberPagerState reads its initial
    // page only when the state is first created.
    val pagerState = rememberPagerState(selectedItemIndex) { count }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPagerRb(
            state = pagerState,
            count = count,
            modifier = Modifier.fillMaxWidth(),
            itemSpacing = itemSpacing,
            contentPadding = contentPadding,
            onPageChanged = { onCardSelected(it) },
        ) { page ->

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.modifyIf(condition = useAnimation) { pagerItemModifier(pagerState, page) }
            ) {
                pagerItem(page)
            }
        }
        // With one page or none, the dots are not shown.
        if (count > 1) {
            HorizontalPagerIndicatorRb(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(UnifiedDesignSystemTheme.spaces.indicatorPadding),
                pageCount = count,
                indicatorWidth = UnifiedDesignSystemTheme.spaces.indicatorSize
            )
        }
        // Reading currentPage here recomposes the content slot each time the page at the snap
        // position changes, even during a swipe.
        content(pagerState.currentPage)
    }
}

/**
 * Dots are indexed through pageIndexMapping, so a pager page number can be mapped to a different
 * dot position.
 */
@Composable
fun HorizontalPagerIndicatorRb(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current,
    inactiveColor: Color = activeColor.copy(alpha = UnifiedDesignSystemTheme.colors.inactiveAlpha),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape
) {
    // Both sizes are rounded to whole pixels, because the offset lambda below needs an IntOffset.
    // The step from one dot to the next is then spacingPx + indicatorWidthPx.
    val indicatorWidthPx = with(LocalDensity.current) { indicatorWidth.roundToPx() }
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }

    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pageCount) {
                Box(
                    modifier = Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(color = inactiveColor, shape = indicatorShape)
                )
            }
        }
        // The active dot is stacked at the same CenterStart origin as the row and has the same
        // size, so shifting it by whole steps lands it exactly over an inactive dot.
        Box(modifier = Modifier
            .offset {
                // Pager state is read inside the offset lambda, during placement, so the dot
                // follows a swipe without recomposing.
                val currentPageIndex = pageIndexMapping(pagerState.currentPage)
                val offsetFraction = pagerState.currentPageOffsetFraction
                // The sign of the fraction picks the neighbour. A positive fraction gives the next
                // page, a negative one the previous page, and zero gives the current page, which
                // makes the offset a whole index.
                val nextPageIndex =
                    pageIndexMapping(pagerState.currentPage + offsetFraction.sign.toInt())
                // interpolate between the current and the next page while swiping
                val indicatorOffset =
                    ((nextPageIndex - currentPageIndex) * abs(offsetFraction) + currentPageIndex)
                        .coerceIn(
                            0f, (pageCount - 1)
                                .coerceAtLeast(0)
                                .toFloat()
                        )
                // For example, with currentPage 2 and a fraction of -0.3, the neighbour is page 1
                // and the offset is (1-2)*0.3+2 = 1.7. With a 32 px step, x = 54.4, which
                // truncates to 54.
                IntOffset(
                    x = ((spacingPx + indicatorWidthPx) * indicatorOffset).toInt(),
                    y = 0
                )
            }
            .size(width = indicatorWidth, height = indicatorHeight)
            .then(other = if (pageCount > 0) Modifier.background(color = activeColor, shape = indicatorShape) else Modifier))
    }
}

@Composable
fun HorizontalPagerRb(
    state: PagerState,
    count: Int,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    itemSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contentPadding: PaddingValues,
    onPageChanged: ((position: Int) -> Unit)? = null,
    key: ((index: Int) -> Any)? = null,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    // The effect is keyed on state, so it restarts only when a different PagerState is passed.
    // snapshotFlow emits the starting page once and then each distinct new value.
    LaunchedEffect(state) {
        snapshotFlow { state.currentPage }.collect {
            onPageChanged?.invoke(it)
        }
    }

    // beyondViewportPageCount = count keeps every page composed even when it is off-screen.
    // PageSize.Fill makes each page fill the viewport minus contentPadding.
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = PageSize.Fill,
        beyondViewportPageCount = count,
        pageSpacing = itemSpacing,
        verticalAlignment = verticalAlignment,
        reverseLayout = reverseLayout,
        key = key,
        pageContent = content,
    )
}

/**
 * Pages away from the current one shrink and fade with their distance from it, up to one page.
 */
private fun Modifier.pagerItemModifier(state: PagerState, page: Int): Modifier = graphicsLayer {
    // Distance is capped at one page. For example, with currentPage 3, page 4 and a fraction of
    // 0.4, the raw value is -0.6, so distance is 0.6. That gives a scale of lerp(0.85, 1, 0.4) =
    // 0.91 and an alpha of 0.7.
    val distance = ((state.currentPage - page) + state.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
    val scale = lerp(0.85f, 1f, 1f - distance)
    scaleX = scale
    scaleY = scale
    alpha = lerp(0.5f, 1f, 1f - distance)
}
