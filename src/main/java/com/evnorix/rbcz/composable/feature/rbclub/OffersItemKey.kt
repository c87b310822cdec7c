/*
 * Resolves a list index to the key computed for the offer there.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class OffersItemKey(
    val key: (item: RbClubOfferDetail) -> Any,
    val items: List<RbClubOfferDetail>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
