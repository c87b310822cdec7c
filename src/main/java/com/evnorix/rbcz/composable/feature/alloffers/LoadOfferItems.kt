package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.OfferItem

/*
 * Fetches an array of OfferItems for an AllOffersViewModel.
 */

internal suspend fun loadOfferItems(model: AllOffersViewModel): RepositoryResponse<Array<OfferItem>>? {
    // Returns the raw RepositoryResponse, unlike loadCategoryTexts, so callers must handle failure
    // themselves.
    return model.offersRepository.getOffers(model.clientContext.clientId2, AllOffersViewModel.getPageId())
}
