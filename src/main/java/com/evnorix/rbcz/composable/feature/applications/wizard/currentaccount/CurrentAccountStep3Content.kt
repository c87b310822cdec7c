/*
 * Renders the third step of a current-account wizard as a column that shows the personal part only
 * when a client detail is present, reading all three values from Compose State so that changes
 * recompose it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country

/**
 * Column content of the third step; shows the personal part once the client detail is available.
 *
 * @property clientDetail State<ClientDetail?>
 */
internal class CurrentAccountStep3Content constructor(
    private val clientDetail: State<ClientDetail?>,
    private val permanentAddress: State<ClientDetail.Address?>,
    private val countries: State<Map<String, Country>?>,
) {
    /**
     * Calling the instance like a function emits this UI, so it must be called from composable
     * code.
     */
    @Composable
    operator fun invoke() {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            // While the client detail is null the column stays empty; a null countries map becomes
            // an empty map, but a null permanent address is passed on as null.
            clientDetail.value?.let { clientDetail ->
                PersonalPart(
                    clientDetail = clientDetail,
                    permanentAddress = permanentAddress.value,
                    countries = countries.value.orEmpty()
                )
            }
        }
    }
}
