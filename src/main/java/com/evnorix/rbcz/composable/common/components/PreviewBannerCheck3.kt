/*
 * Single checkItem entry point that receives a BannerItem and returns Unit, leaving it unread.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.data.mch.model.BannerItem

object PreviewBannerCheck3 {
    fun checkItem(item: BannerItem) {
        // Intentionally does nothing.
    }
}
