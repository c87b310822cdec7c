package com.evnorix.rbcz.composable.feature.dashboard

import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.MchClientContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The list of all products of one dashboard multi-widget; the products come from
 * [DashboardScreenData.widgetData].
 */
@HiltViewModel
class AllProductsViewModel @Inject constructor(
    private val mchClientContext: MchClientContext,
) : ViewModel() {

    /** Interest is hidden to business clients, as on the dashboard. */
    fun isInterestHidden(): Boolean = mchClientContext.client.isBussinesBanking
}
