package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Swipeable wizard pages with a row of dots telling which page is shown. [verticalPagerProgress]
 * puts the dots above the pages instead of below them.
 */
@Composable
fun WizardPager(
    modifier: Modifier = Modifier,
    pages: List<WizardPagerContent>,
    pagerState: PagerState,
    verticalPagerProgress: Boolean = false,
) {
    Column(modifier = modifier) {
        if (verticalPagerProgress) PagerProgress(pagerState, pages.size)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            pages[page].content()
        }
        if (!verticalPagerProgress) PagerProgress(pagerState, pages.size)
    }
}

@Composable
private fun PagerProgress(pagerState: PagerState, pageCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .background(
                        color = if (index == pagerState.currentPage) {
                            UnifiedDesignSystemTheme.colors.primary
                        } else {
                            UnifiedDesignSystemTheme.colors.textSecondary
                        },
                        shape = CircleShape,
                    ),
            )
        }
    }
}
