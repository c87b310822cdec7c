/*
 * Draws one pager page as a card. The pager calls invoke with a page index. The card's modifier
 * feeds that page's offset, read from the shared PagerState through pageOffset, into a horizontal
 * page transformation. PagerContentPreviewCardContent then fills the card from the same data list
 * and index.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.carousel.pageOffset
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Being a plain class, not a lambda, it keeps the pager state, card width, colors and data as
 * fields the pager reuses on each page call.
 */
class PagerContentPreviewCardLambda(
    private val state: PagerState,
    private val cardWidth: Dp,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val data: List<String>
) : @Composable (/* page: */ Int) -> Unit {
    @Composable
    override operator fun invoke(page: Int) {
        // The transformation comes before the size step, so each card is cardWidth wide and a
        // fixed 100dp tall, with the theme's card shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .applyPageTransformation(
                    pagerOrientation = PagerOrientation.Horizontal,
                    pageOffset = state.pageOffset(page)
                )
                .size(width = cardWidth, height = 100.dp),
            shape = UnifiedDesignSystemTheme.instance.shapes.cardShape(),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor,
                contentColor = contentColor
            ),
            content = PagerContentPreviewCardContent(data, page)
        )
    }
}
