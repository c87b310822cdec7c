package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Data class for displaying a Deferred Payment widget.
 */
data class DeferredPaymentWidgetData(
    val payment: DeferredPayment,
    val banner: BannerItem? = null,
) : WidgetData
