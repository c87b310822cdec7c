/*
 * Pairs a card limit validation message with whether the value passed.
 */
package com.evnorix.rbcz.composable.feature.card

data class CardLimitsValidationResult(
    val text: String,
    val isValid: Boolean
)
