/*
 * Pairs a single debit card with an optional, nullable banner for one widget.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DebitCard

data class DebitCardWidgetData(
    val card: DebitCard,
    val banner: BannerItem?
) : WidgetData
