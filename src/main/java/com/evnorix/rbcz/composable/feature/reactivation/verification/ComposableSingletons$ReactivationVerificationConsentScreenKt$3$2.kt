/*
 * A single shared no-argument callback whose invoke does nothing at all.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

object `ComposableSingletons$ReactivationVerificationConsentScreenKt$3$2` : Function0<Unit> {
    override fun invoke() {}
}
