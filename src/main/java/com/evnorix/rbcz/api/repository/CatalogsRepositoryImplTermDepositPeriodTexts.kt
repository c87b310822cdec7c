package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores the term deposit period type texts in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.saveTermDepositPeriodTexts(
    map: Map<String, CatalogStringTypeTexts>
) {
    // No validation or filtering happens here; every entry reaches the local source.
    localSource.saveTermDepositPeriodTypes(map)
}
