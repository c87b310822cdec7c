/*
 * Supplies a second shared callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbkey

internal object CallWarningEmptyLambda2 : () -> Unit {
    override fun invoke() {

    }
}
