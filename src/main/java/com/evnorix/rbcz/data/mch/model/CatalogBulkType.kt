/*
 * Ties each catalog variant to one fixed CatalogBulkCode through the sealed base constructor, so a
 * when over the subtypes is exhaustive and catalogCode never varies within a subtype. Some
 * variants also carry boolean flags for additional and translated-text attributes, and their
 * defaults differ between variants.
 */
package com.evnorix.rbcz.data.mch.model

sealed class CatalogBulkType (
    val catalogCode: CatalogBulkCode
) {
    /**
     * Unlike the debit-card service variants below, this flag defaults to false.
     */
    class CreditCardStatus(val additionalAttributes: Boolean = false) : CatalogBulkType(CatalogBulkCode.CREDITCARDSTATUS)
    class CreditCardType : CatalogBulkType(CatalogBulkCode.CREDITCARDTYPE)

    class CreditCardInsuranceType : CatalogBulkType(CatalogBulkCode.CREDITCARDINSURANCETYPE)
    class DebitCardStatus : CatalogBulkType(CatalogBulkCode.DEBITCARDSTATUS)
    class DebitCardComplServiceStatus(val additionalAttributes: Boolean = true) : CatalogBulkType(CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS)
    class DebitCardComplServiceType(val additionalAttributes: Boolean = true, val translatedTextAttributes: Boolean = true) : CatalogBulkType(CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE)
    class AccountMovementGroups(): CatalogBulkType(CatalogBulkCode.ACCOUNTMOVEMENTGROUPS)
}
