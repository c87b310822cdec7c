/*
 * Immutable snapshot of what the card-tracking screen shows: tracking status, localizer, delivery
 * address and coordinates, preformatted dates and card number, visibility flags, and where to
 * return after an address update.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import androidx.compose.runtime.Immutable
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng

/**
 * Every field defaults to null or false, so CardTrackingScreenState() is an empty state with every
 * show flag off.
 */
@Immutable
data class CardTrackingScreenState(
    val cardTrackingState: CardTrackingState? = null,
    val localizer: CardTrackingLocalizer? = null,
    val address: Address? = null,
    val addressLatLng: LatLng? = null,
    val headerDate: String? = null,
    val expirationMonth: String? = null,
    val importantInfoMonth: String? = null,
    val predecessorCardNumber: String? = null,
    val cardTrackingDeliveredButtonState: CardTrackingDeliveredButtonState? = null,
    val showTip: Boolean = false,
    val showAddressWidget: Boolean = false,
    val showAddressHeader: Boolean = false,
    val canChangeAddress: Boolean = false,
    val showImportantInfo: Boolean = false,
    val addressUpdateReturnDestination: NavigationScreen? = null,
    val pageId: PageId? = null,
) {
    /**
     * Derived from addressLatLng instead of stored, so it cannot disagree with it; when false, the
     * map content falls back to 0,0.
     */
    val hasAddressLatLng: Boolean
        get() = addressLatLng != null
}
