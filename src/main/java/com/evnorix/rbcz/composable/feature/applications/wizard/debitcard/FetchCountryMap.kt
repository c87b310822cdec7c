/*
 * Fetches the country catalog for the step 5 view model as a map keyed by String, using its
 * pageId.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Country

private suspend fun DebitCardStep5ViewModel.fetchCountryMap(): RepositoryResponse<Map<String, Country>> =
    catalogsRepository.fetchCountries(pageId)
