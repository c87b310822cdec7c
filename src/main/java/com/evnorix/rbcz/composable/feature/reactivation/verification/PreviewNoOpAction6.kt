/*
 * A singleton action that does nothing; the consent preview uses it for onTermsPrivacy.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction6 : () -> Unit {
    override fun invoke() {
    }
}
