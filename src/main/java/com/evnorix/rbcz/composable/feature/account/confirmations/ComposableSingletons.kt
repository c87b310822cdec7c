/*
 * Holds one shared composable lambda that shows only the confirmation type bottom sheet header for
 * the date picker screen.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations

import androidx.compose.runtime.Composable

/**
 * [AccountConfirmationDatePickerScreen]
 */
internal object ComposableSingletons {

    internal object AccountConfirmationDatePickerScreenKt {

        internal val datePickerContent: @Composable () -> Unit = {
            AccountConfirmationTypeBottomSheetHeader()
        }
    }

}
