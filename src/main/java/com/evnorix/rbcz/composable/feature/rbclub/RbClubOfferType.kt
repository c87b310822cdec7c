package com.evnorix.rbcz.composable.feature.rbclub

/**
 * Type of offer details used by the RB Club offer flow.
 */
enum class RbClubOfferType {
    /** Standard offer details. */
    Standard,
    /** Top offer with coupon metadata. */
    Top,
}
