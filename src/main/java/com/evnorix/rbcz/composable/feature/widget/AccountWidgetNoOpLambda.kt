/*
 * A stateless singleton function that takes no arguments and does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object AccountWidgetNoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
