/*
 * Stores each edited prefix into its Compose state through setPhonePrefix, then runs the supplied
 * validation once the state holds it.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.MutableState

private class PhonePrefixChangeAction(
    private val validate: () -> Unit,
    private val phonePrefixState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(prefix: String) {
        phonePrefixState.setPhonePrefix(prefix)
        validate()
    }
}
