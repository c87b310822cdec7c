package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

internal suspend fun AllOffersViewModel.fetchCatalogsTasks() {
    // When the helper yields null, an empty map is passed instead, so subcategoryTexts never
    // holds null.
    subcategoryTexts = repositoryRequestSuccessResponse { fetchCatalogsTaskResponse() } ?: hashMapOf()
}
