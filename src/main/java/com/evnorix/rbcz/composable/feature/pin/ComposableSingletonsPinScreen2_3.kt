/*
 * Parameterless callback; invoking it has no effect and changes no state.
 */
package com.evnorix.rbcz.composable.feature.pin

// No-op callback.
internal object ComposableSingletonsPinScreen2_3 : () -> Unit {

    override fun invoke() {
    }
}
