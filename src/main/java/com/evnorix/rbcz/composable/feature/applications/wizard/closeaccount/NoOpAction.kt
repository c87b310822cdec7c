/*
 * Shared singleton callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

/**
 * No-operation callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
