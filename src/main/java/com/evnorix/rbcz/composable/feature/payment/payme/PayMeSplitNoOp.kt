/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

@Suppress("FunctionNaming", "EmptyFunctionBlock")
internal object PayMeSplitNoOp : () -> Unit {
    override operator fun invoke() {
    }
}
