package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores the term deposit type texts in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.saveTermDepositTypeTexts(
    map: Map<String, CatalogStringTypeTexts>
) {
    // Keys and texts are not checked here, only passed through.
    localSource.saveTermDepositTypes(map)
}
