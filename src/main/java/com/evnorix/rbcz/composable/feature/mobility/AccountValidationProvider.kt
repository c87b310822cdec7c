/*
 * Wraps a Compose State holding the account-number validation result as a no-argument function, so
 * each call reads the state's current value rather than a snapshot.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

internal class AccountValidationProvider(
    private val accountValidationDelegate: State<AccountNumberValidationResult>,
) : () -> AccountNumberValidationResult {
    override fun invoke(): AccountNumberValidationResult {
        return accountValidationDelegate.value
    }
}
