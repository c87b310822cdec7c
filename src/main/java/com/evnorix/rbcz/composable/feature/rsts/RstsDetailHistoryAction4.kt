/*
 * Supplies a second, separate BannerItem handler that likewise ignores its argument and does
 * nothing.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.BannerItem

internal object RstsDetailHistoryAction4 : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem) = Unit
}
