package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import cz.rb.app.smartphonebanking.R

// This file holds part of the withdrawals appointments screen file. It builds a single
// appointment list row, choosing between an appointment entry and a withdrawal entry.
// Members used here, declared in other parts:
//   private fun buildTrailingCaption(s: String, s1: String): ListCellUDSTrailing
//   private fun createBranchLabelCell(s: String, branch: Branch): ListCellUDSLabel
//   private fun createSquircleLeading(drawable: Int): ListCellUDSLeading
//   private fun decodeAdvisorNameDefault(i: Int): CharArray
//   private fun decodeTimeInfix(i: Int): CharArray
@Composable
private fun WithdrawalAppointmentItem(
    list: WithdrawalAppointmentList,
    showDivider: Boolean,
    onOpenDetail: (WithdrawalAppointmentList) -> Unit,
) {
    // Both branches pass the whole list entry to onOpenDetail, not the appointment or withdrawal
    // alone.
    val appointment = list.appointment
    // An appointment takes precedence: when it is set, any withdrawal on the same entry is never
    // shown.
    if (appointment != null) {
        val leading = createSquircleLeading(R.drawable.ui_ic_consultation)
        // A missing advisorName falls back to a default label, so the row never gets a null label.
        ListCellUDS(
            label = createBranchLabelCell(
                appointment.advisorName
                    ?: String(decodeAdvisorNameDefault(1645537492 - 321785195 - 17)).intern(),
                appointment.branch
            ),
            leading = leading,
            trailing = buildTrailingCaption(
                appointment.formattedDate,
                appointment.formattedTimeRange
            ),
            showDivider = showDivider,
            onClick = { onOpenDetail(list) }
        )
    } else {
        val withdrawal = list.withdrawal
        // When both appointment and withdrawal are null, nothing is emitted, so the row and its
        // divider are both absent.
        if (withdrawal != null) {
            val leading = createSquircleLeading(R.drawable.ui_ic_hand_cash)
            // The trailing caption is the time-after label, an infix and formattedTime joined into
            // one string.
            ListCellUDS(
                label = createBranchLabelCell(
                    stringResource(id = R.string.appointments_label_withdrawal),
                    withdrawal.branch
                ),
                leading = leading,
                trailing = buildTrailingCaption(
                    withdrawal.formattedDate,
                    stringResource(
                        id = R.string.appointments_label_withdrawal_time_after
                    ) + String(decodeTimeInfix(247651827 + 1614338465 + 60)).intern() + withdrawal.formattedTime
                ),
                showDivider = showDivider,
                onClick = { onOpenDetail(list) }
            )
        }
    }
}
