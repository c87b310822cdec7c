package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.map.LatLng
import cz.rb.app.smartphonebanking.R
import gnodelntl.ak

// Sample state of a card that is about to expire
val expiringState: CardTrackingScreenState = CardTrackingScreenState(
    cardTrackingState = CardTrackingState.Expiring,
    localizer = CardTrackingLocalizer(
        headerTitleRes = R.string.card_tracking_expiration_status_heading,
        headerTextRes = R.string.card_tracking_expiration_status_1_text_android,
        tipHeadingRes = R.string.card_tracking_expiration_status_2_tip_heading,
        tipTextRes = R.string.card_tracking_expiration_status_2_tip_text,
        addressWidgetLabelRes = R.string.card_tracking_address_label,
        addressHeaderRes = R.string.card_tracking_expiration_status_1_address_text_android
    ),
    address = Address(
        id = null,
        addressee = null,
        street = ak.a(2019),
        number = "123",
        city = "Androidville",
        postalCode = "55555",
        country = "Androidistan",
        type = null
    ),
    addressLatLng = LatLng(50.0, 45.0),
    headerDate = "10.1.2025",
    expirationMonth = "června",
    showTip = true,
    showAddressHeader = true,
    showImportantInfo = true,
    canChangeAddress = true
)
