/*
 * Another singleton no-op () -> Unit whose invoke has no effect.
 */
package com.ralderel.sdk.core.internal.ui.composables

internal object EmptyIconWithBadgeAction : () -> Unit {
    override fun invoke() {}
}
