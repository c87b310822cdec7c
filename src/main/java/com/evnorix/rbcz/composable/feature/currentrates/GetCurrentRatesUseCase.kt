package com.evnorix.rbcz.composable.feature.currentrates

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesModel
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CurrentRateResponse

/**
 * Loads the current rates and splits them into the lists the rate screens show; null when the
 * request fails or returns nothing.
 */
class GetCurrentRatesUseCase(private val repository: PublicRepository) {

    suspend fun fetchCurrentRates(pageId: PageId): CurrentRatesModel? {
        val response = (repository.getCurrentRates(pageId) as? RepositoryResponse.Success)?.response ?: return null
        val rates = response.rates.orEmpty()
        return CurrentRatesModel(
            currentRates = rates.toRows({ it.nonCashBuy }, { it.nonCashSell }),
            cashRates = rates.toRows({ it.cashBuy }, { it.cashSell }),
            rbExchangeRates = rates.toRows({ it.rbExchangeBuy }, { it.rbExchangeSell }),
            effectiveDate = response.effectiveDate,
        )
    }

    // A currency with neither rate of the kind is left out of that list.
    private fun List<CurrentRateResponse>.toRows(
        buy: (CurrentRateResponse) -> String?,
        sell: (CurrentRateResponse) -> String?,
    ): List<CurrentRateModel> =
        filter { buy(it) != null || sell(it) != null }
            .map { CurrentRateModel(it.currencyCode, it.units, buy(it), sell(it), it.countryName) }
}
