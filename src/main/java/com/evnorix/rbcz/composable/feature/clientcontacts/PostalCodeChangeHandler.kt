/*
 * Handles each edit of the postal code field: non-foreign input is passed through stripPattern,
 * with a null result becoming an empty string, and foreign input is kept as typed. The new value
 * is stored before onValidate runs, so the check sees it, and the result sets continueEnabled. The
 * arguments go in validateForm's parameter order.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.stripPattern

class PostalCodeChangeHandler(
    private val isForeign: Boolean,
    private val onValidate: (String, String, String, String, String, String) -> Boolean,
    private val postalCode: MutableState<String>,
    private val addressee: MutableState<String>,
    private val street: MutableState<String>,
    private val number: MutableState<String>,
    private val houseNumber: MutableState<String>,
    private val city: MutableState<String>,
    private val continueEnabled: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(input: String) {
        val value = if (isForeign) input else input.stripPattern() ?: ""
        postalCode.value = value
        continueEnabled.value = onValidate(
                addressee.value,
                street.value,
                number.value,
                houseNumber.value,
                city.value,
                postalCode.value,
            )
    }
}
