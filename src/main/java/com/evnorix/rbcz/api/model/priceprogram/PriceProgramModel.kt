/*
 * Flattens a price programs response into one list of PriceProgramData for the screens. The active
 * programme comes first, flagged active, followed by the available ones, flagged inactive, in
 * response order. Each entry is a field-by-field copy, with its bullets sorted by position.
 */
package com.evnorix.rbcz.api.model.priceprogram

import com.evnorix.rbcz.data.mch.model.response.PriceProgramObjectResponse
import com.evnorix.rbcz.data.mch.model.response.PriceProgramsResponse

/**
 * Returns an empty list when the response has no programmes object or when both of its parts are
 * null.
 */
fun convertToPricePrograms(response: PriceProgramsResponse): List<PriceProgramData> {
    val priceProgramAndAvailable = mutableListOf<PriceProgramData>()

    // Convert active price program
    response.pricePrograms?.active?.let {
        priceProgramAndAvailable.add(convertToPriceProgramObject(it, true))
    }

    // Convert available price programs
    response.pricePrograms?.available?.let { available ->
        priceProgramAndAvailable.addAll(available.map { convertToPriceProgramObject(it, false) })
    }

    return priceProgramAndAvailable
}

private fun convertToPriceProgramObject(response: PriceProgramObjectResponse, priceProgramActive: Boolean) = PriceProgramData(
    displayAsTile = response.displayAsTile,
    priceProgramActive = priceProgramActive,
    priceProgramName = response.priceProgramName,
    priceProgramCode = response.priceProgramCode,
    // The screens read the programme by these names.
    code = response.priceProgramCode,
    name = response.priceProgramName,
    priceProgramDescription = response.priceProgramDescription,
    validFrom = response.validFrom,
    validTo = response.validTo,
    priceListLink = response.priceListLink,
    price = response.price,
    tooltipName = response.tooltipName,
    tooltipHeader = response.tooltipHeader,
    tooltipText = response.tooltipText,
    sortedBullets = response.bullets?.sortedBy { it.position }
        ?.map { PriceProgramBullet(it.text, it.position) }
)
