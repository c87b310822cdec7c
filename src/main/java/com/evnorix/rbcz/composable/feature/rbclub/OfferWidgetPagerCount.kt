package com.evnorix.rbcz.composable.feature.rbclub

import kotlin.jvm.internal.Lambda

/**
 * Supplies the page count of the offer widget pager.
 */
internal class OfferWidgetPagerCount(
    val pages: List<OfferWidgetData>
) : Lambda<Int>(0), () -> Int {

    /**
     * The page count is the list size, so an empty list gives zero pages.
     */
    override fun invoke(): Int {
        return pages.size
    }

}
