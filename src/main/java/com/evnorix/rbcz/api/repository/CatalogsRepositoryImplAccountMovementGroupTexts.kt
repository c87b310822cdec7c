package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores the account movement group texts in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.saveAccountMovementGroupTexts(
    map: Map<Long, CatalogStringTypeTexts>
) {
    // Keys are Long, unlike the String-keyed text maps, so the maps cannot be swapped.
    localSource.setTextsById(map)
}
