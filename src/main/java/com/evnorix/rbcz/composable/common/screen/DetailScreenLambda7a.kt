/*
 * A shared function object whose invoke does nothing, for any place expecting an empty callback.
 */
package com.evnorix.rbcz.composable.common.screen

object DetailScreenLambda7a : () -> Unit {

    override fun invoke() {
        // No-op
    }
}
