/*
 * Walks an array of bulk catalog responses in order and routes each response's text map to one
 * local-source setter chosen by its catalog code. Responses with a null map or a code outside the
 * listed branches are passed over without any call.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogBulkCode
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse

internal class CatalogsBulkResponseHandler(val impl: CatalogsRepositoryImpl) {
    suspend operator fun invoke(items: Array<CatalogsBulkResponse>) {
        for (item in items) {
            val values = item.map
            // A response without a map is skipped entirely, even when its catalog code is one of
            // the handled ones.
            if (values != null)
                when (item.catalogCode) {
                    CatalogBulkCode.CREDITCARDSTATUS -> {
                        impl.localSource.setPriorityTexts(values)
                    }
                    CatalogBulkCode.CREDITCARDTYPE -> {
                        impl.localSource.setTagTexts(values)
                    }
                    CatalogBulkCode.CREDITCARDINSURANCETYPE -> {
                        impl.localSource.setStatusTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDSTATUS -> {
                        impl.localSource.setTypeTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> {
                        impl.localSource.setSecondaryTexts(values)
                    }
                    CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> {
                        impl.localSource.setPrimaryTexts(values)
                    }
                    // toLong throws NumberFormatException on a non-numeric key, which abandons the
                    // remaining responses; keys "7" and "07" both become 7, and the later entry
                    // wins.
                    CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> {
                        // group ids arrive as string keys and are stored by numeric id
                        impl.localSource.setTextsById(
                            values.mapKeys { it.key.toLong() }
                        )
                    }
                    else -> {}
                }
        }
    }
}
