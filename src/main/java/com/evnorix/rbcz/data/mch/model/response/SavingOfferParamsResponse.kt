/*
 * Pairs an application number with its list of SavingProduct entries; both fields are non-null.
 */
package com.evnorix.rbcz.data.mch.model.response

data class SavingOfferParamsResponse(
    val applicationNumber: String,
    val products: List<SavingProduct>
)
