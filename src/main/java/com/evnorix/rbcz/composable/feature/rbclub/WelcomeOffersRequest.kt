/*
 * Fetches new-client special offers for the client held by the view model.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

internal class WelcomeOffersRequest(
    private val viewModel: RbClubViewModel
) {
    /**
     * Same call as the birthday request but with the NEW_CLIENT offer type; the id is read per
     * call.
     */
    suspend operator fun invoke() = viewModel.premiumClubRepository.getSpecialOffers(
        customerId = viewModel.clientContext.clientId2,
        offerType = RbClubSpecialOfferType.NEW_CLIENT,
        pageId = PageId.EMPTY
    )
}
