/*
 * Handles a click on the recipient country field. It opens the country picker with the label, the
 * country read through getCountry and the Recipient target type.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData.CountrySelectionTargetType
import com.evnorix.rbcz.data.mch.model.Country

internal class RecipientCountryClick(
    private val navigateToCountryPicker: (String, Country, CountrySelectionTargetType) -> Unit,
    private val countryComponentLabel: String,
    private val recipientCountry: MutableState<Country>
) : () -> Unit {

    override fun invoke() {
        // This mirrors BankCountryClick, but it reads the country through getCountry and passes
        // Recipient instead of Bank.
        navigateToCountryPicker(
            countryComponentLabel, getCountry(recipientCountry), CountrySelectionTargetType.Recipient
        )
    }
}
