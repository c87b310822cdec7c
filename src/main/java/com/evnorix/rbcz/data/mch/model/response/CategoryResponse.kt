package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: one category of the club's offers, its id, name and place in the order.
 */
data class CategoryResponse(
    val id: String,
    val label: String? = null,
    val order: Int? = null,
) : Serializable
