/*
 * Holds a shared no-argument callback with an empty body, so calling it has no effect.
 */
package com.evnorix.rbcz.composable.feature.pin

internal object ComposableSingletonsPinScreenKt4_2 {
    @JvmField
    val instance: () -> Unit = {}
}
