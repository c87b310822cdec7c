package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

/**
 * Stores loaded credit card transaction icon types in the local source.
 */
internal suspend fun CatalogsRepositoryImpl.loadCreditCardTransactionIconType(map: Map<String, CatalogStringTypeTexts>) {
  // Keys here are String codes, unlike the Long-keyed account movement types.
  localSource.saveCreditCardTransactionIconTypes(map)
}
