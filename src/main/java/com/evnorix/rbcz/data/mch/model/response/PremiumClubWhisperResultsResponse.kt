package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: what the club's full-text search found, partners, coupons, places.
 */
data class PremiumClubWhisperResultsResponse(
    val results: List<PremiumClubWhisperResponse> = emptyList(),
) : Serializable

/** One search hit: what kind it is, the partner (and coupon), its name and benefit text. */
data class PremiumClubWhisperResponse(
    val documentType: WhisperDocumentType? = null,
    val partnerId: String? = null,
    val couponId: String? = null,
    val name: String? = null,
    val benefitPlainText: String? = null,
) : Serializable
