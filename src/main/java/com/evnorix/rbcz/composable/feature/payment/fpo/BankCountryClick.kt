/*
 * Handles a click on the bank country field. It opens the country picker with the component label,
 * the country read through getBeneficiaryCountry and the Bank target type, so the picker knows
 * which country it is choosing.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData.CountrySelectionTargetType
import com.evnorix.rbcz.data.mch.model.Country

internal class BankCountryClick(
    private val navigateToCountryPicker: (String, Country, CountrySelectionTargetType) -> Unit,
    private val countryComponentLabel: String,
    private val bankCountry: MutableState<Country>
) : () -> Unit {

    override fun invoke() {
        navigateToCountryPicker(
            countryComponentLabel, getBeneficiaryCountry(bankCountry), CountrySelectionTargetType.Bank
        )
    }
}
