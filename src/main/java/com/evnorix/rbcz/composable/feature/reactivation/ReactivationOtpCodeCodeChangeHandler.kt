/*
 * Stores each string it is called with in the shared code state through setStringState, so it can
 * be passed wherever a (String) -> Unit is expected.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.MutableState

class ReactivationOtpCodeCodeChangeHandler(
    private val code: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = code.setStringState(value)
}
