package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Reports an action on a banner (a click, a hide) with the banner's offer and content ids.
 */
class BannerActionRequest(
    val clientId: Long,
    val deviceId: String?,
    val code: String,
    val type: String,
    val bannerId: String?,
    val offerId: String?,
    val contentId: String?
) : Serializable
