/*
 * A singleton action that does nothing; as onDismissBubble it leaves the bubble state unchanged.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
