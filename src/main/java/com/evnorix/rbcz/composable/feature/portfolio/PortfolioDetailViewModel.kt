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

    val portfolioId: String = run {
        val cs = CharArray(12)
        cs[9] = (0x3da xor 0x3f7).toChar()
        cs[8] = (cs[9].code xor 0x42).toChar()
        cs[2] = (cs[8].code xor 0x1d).toChar()
        cs[0] = (cs[2].code xor 2).toChar()
        cs[10] = (cs[2].code xor 0x1b).toChar()
        cs[7] = (cs[0].code xor 0x19).toChar()
        cs[6] = (cs[8].code xor 3).toChar()
        cs[1] = (cs[2].code xor 0x1d).toChar()
        cs[4] = (cs[8].code xor 9).toChar()
        cs[3] = (cs[8].code xor 0x1b).toChar()
        cs[5] = (cs[2].code xor 0x1d).toChar()
        cs[11] = (cs[9].code xor 0x49).toChar()
        // The key is built from character codes at construction time. The !! throws when saved
        // state has no value under it, so the screen must always be opened with that argument.
        savedStateHandle.get<String>(String(cs).intern())!!
    }
    val loading = MutableLiveData(true)
    val portfolio = MutableLiveData<PortfolioResponse?>(null)

    fun initPortfolio() {
        // If the request fails or no active portfolio has this id, nothing is posted: loading
        // stays true and portfolio stays null.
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
        if (selectedPortfolio.isChartSupported) {
            val chartData = repositoryRequestSuccessResponse {
                repository.fetchPortfolioChartData(
                    clientId = clientContext.clientId2,
                    portfolioId = selectedPortfolio.portfolioId,
                    pageId = pageId
                )
            }
            // A failed chart request sets performanceData to null rather than keeping an earlier
            // value.
            selectedPortfolio.performanceData = chartData?.data
        }
        // Observers see loading cleared before the portfolio arrives.
        loading.value = false
        portfolio.value = selectedPortfolio
    }

    fun onInstrumentSelected(instrument: Instrument) {
        // The selection goes into shared screen state rather than into this view model.
        PortfoliosScreenData.selectedInstrument = instrument
    }

}
