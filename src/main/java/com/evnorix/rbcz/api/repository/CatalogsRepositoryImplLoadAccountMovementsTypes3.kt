package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts

/**
 * Stores loaded account movement types in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.loadAccountMovementsTypes(map: Map<Long, CatalogLongTypeTexts>) {
  // The map is passed to the local source as given, with no filtering or merging here.
  localSource.setLongTextsById(map)
}
