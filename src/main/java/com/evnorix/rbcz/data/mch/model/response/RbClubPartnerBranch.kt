package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends. [calculatedDistance] (metres from
 * the map centre) is worked out on the phone.
 */
data class RbClubPartnerBranch(
    val premiumRbClubPartnerBranch: PremiumRbClubPartnerBranch? = null,
    var calculatedDistance: Double? = null,
) : Serializable {

    /** One partner branch of the club, with its discount and address. */
    data class PremiumRbClubPartnerBranch(
        val id: String? = null,
        val partnerId: String? = null,
        val partnerName: String? = null,
        val discountValue: String? = null,
        val distance: Int? = null,
        val address: Address? = null,
    ) : Serializable

    /** The branch's address and where it stands. */
    data class Address(
        val formattedAddress: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    ) : Serializable
}
