/*
 * Fetches three months of chart history for the instrument selected in shared portfolio screen
 * state and publishes it through chartData, which fills asynchronously after initInstrumentHistory
 * is called.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.util.ChartDepth
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InstrumentDetailViewModel @Inject constructor(
    private val repository: InvestmentsRepository
) : ViewModel() {

    private val pageId: PageId = PageId.APP_PORTFOLIO_FUND_DETAIL

    /**
     * Stays null until a launched fetch completes.
     */
    val chartData = MutableLiveData<PortfolioChartDataResponse?>(null)

    fun getInstrument(): Instrument? {
        // Reads shared screen state, so an instrument must be selected before this view model uses
        // it.
        return PortfoliosScreenData.selectedInstrument
    }

    fun initInstrumentHistory() {
        // Returns without fetching if nothing is selected or the instrument has no graph, leaving
        // chartData unchanged.
        val instrument = getInstrument()?.takeIf { it.hasGraph() } ?: return
        val calendar = Calendar.getInstance()
        val dateTo: String = FormattingUtils.getDateTimeFormat().format(calendar.time)
        val dateFrom: String = FormattingUtils.formatDateForDepth(ChartDepth.DATE_3M)
        viewModelScope.launch {
            // setValue works here because viewModelScope launches on the main thread.
            chartData.setValue(
                repositoryRequestSuccessResponse {
                    repository.fetchFilteredPortfolioChartData(
                        instrument.isin, dateFrom, dateTo, pageId,
                    )
                },
            )
        }
    }
}
