/*
 * A singleton action that does nothing; the consent preview uses it for onPrimaryContinue.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
