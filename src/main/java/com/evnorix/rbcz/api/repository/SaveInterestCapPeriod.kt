/*
 * Extension on CatalogsRepositoryImpl that forwards the string-keyed map, unchanged, to
 * localSource.setBrandTexts.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal suspend fun CatalogsRepositoryImpl.saveInterestCapPeriod(map: Map<String, CatalogStringTypeTexts>) {
    return localSource.setBrandTexts(map)
}
