/*
 * Holds two fixed composable lambdas that call ActivationIbFinishScreenContent with the sample
 * code "1234-5678" and empty callbacks.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable

object `ComposableSingletons$ActivationIbFinishScreenKt` {
    val `finishScreenContent-1`: @Composable () -> Unit = {
        ActivationIbFinishScreenContent(null, {}, false, "1234-5678", "", false, false, false, {}, {})
    }

    /**
     * Same arguments as the first lambda, except the eighth, which is true instead of false.
     */
    val `finishScreenContent-2`: @Composable () -> Unit = {
        ActivationIbFinishScreenContent(null, {}, false, "1234-5678", "", false, false, true, {}, {})
    }
}
