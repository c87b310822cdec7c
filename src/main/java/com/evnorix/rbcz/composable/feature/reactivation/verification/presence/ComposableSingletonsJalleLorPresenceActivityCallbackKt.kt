/*
 * Holds one composable lambda with an empty body, so invoking it emits nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.presence

import androidx.compose.runtime.Composable

object ComposableSingletonsJalleLorPresenceActivityCallbackKt {

    val lambda: @Composable () -> Unit = {
    }
}
