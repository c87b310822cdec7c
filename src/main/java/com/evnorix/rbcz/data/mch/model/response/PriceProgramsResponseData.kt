/*
 * Holds the active price program and the available ones; the field and the list may each be null.
 */
package com.evnorix.rbcz.data.mch.model.response

data class PriceProgramsResponseData(
    val active: PriceProgramObjectResponse?,
    val available: List<PriceProgramObjectResponse>?
)
