/*
 * Extends the catalog repository by passing the whole text map unchanged to
 * localSource.setAreaTexts.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal fun CatalogsRepositoryImpl.saveDocumentTypes(map: Map<String, CatalogStringTypeTexts>) {
    localSource.setAreaTexts(map)
}
