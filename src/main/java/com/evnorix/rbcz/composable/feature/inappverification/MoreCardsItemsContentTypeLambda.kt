package com.evnorix.rbcz.composable.feature.inappverification

import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo

internal class MoreCardsItemsContentTypeLambda(
    private val items: List<Pair<Long, CardWithEnrollmentInfo>>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only validates the index.
        items[index]
        // Every item reports the same null content type, so all item slots stay interchangeable.
        return null
    }
}
