/*
 * A singleton no-argument callback; invoking it has no effect.
 */
package com.evnorix.rbcz.composable.common.components

internal object BalanceWidgetAction : () -> Unit {

    // Does nothing.
    override fun invoke() {
    }

}
