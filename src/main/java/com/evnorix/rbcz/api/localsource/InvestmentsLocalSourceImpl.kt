/*
 * Keeps portfolios in a MutableLiveData for observers and caches chart data in a map by String
 * key. clear resets both of them, and getPortfolioUpdates always returns the same LiveData
 * instance.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse

class InvestmentsLocalSourceImpl : InvestmentsLocalSource {
    private val portfolios = MutableLiveData<PortfoliosResponse?>()
    /**
     * Plain mutable map with no size limit or expiry, so entries stay until clear runs or an equal
     * key overwrites them.
     */
    private val chartDataByKey = mutableMapOf<String, PortfolioChartDataResponse>()

    override fun getChartData(key: String): PortfolioChartDataResponse? {
        return chartDataByKey[key]
    }

    override fun putChartData(key: String, chartData: PortfolioChartDataResponse) {
        chartDataByKey[key] = chartData
    }

    override fun setPortfolios(portfolios: PortfoliosResponse?) {
        this.portfolios.value = portfolios
    }

    override fun clear() {
        // Setting null tells active observers that the portfolios are gone, instead of leaving the
        // last value visible.
        portfolios.value = null
        chartDataByKey.clear()
    }

    /**
     * Narrows the return type to non-null. The same instance survives clear, so existing observers
     * keep working.
     */
    override fun getPortfolioUpdates(): LiveData<PortfoliosResponse?> = portfolios
}
