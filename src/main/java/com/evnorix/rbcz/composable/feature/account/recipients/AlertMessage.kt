/*
 * Three sealed alert kinds (success, failure and warning) each pass their text up to the shared
 * message property.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

sealed class AlertMessage(val message: String) {
    data class Success(private val msg: String) : AlertMessage(msg)
    data class Failure(private val msg: String) : AlertMessage(msg)
    data class Warning(private val msg: String) : AlertMessage(msg)
}
