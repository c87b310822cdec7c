/*
 * Carries four field validity flags plus a callback reporting one named field's new validity.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

data class SwiftValidityParams(
    val ibanValid: Boolean,
    val swiftValid: Boolean,
    val bicValid: Boolean,
    val accountValid: Boolean,
    val onValidityChanged: (fieldName: String, isValid: Boolean) -> Unit
)
