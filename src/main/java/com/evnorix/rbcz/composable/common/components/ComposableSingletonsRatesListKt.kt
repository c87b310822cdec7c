/*
 * Holds a mutable composable lambda that runs RatesListPreviewLambda's preview content.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

object ComposableSingletonsRatesListKt {
    @JvmField
    var lambda_rateList: @Composable () -> Unit = { RatesListPreviewLambda.invoke() }
}
