package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores loaded credit card transaction types in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.loadCreditCardTransactionTypes(map: Map<String, CatalogStringTypeTexts>) {
  // The map is passed through as given; an empty map gets no special handling here.
  localSource.saveCreditCardTransactionTypes(map)
}
