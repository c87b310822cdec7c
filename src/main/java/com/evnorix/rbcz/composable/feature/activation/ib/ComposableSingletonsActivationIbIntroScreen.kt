/*
 * Keeps one composable lambda that renders ActivationIbIntroScreenContent with null and false as
 * fixed arguments.
 */
package com.evnorix.rbcz.composable.feature.activation.ib

import androidx.compose.runtime.Composable

object `ComposableSingletons$ActivationIbIntroScreenKt` {
    val introScreenContent: @Composable () -> Unit = {
        ActivationIbIntroScreenContent(null, false)
    }
}
