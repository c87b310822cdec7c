package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class BankBranchInfoResponse(
    var country: String? = null,
    val bankCode: String? = null,
    val bic: String? = null,
    val name: String? = null,
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null
) : Serializable {
    /** The country's name in the app's language, looked up from the country catalog; not sent by the server. */
    @Transient
    var localizedCountry: String? = null
}
