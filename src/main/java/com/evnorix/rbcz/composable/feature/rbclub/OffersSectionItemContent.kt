package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.evnorix.rbcz.api.rememberCachedImagePainter

/**
 * Renders the offer at a lazy-list index: a large card when the section is expanded, a small one
 * otherwise.
 */
class OffersSectionItemContent(
    val items: List<RbClubOfferDetail>,
    val item: RbClubDataItem.OfferSectionItem,
    val onOfferClick: (offer: RbClubOfferDetail) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // An index outside items throws here, before any card is drawn.
        val offer = items[p2]
        if (item.expanded) {
            // Each pill is built only when its label is non-null and non-empty, so the !!
            // assertions below cannot throw.
            CardMediaLarge(
                title = offer.description,
                expanded = true,
                avatar = CardMediaAvatar(
                    painter = rememberCachedImagePainter(offer.subtitle),
                ),
                painter = rememberCachedImagePainter(offer.terms),
                topContent = if (offer.imageUrl.isNullOrEmpty()) null
                else CardMediaCornerContent.Pill(
                    label = offer.imageUrl!!,
                    style = PillUDSDefaults.pillStyle(),
                    size = PillSize.Small,
                ),
                bottomContent = if (offer.link.isNullOrEmpty()) null
                else CardMediaCornerContent.Pill(
                    label = offer.link!!,
                    style = PillUDSDefaults.pillStyleAlt(),
                    size = PillSize.Small,
                ),
                onClick = { onOfferClick(offer) },
            )
        } else {
            // The small card never shows pills, whatever the offer holds.
            CardMediaSmall(
                title = offer.description,
                expanded = true,
                painter = rememberCachedImagePainter(offer.subtitle),
                topContent = null,
                bottomContent = null,
                onClick = { onOfferClick(offer) },
            )
        }
    }
}
