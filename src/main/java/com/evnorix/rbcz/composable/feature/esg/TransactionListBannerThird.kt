/*
 * Keeps a private banner click handler in this file; calling it with any item does nothing.
 */
package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.data.mch.model.BannerItem

private object TransactionListBannerThird {
    fun onBannerClick(item: BannerItem) {}
}
