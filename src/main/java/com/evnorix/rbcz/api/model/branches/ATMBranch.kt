package com.evnorix.rbcz.api.model.branches

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class ATMBranch(
    val latLngCoordinates: List<Any>? = null,
    val name: String? = null,
    val address: String? = null,
    val distance: String? = null
) : Serializable {
    companion object {
        @JvmField val ATM = ATMBranch()
    }
}
