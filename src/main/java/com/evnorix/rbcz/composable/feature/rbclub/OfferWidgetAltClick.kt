/*
 * Turns a callback that takes an offer type into a no-argument handler that passes this widget's
 * offer type when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

class OfferWidgetAltClick(
    val onOfferWidgetClick: (offerType: RbClubSpecialOfferType) -> Unit,
    val widgetData: OfferWidgetData,
) : () -> Unit {
    override fun invoke(): Unit {
        onOfferWidgetClick(widgetData.offerType)
    }
}
