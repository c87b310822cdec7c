package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Server model; the fields are the ones the app reads: per category of the month, the summed
 * amount, its share of the month in percent and the number of transactions.
 */
class StatisticsCategoriesData(
    val categories: List<Category> = emptyList(),
) : Serializable {

    class Category(
        val categoryId: String? = null,
        val summary: BigDecimal = BigDecimal.ZERO,
        val percentage: BigDecimal = BigDecimal.ZERO,
        val count: BigInteger = BigInteger.ZERO,
    ) : Serializable
}
