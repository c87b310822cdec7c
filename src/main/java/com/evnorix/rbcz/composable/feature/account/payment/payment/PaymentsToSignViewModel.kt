package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * File-private page id for this file's payment requests, with the same value as the list's.
 */
private val appAccountsPaymentsPage = PageId.APP_ACCOUNTS_PAYMENTS
