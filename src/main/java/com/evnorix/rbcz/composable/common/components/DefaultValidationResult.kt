/*
 * Supplies a factory that builds a new default AccountNumberValidationResult on each call.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

val DefaultValidationResult: () -> AccountNumberValidationResult = {
        AccountNumberValidationResult()
    }
