/*
 * Pairs one credit card with an optional banner, null by default, as widget data.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CreditCard

data class CreditCardWidgetData(val card: CreditCard, val banner: BannerItem? = null) : WidgetData
