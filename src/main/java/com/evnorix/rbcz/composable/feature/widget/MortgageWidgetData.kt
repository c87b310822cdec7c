package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Loan

/**
 * Implementation for a single mortgage widget
 */
data class MortgageWidgetData(
    val loan: Loan,
    val banner: BannerItem? = null
) : WidgetData
