package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import java.util.HashMap

/*
 * Fetches the catalog texts for an AllOffersViewModel and stores them,
 * falling back to an empty map when the request yields nothing.
 */

internal suspend fun loadCategoryTexts(model: AllOffersViewModel) {
    // A null result becomes a new empty map, so this assignment never stores null in
    // categoryTexts.
    model.categoryTexts = repositoryRequestSuccessResponse {
        model.catalogsRepository.fetchLoyaltyTexts(AllOffersViewModel.getPageId())
    } ?: HashMap<String, CatalogStringTypeTexts>()
}
