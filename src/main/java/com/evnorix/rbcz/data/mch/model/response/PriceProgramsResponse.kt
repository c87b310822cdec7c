/*
 * Wraps the price program data in one nullable field, so readers must handle its absence.
 */
package com.evnorix.rbcz.data.mch.model.response

data class PriceProgramsResponse(
    val pricePrograms: PriceProgramsResponseData?
)
