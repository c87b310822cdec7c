/*
 * Supplies a no-op resend callback for the preview screen's onResend parameter.
 */
package com.evnorix.rbcz.composable.feature.reactivation

internal val ReactivationOtpCodePreviewOnResend = {}
