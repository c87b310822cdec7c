/*
 * Composable callback taking a Boolean that reads client detail, permanent address and the country
 * map from Compose State holders and hands their current values to PersonalPart.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country

private class CurrentAccountStep2ContentLambda(private val clientDetail: State<ClientDetail?>,
                                               private val permanentAddress: State<ClientDetail.Address?>,
                                               private val countries: State<Map<String, Country>>
): @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(enabled: Boolean) {
        // Renders nothing while client detail is null; a null permanent address is passed through
        // to PersonalPart unchanged.
        clientDetail.value?.let {
            permanentAddress.value.also { permanentAddress ->
                countries.value.let { countries ->
                    PersonalPart(it, permanentAddress, countries)
                }
            }
        }
    }
}
