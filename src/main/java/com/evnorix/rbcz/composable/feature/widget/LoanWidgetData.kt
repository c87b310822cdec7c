/*
 * Holds one loan and an optional banner, both reassignable, as widget data.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Loan

data class LoanWidgetData(var loan: Loan, var banner: BannerItem? = null) : WidgetData
