/*
 * Holds a no-op action callback that, being private, is visible only within this file.
 */
package com.evnorix.rbcz.composable.feature.reactivation

private val ReactivationOtpCodeScreenOnAction = {}
