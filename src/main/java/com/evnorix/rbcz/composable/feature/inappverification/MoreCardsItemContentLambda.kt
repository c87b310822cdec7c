/*
 * Renders one lazy-list row by turning the pair at index in items into a CardItem, passing
 * onCardClicked through unchanged.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo

internal class MoreCardsItemContentLambda(
    private val items: List<Pair<Long, CardWithEnrollmentInfo>>,
    private val allItems: List<Pair<Long, CardWithEnrollmentInfo>>,
    private val onCardClicked: (Long, CardWithEnrollmentInfo) -> Unit,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val pair = items[index]
        // isLast checks against allItems, not items: with 3 items and 5 in allItems, index 2 is
        // not marked last.
        CardItem(
            clientId = pair.first,
            card = pair.second,
            isLast = index == allItems.lastIndex,
            onCardClicked = onCardClicked,
        )
    }
}
