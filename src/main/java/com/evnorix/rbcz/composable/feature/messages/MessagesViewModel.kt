package com.evnorix.rbcz.composable.feature.messages

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Module-wide alias for the app messages list page id.
 */
internal val appMessagesListPageId = PageId.APP_MESSAGES_LIST
