package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.ui.graphics.Color
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * One category of the month's statistics: the category (null when the filter does not know it),
 * its summed amount, its share of the month in percent and its place in the chart palette
 * ([index] runs 0 until [categoryCount]).
 */
data class StatisticCategoriesModel(
    val category: TransactionCategory?,
    val amount: BigDecimal,
    val percentage: BigDecimal,
    val index: Int,
) {
    /** The category's icon; an unknown category gets the grid icon of the merged chart slice. */
    val iconResId: Int
        get() = category?.let { TransactionCategoryIcon.getEnumValue(it.iconName).getCategoryIconRes() }
            ?: R.drawable.ui_ic_grid_outlined

    /** The light palette colour of [index], behind the icon. */
    val backgroundColor: Color
        get() = lightChartColors.getValue(index % categoryCount)

    /** The dark palette colour of [index]: the icon tint and the chart slice. */
    val foregroundColor: Color
        get() = darkChartColors.getValue(index % categoryCount)

    /** Shares under [LOW_PERCENTAGE_LIMIT] percent get no chart slice of their own. */
    val isLowPercentage: Boolean
        get() = percentage.abs() < LOW_PERCENTAGE_LIMIT

    companion object {
        private val LOW_PERCENTAGE_LIMIT = BigDecimal(3)

        /** Background of the merged slice of the low-percentage categories. */
        val secondaryColor = Color(0xFF7E97B8)

        /** Icon tint of the merged slice. */
        val surfaceColor = Color(0xFFFFFFFF)
    }
}
