package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * The value of a portfolio or instrument on one day.
 */
data class PortfolioChartData(
    val date: Date,
    val value: Double,
) : Serializable {
    constructor(date: Date, value: Int) : this(date, value.toDouble())
}
