/*
 * Provides one shared no-op callback for parameters typed () -> Unit.
 */
package com.evnorix.rbcz.composable.feature.bankid

object ConsentScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
