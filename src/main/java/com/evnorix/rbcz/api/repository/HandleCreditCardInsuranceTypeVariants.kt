package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

private suspend fun CatalogsRepositoryImpl.handleCreditCardInsuranceTypeVariants(
    insuranceTypeVariantsMap: Map<String, CatalogStringTypeTexts>
) {
    // The variants map is saved unchanged, without the re-keying that bonus points get.
    localSource.setLanguageTexts(insuranceTypeVariantsMap)
}
