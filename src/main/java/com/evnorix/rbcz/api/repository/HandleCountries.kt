/*
 * Saves the given countries map unchanged to the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.Country

private suspend fun CatalogsRepositoryImpl.handleCountries(
    countriesMap: Map<String, Country>
) {

    localSource.setCountries(countriesMap)
}
