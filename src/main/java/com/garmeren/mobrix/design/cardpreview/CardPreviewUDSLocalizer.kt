/*
 * Holds the card preview's four label texts, each defaulting to a string resource, so callers can
 * replace any single label by named argument or copy.
 */
package com.garmeren.mobrix.design.cardpreview

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

data class CardPreviewUDSLocalizer(
    val cardNumber: Localizer = Localizer.Res(R.string.card_preview_card_number),
    val expiryDate: Localizer = Localizer.Res(R.string.card_preview_expiry_date),
    val cvv: Localizer = Localizer.Res(R.string.card_preview_cvv),
    val addNewCard: Localizer = Localizer.Res(R.string.card_preview_add_new_card),
)
