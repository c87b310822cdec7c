/*
 * Returns a new default AccountNumberValidationResult on every call and can serve as a shared
 * validation provider.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

object DefaultValidationResultProvider : () -> AccountNumberValidationResult {
    override fun invoke(): AccountNumberValidationResult = AccountNumberValidationResult()
}
