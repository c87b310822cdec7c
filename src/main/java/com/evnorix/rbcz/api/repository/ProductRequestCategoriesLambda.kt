/*
 * A suspend callback that accepts a map of catalog string texts keyed by string and persists it as
 * product request categories.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class ProductRequestCategoriesLambda(private val repository: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(p1: Map<String, CatalogStringTypeTexts>) {
        // Saving suspends, so invoke only runs from a coroutine or another suspend function.
        CatalogsRepositoryImpl.getLocalSource(repository).saveProductRequestCategories(p1)
    }
}
