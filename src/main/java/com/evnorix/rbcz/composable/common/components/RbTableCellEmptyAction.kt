/*
 * No-op action singleton for callers that must pass a callback but want nothing to happen.
 */
package com.evnorix.rbcz.composable.common.components

internal object RbTableCellEmptyAction : () -> Unit {
    override fun invoke() {}
}
