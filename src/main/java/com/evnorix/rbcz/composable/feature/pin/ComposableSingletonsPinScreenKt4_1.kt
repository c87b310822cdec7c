/*
 * Holds a shared String callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.pin

internal object ComposableSingletonsPinScreenKt4_1 {
    @JvmField
    val instance: (String) -> Unit = {}
}
