package com.garmeren.mobrix.design.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/**
 * Only holds the values; each call to invoke draws one page from them.
 */
class CarouselUDSCardItem(
    private val cards: List<CarouselCardUDS>?,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val loading: Boolean,
    private val state: PagerState
) {

    // Draws the card of one pager page; the card on the current page is marked as the front one.
    @Composable
    operator fun invoke(index: Int) {
        // A null list gives a null card; an index outside a non-null list throws.
        val card = cards?.get(index)
        val isFront = state.currentPage == index
        cardContainer(card, cardWidth, cardHeight, loading, isFront)
    }
}
