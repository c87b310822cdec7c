/*
 * Supplies lazy-list item keys by handing each index and its pair from items to the key function;
 * an out-of-range index throws.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo

internal class MoreCardsItemsKeyLambda(
    private val items: List<Pair<Long, CardWithEnrollmentInfo>>,
    private val key: (Int, Pair<Long, CardWithEnrollmentInfo>) -> Any,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
