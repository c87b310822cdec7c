/*
 * Resolves a list index to the content type of the offer at that position.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class OffersItemContentType(
    val contentType: (item: RbClubOfferDetail) -> Any?,
    val items: List<RbClubOfferDetail>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
    return contentType.invoke(items[p1])
    }
}
