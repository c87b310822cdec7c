/*
 * Shared singleton no-argument callback that does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
