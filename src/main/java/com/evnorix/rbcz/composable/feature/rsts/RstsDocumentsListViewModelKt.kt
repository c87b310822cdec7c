/*
 * Exposes PageId.EMPTY as a top-level value, which the view model passes to each new source as its
 * starting page id.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.PageId

val emptyPageId: PageId = PageId.EMPTY
