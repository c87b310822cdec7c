/*
 * Keeps one stored composable that shows the accounts bottom sheet while it is loading.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetLoading

internal object CreditCardRepaymentScreenTables{

    /**
     * Callers share this single lambda, which the object creates once.
     */
    internal val composableLambda: @Composable (() -> Unit) =
        @Composable { AccountsBottomSheetLoading(loading = true) }
}
