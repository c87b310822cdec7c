package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.a
import com.garmeren.mobrix.design.tables.widget.g
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import cz.rb.app.smartphonebanking.R

/**
 * Widget card with the branch opening hours; shows a "now open" pill while the branch is open.
 */
@Composable
private fun BranchOpeningTimesContent(
    openingDaysBranch: ATMBranchOpeningDays,
) {
    g(enabled = false) {
        Column {
            a(
                title = stringResource(R.string.map_detail_label_opening_hours_branch),
                bold = true,
                size = ListSubHeaderSize.Large,
                trailing = if (openingDaysBranch.isOpen()) {
                    // The open check runs only when this composable recomposes; nothing here
                    // refreshes the pill as the clock passes closing time.
                    ListSubHeaderUDSTrailing.Pill(
                        stringResource(R.string.map_detail_label_opening_hours_now_open),
                        PillUDSDefaults.e(),
                    )
                } else {
                    // While the branch is closed, no pill is passed.
                    null
                },
            )
            // The day list is shown whether or not the branch is open.
            OpeningDaysList(openingDaysBranch.openingDays)
        }
    }
}
