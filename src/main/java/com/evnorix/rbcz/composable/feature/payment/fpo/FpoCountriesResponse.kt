/*
 * Fetches the country catalog for the current page through the view model's catalogs repository.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Country

internal suspend fun FpoPaymentViewModel.fetchCountriesResponse(): RepositoryResponse<Map<String, Country>> =
    getCatalogsRepository().fetchCountries(getPageId())
