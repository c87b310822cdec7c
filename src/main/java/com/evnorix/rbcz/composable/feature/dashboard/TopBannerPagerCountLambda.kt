/*
 * Pager page count: 16383 for two or more banners, otherwise 1, including a null or empty list.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.XmlBanner

private class TopBannerPagerCountLambda(
    private val banners: List<XmlBanner>?
) {
    fun invoke(): Int {
        return if ((banners?.size ?: 0) > 1) 16383 else 1
    }
}
