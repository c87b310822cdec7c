package com.evnorix.rbcz.composable.feature.pfm

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** PFM-01's chart: a category whose share is under 3 % (spent or received) gets no slice of its own. */
class StatisticCategoriesModelTest {

    @Test
    fun sharesUnderThreePercentAreLow() {
        fun low(percentage: String) = StatisticCategoriesModel(null, BigDecimal.TEN, BigDecimal(percentage), 0).isLowPercentage
        assertEquals(
            listOf(true, false, true, false, true),
            listOf("2.99", "3", "-2.5", "-40", "0").map { low(it) }
        )
    }
}
