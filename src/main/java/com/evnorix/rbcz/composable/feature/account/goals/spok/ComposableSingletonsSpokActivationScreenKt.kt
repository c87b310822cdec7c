/*
 * Holds one shared composable lambda that draws the accounts bottom sheet header with its caret
 * shown.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader

internal object ComposableSingletonsSpokActivationScreenKt{
val `lambda-1`: @Composable () -> Unit = @Composable {
    AccountsBottomSheetHeader(isCaret = true)
}
}
