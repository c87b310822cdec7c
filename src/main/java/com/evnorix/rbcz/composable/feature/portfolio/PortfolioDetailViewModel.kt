/*
 * Loads one portfolio for a detail screen and exposes it through LiveData. initPortfolio fetches
 * the client's portfolios, keeps the one whose id matches the navigation argument, and hands it to
 * getPortfoliosGraph. That method attaches chart data when supported, then clears loading and
 * publishes the portfolio. If any step in the chain yields null, nothing is published and loading
 * stays true.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PortfolioDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: InvestmentsRepository,
    private val clientContext: MchClientContext,
) : ViewModel() {

    private val pageId = PageId.APP_PORTFOLIO_DETAIL

    // The screen must always be opened with its argument (the route's portfolioIdKey()); the !! throws without it.
    val portfolioId: String = savedStateHandle.get<String>(portfolioIdKey())!!
    /**
     * Starts true; only getPortfoliosGraph sets it to false.
     */
    val loading = MutableLiveData(true)
    val portfolio = MutableLiveData<PortfolioResponse?>(null)

    fun initPortfolio() {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                repository.fetchPortfolios(clientContext.clientId2, false, pageId)
            }?.portfolios
                ?.find { it.portfolioId == portfolioId }
                ?.let {
                    getPortfoliosGraph(it)
                }
        }
    }

    private suspend fun getPortfoliosGraph(
        selectedPortfolio: PortfolioResponse,
    ) {
        // Portfolios without chart support skip the request and keep their existing
        // performanceData.
        if (selectedPortfolio.isChartSupported) {
            val chartData = repositoryRequestSuccessResponse {
                repository.fetchPortfolioChartData(
                    clientId = clientContext.clientId2,
                    portfolioId = selectedPortfolio.portfolioId,
                    pageId = pageId
                )
            }
            // Mutates the found portfolio in place; a null chart result sets performanceData to
            // null.
            selectedPortfolio.performanceData = chartData?.data
        }
        // Loading is cleared before the portfolio is published, so observers see false first.
        loading.value = false
        portfolio.value = selectedPortfolio
    }

    fun onInstrumentSelected(instrument: Instrument) {
        // Stored in PortfoliosScreenData rather than in this ViewModel's own state.
        PortfoliosScreenData.selectedInstrument = instrument
    }

}
