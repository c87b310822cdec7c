/*
 * Holds a composable lambda that draws AccountsBottomSheetHeader with its default arguments and
 * nothing else. ComposableSingletonsLopPaymentFormScreenKt re-exposes this lambda.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsLopPaymentFormScreenKt1 {

    @JvmField
    val instance: @Composable () -> Unit = {
        AccountsBottomSheetHeader()
    }
}
