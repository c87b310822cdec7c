/*
 * Passes each catalog map, unchanged, to saveMaritalStatuses on the local source that
 * CatalogsRepositoryImpl.getLocalSource returns for impl.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

class MaritalStatusesCollector(private val impl: CatalogsRepositoryImpl) {
    operator fun invoke(map: Map<String, CatalogStringTypeTexts>) {
        CatalogsRepositoryImpl.getLocalSource(impl).saveMaritalStatuses(map)
    }
}
