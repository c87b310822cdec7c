package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class Topic(
    val id: Long? = null,
    val duration: String? = null,
    val titleLocalizationSet: String? = null
) : Serializable
