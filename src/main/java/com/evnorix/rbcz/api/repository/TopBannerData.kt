/*
 * Pairs a list of XmlBanner entries with a visible flag.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.XmlBanner

data class TopBannerData(
    val banners: List<XmlBanner>,
    val visible: Boolean,
)
