/*
 * Shared no-op zero-argument callback; invoking it does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.common.screen

internal object DetailScreenEmptyLambda : Function0<Unit> {
    override fun invoke() {
    }
}
