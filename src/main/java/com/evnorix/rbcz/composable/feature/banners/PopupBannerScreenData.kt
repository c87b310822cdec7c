/*
 * Process-wide mutable holder for the current popup banner and its message.
 */
package com.evnorix.rbcz.composable.feature.banners

object PopupBannerScreenData {
    var bannerContent: BannerContent? = null
    var message: String? = null
}
