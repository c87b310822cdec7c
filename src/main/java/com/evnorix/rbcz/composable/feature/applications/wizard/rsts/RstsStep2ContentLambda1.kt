/*
 * Renders the address section from a held client detail, the permanent address and a country map,
 * forwarding all three to AddressSection once the detail is present.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country

/**
 * Content of the address section.
 * When [clientDetail] is null, nothing is rendered.
 */
internal class RstsStep2ContentLambda1(
    private val clientDetail: ClientDetail?,
    private val permanentAddress: ClientDetail.Address,
    private val countries: Map<String, Country>,
) {

    @Composable
    operator fun invoke(isEditable: Boolean) {
        val d = clientDetail ?: return
        // Past the early return d is non-null, so AddressSection gets a plain ClientDetail rather
        // than the nullable property.
        AddressSection(
            detail = d,
            address = permanentAddress,
            map = countries,
        )
    }
}
