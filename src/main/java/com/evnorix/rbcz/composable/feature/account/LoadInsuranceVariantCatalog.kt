/*
 * Returns string-keyed catalog texts via fetchFormTexts, and like the type catalog loader it sends
 * only the screen source.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

suspend fun LoadInsuranceVariantCatalog(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
    return accountDetailViewModel.catalogsRepository.fetchFormTexts(accountDetailViewModel.screenSource)
}
