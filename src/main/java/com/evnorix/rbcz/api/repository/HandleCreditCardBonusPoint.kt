package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

private suspend fun CatalogsRepositoryImpl.handleCreditCardBonusPoint(
    type: String,
    cardBonusPointList: Map<String, CatalogStringTypeTexts>
) {
    // Unlike the insurance catalogs, these entries go through processMap before saving, and they
    // are stored under the given type.
    localSource.saveCreditCardBonusPoints(type,processMap(cardBonusPointList))
}
