/*
 * A suspend callback that accepts a map of catalog string texts keyed by string and persists it as
 * occupation types.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class OccupationTypesLambda(private val repository: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(p1: Map<String, CatalogStringTypeTexts>) {
        // Gets the repository's local source through a class-level accessor, then passes p1 as is.
        CatalogsRepositoryImpl.getLocalSource(repository).saveOccupationTypes(p1)
    }
}
