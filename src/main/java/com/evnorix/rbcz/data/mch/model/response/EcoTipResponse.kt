package com.evnorix.rbcz.data.mch.model.response

/**
 * The eco tip picked for a spending category: its id in the tip texts, and its text when the
 * server sends one.
 */
data class EcoTipResponse(
    val ecoTipId: Int,
    val text: String? = null,
)
