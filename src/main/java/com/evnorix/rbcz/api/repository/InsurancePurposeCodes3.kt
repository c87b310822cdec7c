/*
 * Suspending callback that passes a received string-keyed catalog map to the local source's
 * setPrimaryTexts through the repository.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class InsurancePurposeCodes3(
    private val repository: CatalogsRepositoryImpl,
) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(catalog: Map<String, CatalogStringTypeTexts>) {
        // The map is forwarded unchanged, with no filtering here.
        CatalogsRepositoryImpl.getLocalSource(this.repository).setPrimaryTexts(catalog)
    }
}
