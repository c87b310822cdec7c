/*
 * A single process-wide mutable holder for the card tracking screen's title, navigation target,
 * card and PIN delivery type; values stay set across screens until clear() nulls all four fields.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card

object CardTrackingScreenData {
    var pageTitle: String? = null
    var navigationScreen: NavigationScreen? = null
    var card: Card? = null
    var pinDeliveryType: DebitCardPinDeliveryType? = null

    fun clear() {
        pageTitle = null
        navigationScreen = null
        card = null
        pinDeliveryType = null
    }

}
