/*
 * Calls renderConsentContent with all four Boolean arguments false and all six lambdas empty
 * no-ops.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable

@Composable
internal fun ReactivationVerificationConsent() {
    renderConsentContent(
        false,
        false,
        false,
        {},
        {},
        {},
        false,
        {},
        {},
        {}
    )
}
