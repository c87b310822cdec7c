package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Visible only within this file; the page id for recipients.
 */
private val pageId: PageId = PageId.APP_RECIPIENTS
