/*
 * Supplies a shared action-button callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.account.history

object ActionButtonNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
