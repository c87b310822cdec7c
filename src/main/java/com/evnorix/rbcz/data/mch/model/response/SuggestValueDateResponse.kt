package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SuggestValueDateResponse(
    val result: String? = null,
    val valueDate: Date? = null
) : Serializable
