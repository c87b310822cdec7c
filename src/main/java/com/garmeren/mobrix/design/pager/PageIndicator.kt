/*
 * Draws a row of inactive dots for a pager and overlays one active dot that slides between dot
 * positions as the pager scrolls. The active dot's position comes from the pager's current page
 * and its offset fraction, read inside the offset lambda when the dot is placed. The public
 * composable feeds theme sizes, colors and the enabled flag into the internal drawer and adds a
 * test tag. The preview wraps a five-page example in the theme.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.designSystemTheme
import kotlin.math.abs
import kotlin.math.sign

/**
 * A Material3 like design system implementation for a page indicator.
 * Can deal with any number of pages. The active indicator follows the current page
 * and its scroll offset.
 */
@Composable
private fun HorizontalPagerIndicatorInternal(
	pageCount: Int,
	pagerState: PagerState,
	modifier: Modifier = Modifier,
	pageIndexMapping: (Int) -> Int = { it },
	activeColor: Color,
	inactiveColor: Color,
	indicatorWidth: Dp = 8.dp,
	indicatorHeight: Dp = indicatorWidth,
	spacing: Dp = indicatorWidth,
	indicatorShape: Shape = CircleShape,
) {
	// Both sizes are rounded to whole pixels, so one dot step in pixels is spacingPx +
	// indicatorWidthPx.
	val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
	val spacingPx = LocalDensity.current.run { spacing.roundToPx() }

	Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
		// Inactive page dots
		Row(
			horizontalArrangement = Arrangement.spacedBy(spacing),
			verticalAlignment = Alignment.CenterVertically,
		) {
			repeat(pageCount) {
				Box(
					Modifier
						.size(indicatorWidth, indicatorHeight)
						.background(inactiveColor, indicatorShape)
				)
			}
		}
		// Moving indicator
		Box(
			modifier =
				Modifier
					.offset {
						// Example: on page 2 dragged with fraction -0.25, the sign is -1, so
						// endIndex maps page 1 and pageOffset = (1 - 2) * 0.25 + 2 = 1.75. With
						// fraction 0 the sign is 0, endIndex equals startIndex and the dot rests
						// on startIndex.
						val startIndex = pageIndexMapping(pagerState.currentPage)
						val endIndex =
							pageIndexMapping(pagerState.currentPage + pagerState.currentPageOffsetFraction.sign.toInt())
						val dragOffset = pagerState.currentPageOffsetFraction
						val pageOffset = ((endIndex - startIndex) * abs(dragOffset)) + startIndex

						// With pageCount 0 the upper bound would be -1, which makes coerceIn throw
						// because the maximum is below the minimum. Raising it to 0 keeps the
						// range valid.
						val index =
							pageOffset.coerceIn(
								0f,
								(pageCount - 1)
									.coerceAtLeast(0)
									.toFloat(),
							)
						// Example: with an 8px dot and 4px spacing, index 1.75 gives 1.75 * 12 =
						// 21px, truncated by toInt. The vertical offset stays 0.
						IntOffset(
							(index * (spacingPx + indicatorWidthPx)).toInt(),
							0,
						)
					}
					.size(indicatorWidth, indicatorHeight)
					.let {
						// The active indicator is only drawn when there is at least one page
						if (pageCount > 0) {
							it.background(activeColor, indicatorShape)
						} else {
							it
						}
					},
		)
	}
}

@Composable
fun PageIndicatorUDS(
	pageCount: Int,
	pagerState: PagerState,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	testTags: PageIndicatorUDSTestTag = PageIndicatorUDSTestTag(),
) {
	// Only the active color goes through applyDisabledColor with the enabled flag; the inactive
	// color is used as given. The padding is applied before the test-tag semantics.
	HorizontalPagerIndicatorInternal(
		pageCount = pageCount,
		pagerState = pagerState,
		modifier =
			modifier.padding(UnifiedDesignSystemTheme.spaces.medium).semantics {
				testTag = testTags.tag
			},
		activeColor =
			applyDisabledColor(
				UnifiedDesignSystemTheme.colors.primary,
				enabled,
			),
		inactiveColor = UnifiedDesignSystemTheme.colors.secondary,
		indicatorWidth = UnifiedDesignSystemTheme.spaces.small,
		indicatorHeight = UnifiedDesignSystemTheme.spaces.small,
		spacing = UnifiedDesignSystemTheme.spaces.extraSmall,
		indicatorShape = CircleShape,
	)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PageIndicatorExample() {
	// The pageCount given to the indicator must match the pager's count; both are 5 here. With
	// initialPage 1 and the default identity mapping, the active dot starts on the second dot.
	val pagerState = rememberPagerState(initialPage = 1, pageCount = { 5 })
	PageIndicatorUDS(pageCount = 5, pagerState = pagerState)
}

@Preview
@Composable
fun PageIndicatorPreview() {
	designSystemTheme { PageIndicatorExample() }
}
