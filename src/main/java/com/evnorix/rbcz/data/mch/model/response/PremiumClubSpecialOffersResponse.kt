package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model: one special (top, birthday, welcome) offer of the club, by partner, with the
 * coupon's common content.
 */
data class PremiumClubSpecialOffersResponse(
    val partnerId: String = "",
    val partnerName: String? = null,
    val logoUrl: String? = null,
    val commonContent: CommonContent = CommonContent(),
) : Serializable {

    /** The coupon's heading, discount, picture and last day it can be redeemed. */
    data class CommonContent(
        val couponId: String? = null,
        val heading: String = "",
        val discountValue: String? = null,
        val thumbnail: String? = null,
        val redeemUntil: Date? = null,
    ) : Serializable
}
