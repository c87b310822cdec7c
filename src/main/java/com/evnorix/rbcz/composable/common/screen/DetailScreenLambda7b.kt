/*
 * A singleton () -> Unit whose invoke returns at once without any side effect.
 */
package com.evnorix.rbcz.composable.common.screen

object DetailScreenLambda7b : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
