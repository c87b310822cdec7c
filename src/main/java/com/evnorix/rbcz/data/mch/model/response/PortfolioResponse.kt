package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogTexts
import com.evnorix.rbcz.data.mch.model.Instrument
import java.math.BigDecimal
import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PortfolioResponse(
    val isChartSupported: Boolean = false,
    val portfolioId: String = "",
    var performanceData: List<PortfolioChartData>? = null,
    val instruments: List<Instrument>? = null,
    val marketValue: BigDecimal? = null,
    val currencyId: String? = null,
    val profitLossPercentage: BigDecimal? = null,
    val currencyText: String? = null,
    val assetClasses: List<Any>? = null,
    val positions: List<Any>? = null,
    val lastUpdate: Date? = null,
    val profitLoss: BigDecimal? = null,
    val contractType: String? = null,
    // The portfolio type's texts, set from the catalog after loading.
    var typeCatalogTexts: CatalogTexts? = null,
    // Set by the server when the portfolio cannot be valued (the ERR_INV_002 case).
    val isErrorInv002: Boolean = false
) : Serializable {
    // The portfolio type's name in the app's language, from the catalog texts.
    val typeLocalizedText: String?
        get() = typeCatalogTexts?.localizedText
}
