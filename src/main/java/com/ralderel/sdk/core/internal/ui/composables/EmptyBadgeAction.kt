/*
 * A single shared no-op callback; invoking it does nothing.
 */
package com.ralderel.sdk.core.internal.ui.composables

internal object EmptyBadgeAction : () -> Unit {
    override fun invoke() {}

}
