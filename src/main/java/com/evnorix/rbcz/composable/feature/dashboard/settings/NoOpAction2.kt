/*
 * Stateless zero-argument action object; calling it has no effect whatsoever.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
