/*
 * Builds the starting amount state for the split screen from the shared
 * PaymentScreenData.paymentData amount. The !! throws a NullPointerException unless paymentData
 * and its amount are both set before invocation.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import java.math.BigDecimal

@Suppress("FunctionNaming")
internal object PayMeSplitInitialAmount : () -> MutableState<BigDecimal> {
    override operator fun invoke(): MutableState<BigDecimal> =
        mutableStateOf(PaymentScreenData.paymentData?.amount!!)
}
