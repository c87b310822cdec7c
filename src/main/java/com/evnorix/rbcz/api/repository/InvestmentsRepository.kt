/*
 * Declares the investments data contract: suspend fetches for portfolios and portfolio chart data,
 * each returning a RepositoryResponse and marked as throwing RequestException, plus a synchronous
 * invalidate.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse
import com.evnorix.rbcz.exc.RequestException

interface InvestmentsRepository {
    @Throws(RequestException::class)
    suspend fun fetchPortfolios(
        clientId: Long,
        timeFrame: Boolean,
        pageId: PageId
    ): RepositoryResponse<PortfoliosResponse>

    @Throws(RequestException::class)
    suspend fun fetchPortfolioChartData(
        clientId: Long,
        portfolioId: String,
        pageId: PageId
    ): RepositoryResponse<PortfolioChartDataResponse>

    /**
     * Unlike the other fetches it takes no clientId or portfolioId, and every filter is nullable,
     * so callers may omit any of them.
     */
    @Throws(RequestException::class)
    suspend fun fetchFilteredPortfolioChartData(
        period: String?,
        balanceAggregation: String?,
        currency: String?,
        pageId: PageId,
    ): RepositoryResponse<PortfolioChartDataResponse>

    fun invalidate()
}
