/*
 * Zero-argument tap action; item.data is cast to CurrentAccountWidgetData at call time, where any
 * other type throws, and its banner, if not null, goes to onBannerClick.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem

internal class BannerTapAction (
    private val item: DashboardItem,
    private val onBannerClick: (BannerItem) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        (item.data as CurrentAccountWidgetData).banner?.let { banner ->
            onBannerClick(banner)
        }
    }
}
