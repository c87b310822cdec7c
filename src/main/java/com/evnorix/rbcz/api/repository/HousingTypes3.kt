/*
 * Suspending callback that saves a received string-keyed catalog map as housing types through the
 * repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class HousingTypes3(
    private val repository: CatalogsRepositoryImpl,
) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(catalog: Map<String, CatalogStringTypeTexts>) {
        CatalogsRepositoryImpl.getLocalSource(this.repository).saveHousingTypes(catalog)
    }
}
