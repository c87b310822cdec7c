package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults

/**
 * Responsible for rendering the title cell in the loan detail screen
 * Displays the given string resource in a contained cell
 */
class TitleCellRenderer(
    private val textRes: Int
) {
    /**
     * Renders the title cell with the default contained cell colors
     */
    @Composable
    fun LazyItemScope.renderTitleCell() {
        // onClick is null, so the cell takes no clicks and only shows the resolved string in the
        // default contained-cell style.
        ContainedCellUDS(
            primaryText = stringResource(id = textRes),
            onClick = null,
            style = ContainedCellUDSDefaults.plainStyle()
        )
    }
}
