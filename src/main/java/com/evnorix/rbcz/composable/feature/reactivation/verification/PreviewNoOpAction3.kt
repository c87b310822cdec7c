/*
 * A singleton action that does nothing; the consent preview uses it for onOpenPrivacy.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object PreviewNoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
