package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.StringRes
import com.evnorix.rbcz.data.mch.model.response.OfferCategoryBranchResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.map.LatLng

/**
 * A single shared instance whose values persist across screens until they are overwritten or
 * cleared, with no synchronization.
 */
object RbClubScreenData {

    val instance: RbClubScreenData
        get() = this

    // RB Club state shared between screens.

    var location: LatLng? = null
        private set

    var loading = false

    var categoryBranches: List<OfferCategoryBranchResponse>? = null
        private set
    var partnerBranches: List<RbClubPartnerBranch>? = null
        private set
    var specialOfferType: RbClubSpecialOfferType? = null
        private set

    var filterText: String? = null

    var offerId: String? = null
        private set
    var couponCode: String? = null
        private set
    private var deepLink: String? = null
    var title: String? = null
        private set

    var message: String? = null
        private set
    @get:StringRes
    var messageRes: Int? = null
        private set
    var refreshNeeded: Boolean = false

    /**
     * Only the offer id and coupon code are reset; title and deep link stay.
     */
    fun clearOffer() {
        offerId = null
        couponCode = null
    }

    /**
     * Returns current deep link and clears it after consumption.
     */
    fun consumeDeepLink(): String? {
        // Hands back the stored link and nulls it, so a second call returns null until setHeader
        // stores another.
        return deepLink.also { deepLink = null }
    }

    fun updateCategoryBranches(branches: List<OfferCategoryBranchResponse>) {
        categoryBranches = branches
    }

    fun updatePartnerBranches(branches: List<RbClubPartnerBranch>) {
        partnerBranches = branches
    }

    fun updateTitle(title: String) {
        this.title = title
    }

    fun updateSpecialOfferType(type: RbClubSpecialOfferType) {
        specialOfferType = type
    }

    /**
     * Updates the current message and its string resource id.
     *
     * @param messageResId string resource id for the message
     * @param messageText resolved message text
     */
    fun setMessage(@StringRes messageResId: Int, messageText: String) {
        // The id and the text are always set together, and nothing here clears them afterward.
        messageRes = messageResId
        message = messageText
    }

    /**
     * Stores offer and coupon identifiers.
     */
    fun setOffer(offerId: String, code: String?) {
        this.offerId = offerId
        // A null code also drops any coupon code left by setHeader.
        couponCode = code
    }

    /**
     * Stores header inputs for the current RB Club flow.
     *
     * @param title header title
     * @param couponCode coupon identifier, if available
     * @param deepLink deep link, read once by [consumeDeepLink]
     */
    fun setHeader(title: String, couponCode: String?, deepLink: String?) {
        this.title = title
        // couponCode is shared with setOffer, and a null deepLink discards one not yet consumed.
        this.couponCode = couponCode
        this.deepLink = deepLink
    }
}
