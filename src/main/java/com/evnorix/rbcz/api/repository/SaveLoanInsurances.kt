/*
 * Extension on CatalogsRepositoryImpl that forwards the map, unchanged, to
 * localSource.setCountryTexts and adds no logic of its own.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun CatalogsRepositoryImpl.saveLoanInsurances(map: Map<String, CatalogStringTypeTexts>) {
    return localSource.setCountryTexts(map)
}
