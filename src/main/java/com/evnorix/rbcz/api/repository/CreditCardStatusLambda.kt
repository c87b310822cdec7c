/*
 * Suspend function object that takes a map of catalog string type texts and hands it unchanged to
 * setPriorityTexts on the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

class CreditCardStatusLambda(private val impl: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(it: Map<String, CatalogStringTypeTexts>) {
        // No try block here, so any exception from the setter reaches the suspending caller.
        CatalogsRepositoryImpl.getLocalSource(this.impl).setPriorityTexts(it)
    }
}
