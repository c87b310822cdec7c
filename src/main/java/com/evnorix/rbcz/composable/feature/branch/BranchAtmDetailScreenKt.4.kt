package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import cz.rb.app.smartphonebanking.R

@Composable
private fun CashDeskOpeningTimesContent(openingDaysCashdesk: ATMBranchOpeningDays) {
    WidgetUDSCard(enabled = false) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // isFirst is true because this subheader is always the first item in the card.
            ListSubHeaderUDS(
                title = stringResource(R.string.map_detail_label_opening_hours_cashdesk),
                isFirst = true,
                size = ListSubHeaderSize.Large,
                // "Now open" pill is shown only while the cash desk is open
                trailing = if (openingDaysCashdesk.isOpen()) {
                    ListSubHeaderUDSTrailing.Pill(
                        stringResource(R.string.map_detail_label_opening_hours_now_open),
                        PillUDSDefaults.successColors()
                    )
                } else {
                    null
                }
            )
            renderOpeningTimes(openingDaysCashdesk.openingDays)
        }
    }
}
