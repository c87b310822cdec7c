/*
 * Suspending callback that saves a received string-keyed catalog map as insurance product codes
 * via the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class InsuranceProductCodes3(
    private val repository: CatalogsRepositoryImpl,
) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(catalog: Map<String, CatalogStringTypeTexts>) {
        CatalogsRepositoryImpl.getLocalSource(this.repository).saveInsuranceProductCodes(catalog)
    }
}
