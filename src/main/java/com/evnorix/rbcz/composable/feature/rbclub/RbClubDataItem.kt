/*
 * Models the rows of a club screen as one closed set of item kinds, so a `when` over them can be
 * exhaustive: headers labelled from a string resource, promotional entries and offer sections.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.StringRes

sealed interface RbClubDataItem {

    data class HeaderItem(
        @StringRes val labelRes: Int
    ) : RbClubDataItem

    /**
     * The last three fields have defaults, so a caller must give only the first six.
     */
    data class PromotionalItem(
        val title: String,
        val tag: String,
        val code: String,
        val link: String?,
        val body: String,
        val subtitle: String?,
        val additionalInfo: List<CardPromotionalContent.AdditionalInfo>? = null,
        val highlighted: Boolean = false,
        val note: String? = null
    ) : RbClubDataItem

    /**
     * Expansion state is held in the item as a val, so changing it needs a new copy of the item.
     */
    data class OfferSectionItem(
        val title: String,
        val description: String,
        val expanded: Boolean,
        val offers: List<RbClubOfferDetail>
    ) : RbClubDataItem
}
