/*
 * Fetches birthday special offers for the client held by the view model, through its repository.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

internal class BirthdayOffersRequest(
    private val viewModel: RbClubViewModel
) {
    /**
     * Reads the client id anew on each call rather than once at construction.
     */
    suspend operator fun invoke() = viewModel.premiumClubRepository.getSpecialOffers(
        customerId = viewModel.clientContext.clientId2,
        offerType = RbClubSpecialOfferType.BIRTHDAY,
        pageId = PageId.EMPTY
    )
}
