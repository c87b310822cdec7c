/*
 * Two bottom-sheet bodies for editing a savings goal: one picks a target date and one picks an
 * icon. The date sheet keeps a draft date of its own and tells the caller only through its
 * callback, with a flag that marks a plain dismissal. The icon sheet reports the tapped icon
 * straight away and keeps no state.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getSavingGoalIconRes
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.composable.common.components.DateFilter
import com.evnorix.rbcz.composable.common.components.DatePickerWidget
import com.evnorix.rbcz.composable.common.components.NonLazyVerticalGrid
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.util.DateUtils
import cz.rb.app.smartphonebanking.R
import java.util.Date

@Composable
fun SavingsGoalDatePickerBottomSheet(
    selectedTargetDate: Date?,
    onTargetDateChanged: (Date?, cancelledByUser: Boolean) -> Unit,
) {
    // Keyed on selectedTargetDate, so the draft resets whenever the caller passes a new date.
    // Moving the picker changes only this draft, and the caller hears nothing until a button is
    // pressed.
    var tempSelectedTargetDate by remember(selectedTargetDate) { mutableStateOf(selectedTargetDate) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null draft shows tomorrow, and the minimum date is also tomorrow, so today and earlier
        // can't be picked. For example, opened on the 10th with no date, the picker shows the
        // 11th.
        DatePickerWidget(
            date = tempSelectedTargetDate ?: DateUtils.plusDays(Date(), 1),
            dateFilter = DateFilter(initialMinDate = DateUtils.plusDays(Date(), 1), initialMaxDate = null),
            onDateChanged = { tempSelectedTargetDate = it },
            horizontalPadding = UnifiedDesignSystemTheme.spaces.horizontalPadding,
        )

        // Sends null with cancelledByUser false, meaning "no end date". The close button also
        // sends null, but with true, and that flag is the only way the caller can tell the two
        // apart.
        ScaffoldSubButton(
            text = stringResource(R.string.account_savings_goals_new_button_target_date_set_unlimited),
            onClick = {
                onTargetDateChanged(null, false)
            },
        )

        // Confirm falls back to tomorrow when the draft is null, so it always passes a date and
        // never null.
        ButtonStack(
            orientation = ButtonStackOrientation.Horizontal,
            content = ButtonStackUDSContent(
                label = stringResource(R.string.button_confirm),
                style = ButtonStyle.Contained,
                onClick = {
                    onTargetDateChanged(tempSelectedTargetDate ?: DateUtils.plusDays(Date(), 1), false)
                },
            ),
            secondContent = ButtonStackUDSContent(
                label = stringResource(R.string.button_close),
                style = ButtonStyle.Outlined,
                onClick = {
                    onTargetDateChanged(null, true)
                },
            ),
        )
    }
}

@Composable
fun SavingsGoalIconPickerBottomSheet(
    icons: List<SavingGoalIcon>,
    onIconSelected: (SavingGoalIcon) -> Unit,
) {
    // Four icons per row; the grid is not lazy, so every icon is composed at once.
    NonLazyVerticalGrid(
        columns = 4,
        data = icons,
    ) { icon ->
        AvatarUDS(
            modifier = Modifier
                .clickable {
                    // Reports the icon on tap; this sheet does not highlight a current choice.
                    onIconSelected(icon)
                },
            placeHolderIcon = icon.getSavingGoalIconRes(),
            size = AvatarSize.Small,
            style = AvatarStyle.DefaultSurface,
        )
    }
}
