/*
 * Shared no-op callback for parameters that require a () -> Unit.
 */
package com.evnorix.rbcz.composable.common.components

internal object InternalUnderlineTextInputLambda2 : (() -> Unit) {
    override fun invoke() {}
}
