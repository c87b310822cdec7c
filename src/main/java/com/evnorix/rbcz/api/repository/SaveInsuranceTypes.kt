/*
 * Extension on CatalogsRepositoryImpl that passes the given map straight to
 * localSource.saveInsuranceTypes and suspends until that call returns.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun CatalogsRepositoryImpl.saveInsuranceTypes(map: Map<String, CatalogStringTypeTexts>) {
    return localSource.saveInsuranceTypes(map)
}
