/*
 * Wraps an XmlBanner for display, turning its localized title and text into trimmed bullet-HTML
 * strings and choosing a picture by theme.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.utils.toBulletHtml

class OfferItem(
    val banner: XmlBanner,
) {

    /**
     * A null text or title becomes an empty string.
     */
    val text get() = banner.localizedBannerItem.text?.let { toBulletHtml(it).toString() }.orEmpty().trim()
    val title get() = banner.localizedBannerItem.title?.let { toBulletHtml(it).toString() }.orEmpty().trim()

    /**
     * Returns pictureDm when isDark is true and pictureLm otherwise.
     */
    fun getPicture(isDark: Boolean): String? {
        return if (isDark) {
            banner.pictureDm
        } else {
            banner.pictureLm
        }
    }
}
