/*
 * Holds a shared supplier that returns a default AccountNumberValidationResult whenever it is
 * invoked.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult

internal class ComposableSingletonsAccountKt5_6 private constructor() : () -> AccountNumberValidationResult {
    override operator fun invoke(): AccountNumberValidationResult {
        // A new object is built on each call, so no two callers receive the same result instance.
        return AccountNumberValidationResult()
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt5_6()
    }
}
