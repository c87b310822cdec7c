/*
 * A singleton action that does nothing; passed as onGeneralConsentChange, so consent never
 * toggles.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
