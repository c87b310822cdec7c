/*
 * Builds fixed chart points and passes them to PortfolioChart inside a single composable lambda;
 * the lists are rebuilt whenever the lambda runs.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartData
import com.evnorix.rbcz.util.localDateToDate
import org.threeten.bp.LocalDate

object ComposableSingletonsPortfolioCharts {

    // Sample chart data: ten points on one day followed by four points on another
    val chartsContent: @Composable () -> Unit = {
        val list1 = ArrayList<PortfolioChartData>(10).apply {
            for (index in 0 until 10) {
                // The date is constant inside the loop, so all ten points share one day and carry
                // values 0 through 9.
                val date = localDateToDate(LocalDate.of(2025, 1, 5))
                val data = PortfolioChartData(date, index)
                add(data)
            }
        }
        val list2 = ArrayList<PortfolioChartData>(4).apply {
            for (index in 0 until 4) {
                val date = localDateToDate(LocalDate.of(2025, 1, 10))
                // Values restart at 0 here, so the joined 14-point list goes from 9 at the tenth
                // point to 0 at the eleventh, where the date changes.
                val data = PortfolioChartData(date, index)
                add(data)
            }
        }
        PortfolioChart(list = list1 + list2)
    }

}
