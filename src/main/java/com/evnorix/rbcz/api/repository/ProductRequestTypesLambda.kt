/*
 * A suspend callback that accepts a map of catalog string texts keyed by string and persists it as
 * product request types.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class ProductRequestTypesLambda(private val repository: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(p1: Map<String, CatalogStringTypeTexts>) {
        // The local source is looked up on every call rather than held in a field.
        CatalogsRepositoryImpl.getLocalSource(repository).saveProductRequestTypes(p1)
    }
}
