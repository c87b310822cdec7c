/*
 * Exposes a package-level pageId set to PageId.APP_ACCOUNTS_TEMPLATES.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import com.evnorix.rbcz.data.mch.model.PageId

val pageId = PageId.APP_ACCOUNTS_TEMPLATES
