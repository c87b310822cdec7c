/*
 * Fetches a map of catalog texts with String keys for this page from catalogsRepository, using
 * pageId, and returns that response unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

private suspend fun DebitCardStep6ViewModel.fetchProductCodeTexts(): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
    return catalogsRepository.fetchTokenStatusTexts(pageId)
}
