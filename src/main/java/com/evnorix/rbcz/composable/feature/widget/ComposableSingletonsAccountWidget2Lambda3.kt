/*
 * Stateless no-op Function0 singleton; its invoke does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object ComposableSingletonsAccountWidget2Lambda3 : Function0<Unit> {
    override fun invoke() = Unit
}
