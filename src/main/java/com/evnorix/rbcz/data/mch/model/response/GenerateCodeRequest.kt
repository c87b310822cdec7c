package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Asks for a coupon code of a club offer: the client, the offer's title, the coupon (when one is
 * known), how it is claimed and which kind of special offer it belongs to.
 */
data class GenerateCodeRequest(
    val clientId: Long,
    val title: String,
    val couponCode: String?,
    val claimType: ClaimType,
    val specialOfferType: RbClubSpecialOfferType?,
) : Serializable
