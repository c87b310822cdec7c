/*
 * Holds the state for one current-account widget: the account, its title and subtitle, and an
 * optional banner, transaction list and expanded flag.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Transaction

/**
 * Banner and transactions default to null and expanded to false, so only account, title and
 * subtitle are required.
 */
data class CurrentAccountWidgetData constructor(val account: BankAccountWithCurrency,
                                                val title: String,
                                                val subtitle: String,
                                                val banner: BannerItem? = null,
                                                val transactions: List<Transaction>? = null,
                                                val expanded: Boolean = false) : WidgetData
