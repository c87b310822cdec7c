/*
 * Passes a string-keyed map of catalog texts unchanged to the local source's
 * saveBankIdConsentRules call, with no filtering.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal class BankIdConsentRulesTextsSetter(val impl: CatalogsRepositoryImpl) {
    suspend operator fun invoke(values: Map<String, CatalogStringTypeTexts>) {
        impl.localSource.saveBankIdConsentRules(values)
    }
}
