package com.evnorix.rbcz.composable.feature.clientcontacts

/**
 * The messages of the address form's fields that failed validation; null where a field is fine.
 * The validation clears it before every run.
 */
data class FormAddressErrorData(
    var streetError: String? = null,
    var cityError: String? = null,
    var houseNumberError: String? = null,
    var postalCodeError: String? = null,
    var countryError: String? = null,
) {
    fun clear() {
        streetError = null
        cityError = null
        houseNumberError = null
        postalCodeError = null
        countryError = null
    }

    fun hasErrors(): Boolean =
        streetError != null || cityError != null || houseNumberError != null || postalCodeError != null || countryError != null
}
