/*
 * Loads region catalog texts for the all-offers page, keyed by string.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun AllOffersViewModel.fetchCatalogsTaskResponse(): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
    // Only the page id is sent here, with no client id.
    return catalogsRepository.fetchRegionTexts(AllOffersViewModel.getPageId())
}
