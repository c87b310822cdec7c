/*
 * Supplies a shared callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbkey

internal object CallWarningEmptyLambda1 : () -> Unit {
    override fun invoke() {

    }
}
