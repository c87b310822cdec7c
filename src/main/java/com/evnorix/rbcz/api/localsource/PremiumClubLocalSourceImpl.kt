/*
 * Keeps Premium Club responses in memory: one category-groups response and one offer list for each
 * RbClubSpecialOfferType, each null until it is set. Setters overwrite their slot, and passing
 * null clears it. Getters return the current slot as it is, with no fetching or persistence.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

class PremiumClubLocalSourceImpl : PremiumClubLocalSource {
    private var categoryGroups: PremiumClubCategoryGroupsResponse? = null
    private var standardOffers: List<PremiumClubSpecialOffersResponse>? = null
    private var birthdayOffers: List<PremiumClubSpecialOffersResponse>? = null
    private var newClientOffers: List<PremiumClubSpecialOffersResponse>? = null

    /**
     * Each type reads its own field, so lists for different types never overwrite one another. A
     * new enum entry needs a branch both here and in setSpecialOffers.
     */
    override fun getSpecialOffers(type: RbClubSpecialOfferType) = when (type) {
        RbClubSpecialOfferType.STANDARD -> standardOffers
        RbClubSpecialOfferType.BIRTHDAY -> birthdayOffers
        RbClubSpecialOfferType.NEW_CLIENT -> newClientOffers
    }

    override fun setSpecialOffers(type: RbClubSpecialOfferType, offers: List<PremiumClubSpecialOffersResponse>?) {
        when (type) {
            RbClubSpecialOfferType.STANDARD -> standardOffers = offers
            RbClubSpecialOfferType.BIRTHDAY -> birthdayOffers = offers
            RbClubSpecialOfferType.NEW_CLIENT -> newClientOffers = offers
        }
    }

    override fun setCategoryGroups(groups: PremiumClubCategoryGroupsResponse?) {
        categoryGroups = groups
    }

    override fun getCategoryGroups() = categoryGroups

}
