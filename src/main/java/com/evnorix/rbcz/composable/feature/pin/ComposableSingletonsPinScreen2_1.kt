/*
 * String callback that accepts any text and does nothing with it.
 */
package com.evnorix.rbcz.composable.feature.pin

// No-op text callback.
internal object ComposableSingletonsPinScreen2_1 : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
