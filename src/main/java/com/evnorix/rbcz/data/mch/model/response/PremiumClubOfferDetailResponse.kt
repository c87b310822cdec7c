package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PremiumClubOfferDetailResponse(
    val rbClubPartnerCouponItems: List<PartnerCouponItem> = emptyList(),
    val enableGeneratingCodes: Boolean = false,
    val benefitDetail: String? = null,
    val benefit: String? = null,
    val nodeRef: String? = null,
    val offerTypes: List<String>? = null,
    val termsAndConditions: String? = null,
    val partnerLink: String? = null,
    val branches: List<OfferCategoryBranchResponse>? = null,
) : Serializable {
    /** True when the offer is redeemed in the partner's e-shop (a code is generated for it). */
    fun hasEshopOfferType(): Boolean = offerTypes.orEmpty().any { it.equals(ESHOP, ignoreCase = true) }

    private companion object {
        const val ESHOP = "ESHOP"
    }
}
