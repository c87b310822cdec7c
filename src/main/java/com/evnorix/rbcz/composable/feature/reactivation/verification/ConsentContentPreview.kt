/*
 * Renders ConsentContent in one fixed state: not loading, primary action disabled, general consent
 * on, bubble hidden, and every callback an empty action, so taps never change it.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable

internal val ConsentContentPreview: @Composable () -> Unit = {
    ConsentContent(
        isLoading = false,
        isPrimaryEnabled = false,
        generalConsent = true,
        onBack = PreviewNoOpAction1,
        onGeneralConsentChange = PreviewNoOpAction2,
        onOpenPrivacy = PreviewNoOpAction3,
        isBubbleVisible = false,
        onDismissBubble = PreviewNoOpAction4,
        onPrimaryContinue = PreviewNoOpAction5,
        onTermsPrivacy = PreviewNoOpAction6
    )
}
