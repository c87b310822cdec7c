/*
 * Declares a file-private no-op lambda for use as a card action.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

private val CardAction: () -> Unit = {}
