package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

private suspend fun CatalogsRepositoryImpl.handleCreditCardInsuranceTypes(
    insuranceTypeMap: Map<String, CatalogStringTypeTexts>
) {
    // The insurance types map is saved unchanged, without the re-keying that bonus points
    // get.
    localSource.setStatusTexts(insuranceTypeMap)
}
