/*
 * A header callback that does nothing, for places that need a value.
 */
package com.evnorix.rbcz.composable.feature.account.history

object HeaderNoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
