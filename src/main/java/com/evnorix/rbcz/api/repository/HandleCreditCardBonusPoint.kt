package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

private suspend fun CatalogsRepositoryImpl.handleCreditCardBonusPoint(
    type: String,
    cardBonusPointList: Map<String, CatalogStringTypeTexts>
) {
    // Unlike the insurance catalogs, these entries are re-keyed by their bonus point code before saving, and they
    // are stored under the given type.
    localSource.setTextsForKey(type, ModifiedKeysInCreditCardBonusPointMapBuilder(cardBonusPointList).build())
}
