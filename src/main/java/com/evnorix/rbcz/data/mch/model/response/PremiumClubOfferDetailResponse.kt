package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PremiumClubOfferDetailResponse(
    val rbClubPartnerCouponItems: List<Any>? = null,
    val enableGeneratingCodes: List<Any>? = null,
    val benefitDetail: String? = null,
    val benefit: String? = null
) : Serializable
