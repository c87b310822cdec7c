package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.XmlBanner

/**
 * Data class for rendering an [XmlBanner] as a widget.
 */
data class GhostBannerWidgetData(
    val banner: XmlBanner,
) : WidgetData
