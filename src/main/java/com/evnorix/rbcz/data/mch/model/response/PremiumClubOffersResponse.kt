package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/** The club's partner offers, listed per category. */
data class PremiumClubOffersResponse(
    val categorizedList: List<PremiumClubOfferCategory>? = null,
) : Serializable

/** One category and the partners' offers in it. */
data class PremiumClubOfferCategory(
    val id: String,
    val label: String? = null,
    val list: List<PremiumClubPartnerOffer> = emptyList(),
) : Serializable

/** A partner's standing offer: who, the benefit as plain text, the logo and the discount. */
data class PremiumClubPartnerOffer(
    val partnerId: String,
    val name: String = "",
    val benefitPlainText: String? = null,
    val logoUrl: String? = null,
    val discountValue: String? = null,
) : Serializable
