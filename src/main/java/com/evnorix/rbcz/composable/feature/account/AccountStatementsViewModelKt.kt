/*
 * Holds the page identifier sent with every account statement page request.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.PageId

val statementsPageId = PageId.APP_ACCOUNTS_STATEMENTS
