/*
 * A suspend callback that accepts a map of catalog string texts keyed by string and persists it as
 * price program codes.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class PriceProgramCodesLambda(private val repository: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(p1: Map<String, CatalogStringTypeTexts>) {
        // Goes through the repository's local source, like the other catalog callbacks, handing p1
        // straight on.
        CatalogsRepositoryImpl.getLocalSource(repository).savePriceProgramCodes(p1)
    }
}
