/*
 * Declares storage for premium club special offer lists and one category groups response. Offers
 * are read and written per RbClubSpecialOfferType, so each type has its own nullable list.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

interface PremiumClubLocalSource {
    fun getSpecialOffers(type: RbClubSpecialOfferType): List<PremiumClubSpecialOffersResponse>?
    fun setSpecialOffers(type: RbClubSpecialOfferType, offers: List<PremiumClubSpecialOffersResponse>?)
    fun setCategoryGroups(categoryGroups: PremiumClubCategoryGroupsResponse?)
    fun getCategoryGroups(): PremiumClubCategoryGroupsResponse?
}
