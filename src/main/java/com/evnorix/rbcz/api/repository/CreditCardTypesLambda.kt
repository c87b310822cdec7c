/*
 * Suspend function object that takes a map of catalog string type texts and hands it unchanged to
 * setTagTexts on the repository's local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

class CreditCardTypesLambda(private val impl: CatalogsRepositoryImpl) : suspend (Map<String, CatalogStringTypeTexts>) -> Unit {
    override suspend fun invoke(it: Map<String, CatalogStringTypeTexts>) {
        // The local source is looked up from the wrapped repository at each invocation.
        CatalogsRepositoryImpl.getLocalSource(this.impl).setTagTexts(it)
    }
}
