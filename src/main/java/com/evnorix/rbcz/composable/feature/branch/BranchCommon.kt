/*
 * Renders a branch's opening days as a column of table cells, one per day. renderOpeningTimes
 * looks up each day's localized name and whether to highlight it, then passes that day to
 * renderOpeningDay, which builds the cell. Each cell shows the day's hours on the trailing side
 * and a divider below every row but the last.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getOpeningDayLabel
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDay
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.components.EmptyLeading

/**
 * A day without formatted hours still gets a row, with an empty trailing text.
 */
@Composable
private fun renderOpeningDay(day: ATMBranchOpeningDay, localizedDay: String, isOpenNow: Boolean, isLast: Boolean) {
    ListCellUDSLocalized(
        leading = EmptyLeading,
        label = ListCellUDSLabel.Label(
            text = localizedDay,
            labelColor = UnifiedDesignSystemTheme.colors.textSecondary
        ),
        // The day that is open right now shows its hours as a success value.
        trailing = if (isOpenNow) {
            ListCellUDSTrailing.ValueSuccess(day.formattedOpeningTime ?: "")
        } else {
            ListCellUDSTrailing.Label(day.formattedOpeningTime ?: "")
        },
        showDivider = !isLast
    )
}

@Composable
fun renderOpeningTimes(list: List<ATMBranchOpeningDay>?, highlightToday: Boolean = true) {
    // If no activity is found, every day label falls back to an empty string.
    val context = findUdsActivity(LocalContext.current)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list leaves the column empty.
        list?.forEachIndexed { index, day ->
            val localizedDay = context?.getString(day.getOpeningDayLabel()) ?: ""
            // Passing highlightToday as false shows every day as a plain label.
            val isOpen = highlightToday && day.isOpen()

            // With seven days, only index 6 equals lastIndex, so only the final row drops its
            // divider.
            renderOpeningDay(
                day = day, localizedDay = localizedDay,
                isOpenNow = isOpen, isLast = index == list.lastIndex
            )
        }
    }
}
