package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CodeListItem @JvmOverloads constructor(
    val key: String? = null,
    val text: String? = null,
    val code: String? = null,
    val label: String? = null
) : Serializable
