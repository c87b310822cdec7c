/*
 * Click handler, usable as a plain () -> Unit, that passes the saving-account widget's banner to
 * onBannerClick and does nothing when the banner is null.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BannerItem

class SavingAccountBannerClick(
    private val item: DashboardItem,
    private val onBannerClick: (BannerItem) -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()

    /**
     * The as cast throws ClassCastException when item.data is not SavingAccountWidgetData.
     */
    fun onClick() {
        (item.data as SavingAccountWidgetData).banner?.let(onBannerClick)
    }
}
