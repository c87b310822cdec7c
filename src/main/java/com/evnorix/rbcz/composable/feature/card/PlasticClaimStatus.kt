package com.evnorix.rbcz.composable.feature.card

/**
 * Whether a plastic card can be claimed for a virtual debit card, and if not, why.
 */
enum class PlasticClaimStatus {
    OK,
    NOT_OFFERED,
    CARD_EXPIRES,
    REPLACEMENT,
}
