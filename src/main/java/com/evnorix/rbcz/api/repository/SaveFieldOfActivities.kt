/*
 * Extends the catalog repository by passing the whole text map unchanged to
 * localSource.saveFieldOfActivities.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal fun CatalogsRepositoryImpl.saveFieldOfActivities(map: Map<String, CatalogStringTypeTexts>) {
    localSource.saveFieldOfActivities(map)
}
