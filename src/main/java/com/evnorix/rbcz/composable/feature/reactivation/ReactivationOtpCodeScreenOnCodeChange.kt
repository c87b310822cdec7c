/*
 * Holds a file-private no-op callback that discards every code string it receives.
 */
package com.evnorix.rbcz.composable.feature.reactivation

private val ReactivationOtpCodeScreenOnCodeChange: (String) -> Unit = {}
