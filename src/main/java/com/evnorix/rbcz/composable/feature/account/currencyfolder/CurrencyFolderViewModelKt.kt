/*
 * Holds the page id shared by every request in the view model.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.evnorix.rbcz.data.mch.model.PageId

internal val accountDetailPageId = PageId.APP_ACCOUNTS_DETAIL
