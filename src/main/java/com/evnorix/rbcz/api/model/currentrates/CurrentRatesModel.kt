package com.evnorix.rbcz.api.model.currentrates

/**
 * The rates list of one day ([effectiveDate]): the bank's basic non-cash rates ([currentRates]),
 * its cash rates and the rates of the FX-exchange service.
 */
data class CurrentRatesModel(
    val currentRates: List<CurrentRateModel>,
    val cashRates: List<CurrentRateModel> = emptyList(),
    val rbExchangeRates: List<CurrentRateModel> = emptyList(),
    val effectiveDate: String?,
) {
    /** The FX-exchange rates when [rbExchange] is set, otherwise the basic rates of [type]. */
    fun getSelectedList(rbExchange: Boolean, type: CurrentRatesType = CurrentRatesType.NON_CASH): List<CurrentRateModel> =
        when {
            rbExchange -> rbExchangeRates
            type == CurrentRatesType.CASH -> cashRates
            else -> currentRates
        }
}
