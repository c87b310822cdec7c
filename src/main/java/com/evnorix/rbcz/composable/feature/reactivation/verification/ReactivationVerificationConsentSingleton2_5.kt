/*
 * Singleton zero-argument function object; invoking it does nothing, returning Unit.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

object ReactivationVerificationConsentSingleton2_5 : Function0<Unit> {
    override fun invoke() {
    }
}
