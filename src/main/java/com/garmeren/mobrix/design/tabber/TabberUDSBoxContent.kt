/*
 * Lays out a tabber as a column: a horizontal pager of text items sized and padded so the current
 * item sits in the middle, then a small round indicator dot under that middle and a spacer below
 * it. The same pagerState, coroutineScope, items and test tags are handed to every page's
 * TabberUDSItemContent, so pages and pager share one scroll position.
 */
package com.garmeren.mobrix.design.tabber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.pager.HorizontalPagerWithScrollOptions
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import kotlinx.coroutines.CoroutineScope

/**
 * An extension on BoxWithConstraintsScope so it can read maxWidth, the width the parent box gives
 * it, when it works out the pager's side padding.
 */
@Composable
private fun BoxWithConstraintsScope.TabberUDSBoxContent(
    pagerState: PagerState,
    textWidth: Dp,
    testTags: TabberUDSTestTag,
    topPadding: Dp,
    items: List<String>,
    coroutineScope: CoroutineScope
) {
    // Centering horizontally puts the indicator dot under the pager's middle, which is where the
    // padding keeps the current page, so the dot marks the selected item.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Horizontal padding that centers an item of textWidth within the available width.
        val pagePadding = (maxWidth - textWidth) / 2
        // For example, maxWidth 360dp and textWidth 120dp give 120dp of padding on each side, so
        // the current page fills the middle 120dp and its neighbours show at the edges. The
        // lambda's argument is passed on as pageIndex.
        HorizontalPagerWithScrollOptions(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = pagePadding),
            verticalAlignment = Alignment.Bottom,
            itemContent = { pageCount ->
                TabberUDSItemContent(
                    testTags = testTags,
                    topPadding = topPadding,
                    pagerState = pagerState,
                    textWidth = textWidth,
                    items = items,
                    coroutineScope = coroutineScope,
                    pageIndex = pageCount
                )
            }
        )

        // This Box is added to achieve indicator look and behaviour.
        Box(
            modifier = Modifier
                .semantics { testTag = testTags.indicator }
                .size(6.dp)
                .background(
                    color = UnifiedDesignSystemTheme.colors.indicator,
                    shape = CircleShape
                ),
        )

        // This Spacer is added to achieve bottom padding equal to margin. It is part of the indicator look and behaviour.
        Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.margin))
    }
}
