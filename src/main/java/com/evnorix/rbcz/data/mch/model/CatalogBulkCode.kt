/*
 * Lists the catalog codes that each CatalogBulkType subtype hands to its base constructor.
 */
package com.evnorix.rbcz.data.mch.model

enum class CatalogBulkCode {
    CREDITCARDSTATUS,
    CREDITCARDTYPE,
    CREDITCARDINSURANCETYPE,
    DEBITCARDSTATUS,
    DEBITCARDCOMPLSERVICESTATUS,
    DEBITCARDCOMPLSERVICETYPE,
    ACCOUNTMOVEMENTGROUPS
}
