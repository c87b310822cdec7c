/*
 * A single stateless function object whose invocation does nothing at all.
 */
package com.evnorix.rbcz.composable.feature.settings

internal object RecipientWidgetNoOpAction : () -> Unit {
    override fun invoke() {}
}
