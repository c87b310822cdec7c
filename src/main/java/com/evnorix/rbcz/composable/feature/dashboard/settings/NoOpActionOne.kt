/*
 * Action that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

internal object NoOpActionOne : () -> Unit {
    override fun invoke() {}
}
