/*
 * Holds one shared composable lambda that shows only CurrencyBottomSheetHeader with its default
 * arguments, so the header can be reused as a fixed slot.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetHeader

object ComposableSingletonsPaymentsToSignScreenKt {
    /**
     * The key is different from every other key in these objects, so this lambda's composition
     * group stays separate.
     */
    @JvmField
    val lambda1: Function2<Composer?, Int?, Unit?> = composableLambdaInstance(
        key = -2032440416,
        tracked = false,
        block = @Composable {
            CurrencyBottomSheetHeader()
        }) as Function2<Composer?, Int?, Unit?>
}
