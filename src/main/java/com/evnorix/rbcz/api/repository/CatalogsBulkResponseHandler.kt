package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogBulkCode
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse

internal class CatalogsBulkResponseHandler(val impl: CatalogsRepositoryImpl) {
    /**
     * Each catalog is stored as soon as its item is read, so a failure partway leaves earlier
     * catalogs written and later ones untouched.
     */
    suspend operator fun invoke(items: Array<CatalogsBulkResponse>) {
        for (item in items) {
            val values = item.values
            // Items without values are skipped, so that catalog's stored texts stay as they were.
            if (values != null)
                // Codes with no branch here are ignored.
                when (item.catalogCode) {
                    CatalogBulkCode.CREDITCARDSTATUS -> {
                        impl.localSource.setCreditCardStatusTexts(values)
                    }
                    CatalogBulkCode.CREDITCARDTYPE -> {
                        impl.localSource.setCreditCardTypeTexts(values)
                    }
                    CatalogBulkCode.CREDITCARDINSURANCETYPE -> {
                        impl.localSource.setCreditCardInsuranceTypeTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDSTATUS -> {
                        impl.localSource.setDebitCardStatusTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> {
                        impl.localSource.setDebitCardComplServiceStatusTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> {
                        impl.localSource.setDebitCardComplServiceTypeTexts(values)
                    }
                    // A non-numeric key makes toLong throw NumberFormatException, which ends the
                    // loop.
                    CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> {
                        // group ids arrive as string keys and are stored by numeric id
                        impl.localSource.setAccountMovementGroupTexts(
                            values.mapKeys { it.key.toLong() }
                        )
                    }
                    else -> {}
                }
        }
    }
}
