/*
 * Private singleton function object that does nothing when invoked and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

private object ReactivationFailedSecondNoOpLambda : () -> Unit {
    override fun invoke() {}
}
