/*
 * Extension on CatalogsRepositoryImpl that hands the whole map, unchanged, to
 * localSource.setCurrencyTexts.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun CatalogsRepositoryImpl.saveInsuranceTypeVariants(map: Map<String, CatalogStringTypeTexts>) {
    return localSource.setCurrencyTexts(map)
}
