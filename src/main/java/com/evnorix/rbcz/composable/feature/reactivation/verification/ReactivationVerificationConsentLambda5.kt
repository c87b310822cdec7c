/*
 * Singleton Function0 with an empty invoke, usable as a do-nothing callback.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

internal object ReactivationVerificationConsentLambda5 : Function0<Unit> {
    override fun invoke() {
    }
}
