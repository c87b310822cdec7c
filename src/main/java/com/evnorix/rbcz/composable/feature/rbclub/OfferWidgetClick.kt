/*
 * Supplies this widget's offer type to the callback on invoke, so a typed handler can act as a
 * no-argument click.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

class OfferWidgetClick(
    val onOfferWidgetClick: (offerType: RbClubSpecialOfferType) -> Unit,
    val widgetData: OfferWidgetData,
) : () -> Unit {
    override fun invoke() {
        onOfferWidgetClick(widgetData.offerType)
    }
}
