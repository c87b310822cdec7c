package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * A coupon code the client has claimed: its partner and offer texts, the coupon it belongs to,
 * until when it can be redeemed and whether it is still active.
 */
data class PremiumClubClaimedCodeResponse(
    val code: String? = null,
    val couponId: String? = null,
    val partnerName: String? = null,
    val heading: String? = null,
    val logoUrl: String? = null,
    val discountValue: String? = null,
    val redeemUntil: Date? = null,
    val isActive: Boolean = false,
) : Serializable
