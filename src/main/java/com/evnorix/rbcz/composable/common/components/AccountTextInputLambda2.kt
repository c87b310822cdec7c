/*
 * Shared no-op callback for parameters that require a () -> Unit.
 */
package com.evnorix.rbcz.composable.common.components

internal object AccountTextInputLambda2 : (() -> Unit) {
    override fun invoke() {}
}
