package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores the saving account notice period texts in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.saveSavingAccountNoticePeriodTexts(
    map: Map<String, CatalogStringTypeTexts>
) {
    // The map goes to the local source unchanged; an empty map is passed on, not skipped.
    localSource.setTypeCodes(map)
}
