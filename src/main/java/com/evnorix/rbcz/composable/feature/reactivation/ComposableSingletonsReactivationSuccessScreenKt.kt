package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable

object ComposableSingletonsReactivationSuccessScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        ReactivationSuccessScreenLambda1()
    }

    // The second parameter is left at its default value.
    @JvmField
    var lambda2: @Composable () -> Unit = {
        ReactivationSuccessScreen(true)
    }
}
