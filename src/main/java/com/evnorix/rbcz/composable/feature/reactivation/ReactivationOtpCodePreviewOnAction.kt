/*
 * Supplies a no-op action callback so the reactivation OTP screen preview runs without side
 * effects.
 */
package com.evnorix.rbcz.composable.feature.reactivation

internal val ReactivationOtpCodePreviewOnAction = {}
