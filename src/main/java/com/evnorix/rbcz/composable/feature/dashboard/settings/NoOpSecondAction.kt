/*
 * A second singleton no-argument callback that also does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private object NoOpSecondAction : () -> Unit {
    override fun invoke() = Unit
}
