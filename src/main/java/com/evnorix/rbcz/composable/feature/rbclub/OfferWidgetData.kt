/*
 * Bundles the string and drawable resource ids and the offer type that together describe one
 * special-offer widget.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

/**
 * When imageRes is not passed, it takes the same drawable as iconRes.
 */
data class OfferWidgetData(
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,

    @DrawableRes
    val iconRes: Int,
    @DrawableRes
    val imageRes: Int = iconRes,
    val offerType: RbClubSpecialOfferType,
)
