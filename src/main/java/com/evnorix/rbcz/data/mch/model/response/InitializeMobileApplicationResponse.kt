package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads.
 */
class InitializeMobileApplicationResponse(
    val externalMobileApplicationId: String? = null,
    val externalMobileSecret: String? = null,
    val url: String? = null
) : Serializable
