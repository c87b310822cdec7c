/*
 * Returns the countries catalogue from catalogsRepository as a map keyed by string, requested
 * under the view model's pageId.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Country

internal suspend inline fun RstsStepSummaryViewModel.loadCountriesResponse(): RepositoryResponse<Map<String, Country>> {
    return catalogsRepository.fetchCountries(pageId)
}
