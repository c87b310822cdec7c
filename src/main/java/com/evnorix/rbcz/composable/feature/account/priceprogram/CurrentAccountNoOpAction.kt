/*
 * Holds one shared instance of a callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

private class CurrentAccountNoOpAction private constructor() : Function0<Unit> {
    companion object {
        val noOp = CurrentAccountNoOpAction()
    }

    override fun invoke() {}
}
