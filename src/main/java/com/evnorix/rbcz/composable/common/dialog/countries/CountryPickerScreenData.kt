/*
 * Process-wide singleton holding a pending country and query; consumePendingCountry hands out the
 * country once and clears it, while getPendingCountry reads it without clearing.
 */
package com.evnorix.rbcz.composable.common.dialog.countries

import com.evnorix.rbcz.data.mch.model.Country

object CountryPickerScreenData {
    private var pendingCountry: Country? = null
    private var pendingQuery: String? = null

    /**
     * Same effect as setPendingCountry.
     */
    fun setSelectedCountry(value: Country?) {
        pendingCountry = value
    }

    fun getPendingCountry(): Country? = pendingCountry

    fun consumePendingCountry(): Country? {
        val c = pendingCountry
        pendingCountry = null
        return c
    }

    fun setPendingQuery(value: String?) {
        pendingQuery = value
    }

    fun getPendingQuery(): String? = pendingQuery

    fun setPendingCountry(value: Country?) {
        pendingCountry = value
    }
}
