/*
 * Holds a file-private no-op resend callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.feature.reactivation

private val ReactivationOtpCodeScreenOnResend = {}
