package com.evnorix.rbcz.composable.feature.account.history

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Page id for the transaction detail screen.
 */
val transactionDetailPageId: PageId = PageId.APP_ACCOUNTS_TRANSACTION_DETAIL
