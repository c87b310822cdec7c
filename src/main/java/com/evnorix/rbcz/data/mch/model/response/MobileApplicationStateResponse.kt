package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class MobileApplicationStateResponse(
    val mobileApplicationStatus: MobileApplicationStatus? = null,
    val url: String? = null
) : Serializable
