package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the current accounts (price programmes) the client may open.
 */
data class CurrentAccountOfferParams(
    val products: List<CurrentAccountOfferProduct> = emptyList(),
) : Serializable

/**
 * One price programme of a current account: its product id and name, whether it is the one the
 * offer preselects, and the address of its price list.
 */
data class CurrentAccountOfferProduct(
    val productId: String? = null,
    val priceProgramName: String = "",
    val offerDefault: Boolean = false,
    val priceListUrl: String? = null,
) : Serializable
