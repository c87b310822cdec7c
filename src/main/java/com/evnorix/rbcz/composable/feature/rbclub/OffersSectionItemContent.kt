/*
 * Draws one offer card per lazy-list index and picks a large or small layout from the section's
 * expanded flag; either layout reports the tapped offer through onOfferClick.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.evnorix.rbcz.api.rememberCachedImagePainter

class OffersSectionItemContent(
    val items: List<RbClubOfferDetail>,
    val item: RbClubDataItem.OfferSectionItem,
    val onOfferClick: (offer: RbClubOfferDetail) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // The list index selects the offer and must be below items.size, or the lookup throws.
        val offer = items[p2]
        if (item.expanded) {
            // The large card loads its avatar from offer.subtitle and its background from
            // offer.terms, and it shows a corner pill only when imageUrl or link is non-empty, so
            // each !! follows that check.
            CardMediaLarge(
                labelText = offer.description,
                showLabel = true,
                labelAvatarData = CardMediaAvatar(
                    painter = rememberCachedImagePainter(offer.subtitle),
                ),
                backgroundImage = rememberCachedImagePainter(offer.terms),
                leftCornerContent = if (offer.imageUrl.isNullOrEmpty()) null
                else CardMediaCornerContent.Pill(
                    label = offer.imageUrl!!,
                    style = PillUDSDefaults.pillStyle(),
                    size = PillSize.Small,
                ),
                rightMediaContent = if (offer.link.isNullOrEmpty()) null
                else CardMediaCornerContent.Pill(
                    label = offer.link!!,
                    style = PillUDSDefaults.pillStyleAlt(),
                    size = PillSize.Small,
                ),
                onClick = { onOfferClick(offer) },
            )
        } else {
            // The collapsed card shows only the label and a background loaded from offer.subtitle,
            // with no corner pills.
            CardMediaSmallUDS(
                labelText = offer.description,
                showLabel = true,
                backgroundImage = rememberCachedImagePainter(offer.subtitle),
                leftCornerContent = null,
                rightMediaContent = null,
                onClick = { onOfferClick(offer) },
            )
        }
    }
}
