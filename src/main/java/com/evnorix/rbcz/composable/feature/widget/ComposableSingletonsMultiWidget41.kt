/*
 * Declares an object whose invoke takes no arguments and has no effect.
 */
package com.evnorix.rbcz.composable.feature.widget

object ComposableSingletonsMultiWidget41 {
    fun invoke() {
        // Do nothing
    }
}
