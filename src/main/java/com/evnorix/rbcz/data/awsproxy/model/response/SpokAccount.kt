package com.evnorix.rbcz.data.awsproxy.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class SpokAccount(
    val numberPart2: String? = null
) : Serializable
