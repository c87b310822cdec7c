/*
 * Declares two error kinds for RB Club offers: Detail and Coupon.
 */
package com.evnorix.rbcz.composable.feature.rbclub

enum class RbClubOfferError {
    Detail,
    Coupon,
}
