/*
 * Action that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() {}
}
