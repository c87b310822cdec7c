/*
 * Shared callback that does nothing, for places that require an action.
 */
package com.evnorix.rbcz.composable.feature.rbclub

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
