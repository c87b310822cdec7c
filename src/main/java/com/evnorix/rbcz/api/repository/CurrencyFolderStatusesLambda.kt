/*
 * Suspend function object that takes a map of catalog string type texts and hands it unchanged to
 * saveCurrencyFolderStatuses on the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

class CurrencyFolderStatusesLambda(private val impl: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(it: Map<String, CatalogStringTypeTexts>) {
        // No try block here, so any exception from the save reaches the suspending caller.
        CatalogsRepositoryImpl.getLocalSource(this.impl).saveCurrencyFolderStatuses(it)
    }
}
