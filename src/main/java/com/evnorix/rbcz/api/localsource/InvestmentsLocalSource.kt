/*
 * Declares storage for portfolio chart data looked up by a String key, plus portfolio data that
 * callers observe through LiveData, with a parameterless clear.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse

interface InvestmentsLocalSource {
    fun getChartData(key: String): PortfolioChartDataResponse?
    fun putChartData(key: String, chartData: PortfolioChartDataResponse)
    fun setPortfolios(portfolios: PortfoliosResponse?)
    fun clear()
    /**
     * The return type here is nullable LiveData, so callers of the interface must handle null.
     */
    fun getPortfolioUpdates(): LiveData<PortfoliosResponse?>?
}
