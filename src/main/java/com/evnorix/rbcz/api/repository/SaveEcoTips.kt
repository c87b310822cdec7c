/*
 * Passes the whole catalog text map straight through to localSource.saveEcoTips.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal fun CatalogsRepositoryImpl.saveEcoTips(map: Map<String, CatalogStringTypeTexts>) {
    localSource.saveEcoTips(map)
}
