/*
 * Holds two welcome content samples with callbacks that do nothing, which differ only in their two
 * boolean flags: true, false versus false, true.
 */
package com.evnorix.rbcz.composable.feature.activation.common

import androidx.compose.runtime.Composable

object ComposableSingletonsActivationWelcomeScreenKt {
    val welcomeLambda1: @Composable () -> Unit = {
        ActivationWelcomeContent({}, {}, true, false)
    }

    val welcomeLambda2: @Composable () -> Unit = {
        ActivationWelcomeContent({}, {}, false, true)
    }
}
