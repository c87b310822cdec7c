/*
 * A singleton action that does nothing; the consent preview uses it for onBack.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction1 : () -> Unit {
    override fun invoke() {
    }
}
