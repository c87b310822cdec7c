/*
 * Draws a vertical column of page indicators: the public composable maps the current page to one
 * highlighted slot, and each slot is drawn by a private composable that animates its height,
 * corner radius and colour toward active or inactive values. The mapping function is pure apart
 * from its callback. It is called during composition with a no-op callback, and again from a keyed
 * effect with the real one, so the callback runs from the effect rather than on every
 * recomposition. When showPlus is set, the last slot is drawn as a plus shape instead of a bar.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.cards.PlusShape
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Renders one slot. Height, radius and colour each tween toward their targets after an 80 ms delay
 * with the library's default duration, so a page change animates both the slot that loses the
 * highlight and the one that gains it.
 */
@Composable
private fun PageIndicator(
    height: Dp,
    cornerRadius: Dp,
    color: Color,
    pageIndex: Int,
    totalPages: Int,
    showPlus: Boolean,
    verticalPaginationTestTags: VerticalPaginationTestTags,
) {
    val animatedHeight by animateDpAsState(
        targetValue = height,
        animationSpec = TweenSpec(
            delay = 80,
            easing = LinearOutSlowInEasing,
        ),
        String(placeholderCharsB(-1 - 649400982 xor 0xce754872.toInt())).intern(),
    )
    val animatedCornerRadius by animateDpAsState(
        targetValue = cornerRadius,
        animationSpec = TweenSpec(
            delay = 80,
            easing = LinearOutSlowInEasing,
        ),
        String(placeholderChars((0x8248f4a xor 0x630e95c7) - 120)).intern(),
    )
    val animatedColor by animateColorAsState(
        targetValue = color,
        animationSpec = TweenSpec(
            delay = 80,
            easing = LinearOutSlowInEasing,
        ),
        String(placeholderCharsC(1326994617 - -112644322 - 63)).intern(),
    )

    // Bars are drawn for every slot when showPlus is false. With showPlus, the last slot
    // (pageIndex totalPages - 1) becomes the plus shape instead.
    if (pageIndex < totalPages - 1 || !showPlus) {
        // Padding is applied before width and height, so the small bottom space lies outside the
        // drawn area and separates consecutive bars.
        Box(
            modifier = Modifier
                .testTag(verticalPaginationTestTags.secondaryTag + pageIndex)
                .padding(bottom = UnifiedDesignSystemTheme.spaces.small)
                .width(6.dp)
                .height(animatedHeight)
                .drawBehind {
                    // The 6 dp width is fixed. Only the height and corner radius follow the
                    // animations, and they are read inside the draw lambda.
                    drawRoundRect(
                        animatedColor,
                        size = Size(width = 6.dp.toPx(), height = animatedHeight.toPx()),
                        cornerRadius = CornerRadius(
                            animatedCornerRadius.toPx(),
                            animatedCornerRadius.toPx(),
                        ),
                    )
                },
        )
    } else if (pageIndex == totalPages - 1) {
        // The plus slot is a fixed medium-sized square with no bottom padding. Only its colour
        // animates.
        Box(
            modifier = Modifier
                .testTag(verticalPaginationTestTags.tertiaryTag)
                .width(UnifiedDesignSystemTheme.spaces.medium)
                .height(UnifiedDesignSystemTheme.spaces.medium)
                .clip(PlusShape())
                .background(
                    animatedColor,
                ),
        )
    }
}

/**
 * A vertical pager-like component that displays a series of dots to indicate the
 * current page and total number of items.
 *
 * @param currentPage the current page (0-based index).
 * @param totalPages the total number of pages.
 * @param numberOfItems the total number of items.
 * @param showPlus whether to show a plus shape in place of the last indicator.
 * @param modifier the modifier to be applied to the layout.
 * @param verticalPaginationTestTags the test tags for the component.
 * @param onItemsRest the callback invoked when the current page is at or beyond [numberOfItems]
 * while there are more items than pages.
 */
@ExperimentalUdsFeature
@Composable
fun VerticalPaginationCircles(
    currentPage: Int,
    totalPages: Int,
    numberOfItems: Int,
    showPlus: Boolean,
    modifier: Modifier = Modifier,
    verticalPaginationTestTags: VerticalPaginationTestTags = VerticalPaginationTestTags(),
    onItemsRest: () -> Unit,
) {
    // mapPageIndex runs on every recomposition, so onItemsRest is only called from an effect
    // that runs again when the paging inputs change.
    val pagerPosition by rememberUpdatedState(
        mapPageIndex(currentPage, totalPages, numberOfItems, showPlus) {},
    )
    // Example: with totalPages 5, numberOfItems 10 and currentPage 10, mapPageIndex reaches its
    // last branch, so onItemsRest runs here once for that set of keys.
    LaunchedEffect(currentPage, totalPages, numberOfItems, showPlus) {
        mapPageIndex(currentPage, totalPages, numberOfItems, showPlus, onItemsRest)
    }

    val uds = UnifiedDesignSystemTheme
    val largeSpace = uds.spaces.large
    val mediumSpace = uds.spaces.medium
    val colorPrimary = uds.colors.primary
    val colorBorder = uds.colors.border
    // remember without keys keeps the first-composition values, so these three sizes do not follow
    // later theme changes.
    val indicatorHeight = remember { largeSpace }
    val smallHeight = remember { 6.dp }
    val smallRadius = remember { mediumSpace }

    // The column has a fixed 22 dp width, and each slot is keyed by its index.
    LazyColumn(
        modifier = modifier
            .width(22.dp)
            .testTag(verticalPaginationTestTags.primaryTag),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(
            count = totalPages,
            key = { it },
        ) {
            // Deep in a long list several pages map to the same slot, so that slot stays
            // highlighted while the page advances.
            val isActive = it == pagerPosition
            PageIndicator(
                height = if (isActive) indicatorHeight else smallHeight,
                cornerRadius = if (isActive) smallRadius else smallHeight,
                color = if (isActive) colorPrimary else colorBorder,
                pageIndex = it,
                totalPages = totalPages,
                showPlus = showPlus,
                verticalPaginationTestTags = verticalPaginationTestTags,
            )
        }
    }
}

// Maps the current page to the index of the highlighted indicator.
internal fun mapPageIndex(
    currentPage: Int,
    totalPages: Int,
    numberOfItems: Int,
    showPlus: Boolean,
    onItemsRest: () -> Unit,
): Int {
    // With two pages, the page index is used as it is.
    if (totalPages == 2 && currentPage < totalPages) {
        return currentPage
    } else if (showPlus && currentPage < totalPages - 2 || !showPlus && currentPage <= totalPages - 1 - 1) {
        return currentPage % totalPages
    } else if (numberOfItems > totalPages && totalPages - 2 <= currentPage && currentPage < numberOfItems - 1) {
        return if (showPlus) totalPages - 2 else totalPages - 1
    } else if (numberOfItems > totalPages && currentPage == numberOfItems - 1) {
        return if (showPlus) totalPages - 1 else totalPages - 1
    } else if (numberOfItems > totalPages) {
        onItemsRest()
    }
    // With no more items than slots, the page wraps by totalPages.
    return currentPage % totalPages
}

private fun placeholderChars(i: Int): CharArray {
	return CharArray(0)
}

private fun placeholderCharsB(i: Int): CharArray {
	return CharArray(0)
}

private fun placeholderCharsC(i: Int): CharArray {
	return CharArray(0)
}
