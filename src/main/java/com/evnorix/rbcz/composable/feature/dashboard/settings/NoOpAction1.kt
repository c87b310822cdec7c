/*
 * Singleton callback that ignores every invocation and simply returns Unit.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
