/*
 * The possible outcomes of a card activation, including a general error that carries an optional
 * error code.
 */
package com.evnorix.rbcz.composable.feature.card

sealed class CardActivationResult {
    data class PlasticSuccess(val success: Boolean) : CardActivationResult()
    object DigitalSuccess : CardActivationResult()
    object AlmostExpired : CardActivationResult()
    data class GeneralError(val errorCode: Int? = null) : CardActivationResult()
    object NegativeBalance: CardActivationResult()
}
