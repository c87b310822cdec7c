/*
 * Extends the catalog repository by passing the whole text map unchanged to
 * localSource.saveEducationTypes.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal fun CatalogsRepositoryImpl.saveEducationTypes(map: Map<String, CatalogStringTypeTexts>) {
    localSource.saveEducationTypes(map)
}
