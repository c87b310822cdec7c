package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

/**
 * A named no-op callback for a () -> Unit parameter.
 */
object AltNoOpCallback : () -> Unit {
    /**
     * As an object, one shared instance serves every caller; calls do nothing.
     */
    override fun invoke() {}
}
