package com.evnorix.rbcz.composable.feature.card.tracking

/**
 * What the button of a delivered card offers: report that no card came, or block the card.
 */
enum class CardTrackingDeliveredButtonState {
    NO_CARD,
    BLOCK_CARD,
}
