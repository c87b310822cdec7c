package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model of one way a card bonus can be drawn (e.g. REWARD_TO_ACCOUNT); the fields are the
 * ones the app reads and sends back with a drawing request.
 */
class DrawingTypes(
    val type: String? = null,
    val availability: Boolean = false,
    val usedTo: String? = null,
    val drawingSpared: BigDecimal? = null,
    val maximumDrawingAmount: BigDecimal? = null
) : Serializable
