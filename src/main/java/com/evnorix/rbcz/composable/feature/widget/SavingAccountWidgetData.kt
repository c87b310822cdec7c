package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * One saving account on the dashboard, with the banner shown in its widget, if any.
 */
data class SavingAccountWidgetData(
    val account: BankAccountWithCurrency,
    val banner: BannerItem? = null,
) : WidgetData
