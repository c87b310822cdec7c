/*
 * Carries one building-savings item for a single widget, with an optional banner that defaults to
 * none.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse.BuildingSavingResponseItem

data class RstsWidgetData(
    val item: BuildingSavingResponseItem,
    val banner: BannerItem? = null,
) : WidgetData
