/*
 * Holds a single stateless function object whose invocation does nothing.
 */
package com.evnorix.rbcz.composable.common.components

internal object RbScaffoldEmptyAction : () -> Unit {
    override fun invoke() {
        // No-op action.
    }
}
