/*
 * One shared instance serving as an empty () -> Unit callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

private object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
