/*
 * Lays out a horizontal pager that fills the width of its BoxWithConstraints scope, with
 * PagerContentPreviewCardLambda drawing each page. Side padding is derived from the scope's
 * maxWidth so the 250dp card sits centered.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

class PagerContentPreviewItemLambda(
    private val state: PagerState,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val data: List<String>
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override operator fun invoke(scope: BoxWithConstraintsScope) {
        val cardWidth = 250.dp
        // For a 400dp maxWidth, (400 - 250) / 2 gives 75dp of padding on each side. For a 200dp
        // maxWidth, the result of -25dp is coerced up to 0.
        val horizontalPadding = ((scope.maxWidth - cardWidth) / 2).coerceAtLeast(0.dp)
        HorizontalPagerWithScrollOptions(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            content = PagerContentPreviewCardLambda(
                state,
                cardWidth,
                backgroundColor,
                contentColor,
                data
            )
        )
    }
}
