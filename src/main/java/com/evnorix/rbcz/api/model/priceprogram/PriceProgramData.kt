package com.evnorix.rbcz.api.model.priceprogram

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PriceProgramData(
    val displayAsTile: Boolean? = null,
    val priceProgramActive: Boolean? = null,
    val priceProgramName: String? = null,
    val priceProgramCode: String? = null,
    val priceProgramDescription: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val priceListLink: String? = null,
    val price: BigDecimal? = null,
    val tooltipName: String? = null,
    val tooltipHeader: String? = null,
    val tooltipText: String? = null,
    val sortedBullets: List<PriceProgramBullet>? = null,
    val code: String? = null,
    val name: String? = null,
    var priceText: String? = null,
    val isActive: Boolean? = null,
    val description: String? = null,
    val accountCurrency: String? = null,
    val rate: BigDecimal? = null,
    val localHeader: String? = null,
    val monthlyPrice: BigDecimal? = null,
    val provider: String? = null,
    val currencyId: Long? = null,
    val iban: String? = null,
    val localBullets: List<Any>? = null,
    val localTooltipText: String? = null
) : Serializable
