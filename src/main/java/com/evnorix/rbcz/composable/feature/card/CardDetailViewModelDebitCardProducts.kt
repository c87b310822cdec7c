/*
 * Fetches token status texts for the current pageId as a map of string keys to catalog text
 * entries.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

suspend fun CardDetailViewModel.fetchDebitCardProducts(): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
	return catalogsRepository.fetchTokenStatusTexts(pageId)
}
