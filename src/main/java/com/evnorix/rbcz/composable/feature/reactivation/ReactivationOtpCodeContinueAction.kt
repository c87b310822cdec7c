/*
 * Reads the code state through getStringState on each call, not at construction, so the continue
 * callback gets the value current at click time.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.MutableState

class ReactivationOtpCodeContinueAction(
    private val onContinue: (String) -> Unit,
    private val code: MutableState<String>,
) : () -> Unit {
    override fun invoke() = onContinue(code.getStringState())
}
