/*
 * Builds a new AccountNumberValidationResult with its no-argument constructor on every invocation,
 * giving default values.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

internal val previewValidationResultProvider: () -> AccountNumberValidationResult = {
    AccountNumberValidationResult()
}
