package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogTexts
import com.evnorix.rbcz.data.mch.model.Instrument
import java.math.BigDecimal

/**
 * One investment portfolio: its value, gain and holdings. The type texts come from the settings
 * catalog and the value history is loaded separately, so both are filled in after the answer.
 */
data class PortfolioResponse(
    val portfolioId: String,
    val contractType: Int? = null,
    val currencyId: String? = null,
    val marketValue: BigDecimal? = null,
    val profitLoss: BigDecimal? = null,
    val instruments: List<Instrument> = emptyList(),
    val isChartSupported: Boolean = false,
    val isErrorInv002: Boolean = false,
) {
    var typeCatalogTexts: CatalogTexts? = null
    var performanceData: List<PortfolioChartData>? = null

    val typeLocalizedText: String?
        get() = typeCatalogTexts?.localizedText
}
