/*
 * Stateless no-op Function0 singleton; its invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object ComposableSingletonsAccountWidget3Lambda1 : Function0<Unit> {
    override fun invoke() = Unit
}
