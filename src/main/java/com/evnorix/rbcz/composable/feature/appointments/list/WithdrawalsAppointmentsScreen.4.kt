package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.SmallLoading
import cz.rb.app.smartphonebanking.R

// Shows a spinner while loading, an empty state when there are no appointments,
// or the scrollable list of appointments under a header.
@Composable
private fun ListContent(
    loading: Boolean,
    @StringRes titleId: Int,
    withdrawalAppointmentLists: List<WithdrawalAppointmentList>?,
    onOpenDetail: (WithdrawalAppointmentList) -> Unit,
) {
    // Order matters: loading is checked first, so the spinner replaces any list already held until
    // loading ends.
    when {
        loading -> SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalPadding()))
        // A null list and an empty list both show the same empty state.
        withdrawalAppointmentLists.isNullOrEmpty() -> EmptyState(
            text = stringResource(R.string.appointments_label_no_appointments),
            showIcon = false,
        )
        else -> {
            // The scroll position is remembered across recompositions of this branch.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeaderWidget(
                    title = stringResource(titleId),
                    subtitle = null,
                    headerSize = WidgetHeaderSize.Default,
                    showAction = false,
                ) {
                    Column {
                        // isNullOrEmpty smart-casts the list to non-null with at least one item
                        // here. Every cell but the last gets a divider, so a single item shows
                        // none.
                        withdrawalAppointmentLists.forEachIndexed { index, item ->
                            composeAppointmentCell(
                                item = item,
                                showDivider = index != withdrawalAppointmentLists.lastIndex,
                                onOpenDetail = onOpenDetail,
                            )
                        }
                    }
                }
            }
        }
    }
}
