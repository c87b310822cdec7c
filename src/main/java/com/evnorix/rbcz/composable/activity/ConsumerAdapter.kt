/*
 * Adapts a Kotlin function to the androidx Consumer interface, forwarding each value unchanged.
 */
package com.evnorix.rbcz.composable.activity

import androidx.core.util.Consumer

private class ConsumerAdapter<T>(
    private val action: (T) -> Unit
) : Consumer<T> {

    override fun accept(value: T) = action(value)
}
