/*
 * Suspending callback that stores each received string-keyed catalog map as foreign payment
 * statuses in the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class ForeignPaymentStatusCatalog2(
    private val repository: CatalogsRepositoryImpl,
) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(catalog: Map<String, CatalogStringTypeTexts>) {
        // The local source is looked up again on every call.
        CatalogsRepositoryImpl.getLocalSource(this.repository).saveForeignPaymentStatuses(catalog)
    }
}
