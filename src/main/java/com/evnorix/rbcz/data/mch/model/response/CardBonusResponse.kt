package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BonusPoints
import com.evnorix.rbcz.data.mch.model.DrawingTypes
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model of a credit card's bonus programme; the fields are the ones the app reads: the
 * programme type, the point balances by code, the smallest multiple that can be drawn and the
 * ways the bonus can be drawn.
 */
class CardBonusResponse(
    val bonusType: String? = null,
    val bonusPoints: List<BonusPoints>? = null,
    val multipleMin: BigDecimal? = null,
    val manualDrawingType: Boolean = false,
    val drawingTypes: List<DrawingTypes>? = null
) : Serializable
