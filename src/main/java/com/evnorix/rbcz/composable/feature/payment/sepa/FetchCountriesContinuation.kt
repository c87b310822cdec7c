/*
 * Loads the country map for the model's current locale from the model's repository and returns the
 * repository's ApiResult unchanged, suspending until the call completes.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.Country

internal suspend fun fetchCountries(model: SepaPaymentViewModel): ApiResult<out Map<String, Country>> {
    val repository = SepaPaymentViewModel.repository(model)
    val selectedLocale = model.locale()
    return repository.getCountries(selectedLocale)
}
