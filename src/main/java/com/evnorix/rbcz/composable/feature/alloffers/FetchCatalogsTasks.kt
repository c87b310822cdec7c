package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

internal suspend fun AllOffersViewModel.fetchCatalogsTasks() {
    // When the helper yields null, an empty map is passed instead, so setSubcategoryTexts never
    // receives null.
    setSubcategoryTexts(repositoryRequestSuccessResponse { fetchCatalogsTaskResponse() } ?: hashMapOf())
}
