/*
 * The screen collects a savings goal's name, icon, target amount and optional target date. When
 * SavingsGoalScreenData.selectedGoal is set, the fields start from that goal and the screen acts
 * as an edit form. SavingsGoalNewScreen owns the field state and callbacks and passes them into
 * the stateless Content. Saving only asks the view model to check the name; a LaunchedEffect keyed
 * on the observed result stores SavingsGoalScreenData.newGoal and navigates to the create or edit
 * certification route. One bottom sheet is shared by the icon picker and the date picker, and
 * bottomSheetType decides which one it shows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.clearFocusOnTap
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

import cz.rb.app.smartphonebanking.R

import strings.StringLookup

import java.math.BigDecimal
import java.util.Date

/**
 * Returns true when there is no goal being edited or when any of the given values
 * differs from the goal being edited.
 */
private fun hasChanges(name: String, iconId: String?, amount: BigDecimal?, targetDate: Date?): Boolean {
    // When no goal is being edited, every input counts as a change, so in create mode the button
    // depends only on the name checks in Content.
    val goal = SavingsGoalScreenData.selectedGoal
    if (goal == null) {
        return true
    }
    // Kotlin == calls BigDecimal.equals, which also compares scale, so a stored target of 100.00
    // against an entered 100 counts as a change and returns true.
    if (name == goal.name
        && iconId == goal.iconId
        && amount == goal.targetAmount
        && targetDate == goal.targetDate) {
        return false
    }
    return true
}

/**
 * Composable screen for creating or editing an account savings goal.
 */
//region Main Composable
@Composable
fun SavingsGoalNewScreen(
    navController: NavHostController,
    viewModel: SavingsGoalNewViewModel = hiltViewModel()
) {
    // This is read from the shared object on every recomposition rather than remembered, so it
    // follows selectedGoal even if that changes later.
    val isNew = SavingsGoalScreenData.selectedGoal == null
    // rememberSaveable reads selectedGoal only on first composition and then keeps the user's
    // edits across recreation; in create mode the name starts empty and the amount starts at zero.
    var name by rememberSaveable { mutableStateOf(SavingsGoalScreenData.selectedGoal?.name ?: "") }
    var amount by rememberSaveable { mutableStateOf(SavingsGoalScreenData.selectedGoal?.targetAmount ?: BigDecimal.ZERO) }
    // A stored iconId that matches no SavingGoalIcon entry falls back to ICON_HOME, as does create
    // mode.
    var selectedIcon by rememberSaveable {
        mutableStateOf(
            SavingsGoalScreenData.selectedGoal?.let { goal ->
                SavingGoalIcon.entries.firstOrNull { it.iconId == goal.iconId }
            } ?: SavingGoalIcon.ICON_HOME
        )
    }
    var targetDate by rememberSaveable { mutableStateOf<Date?>(SavingsGoalScreenData.selectedGoal?.targetDate) }
    // null means no check result yet or a cleared one, true starts the save in the LaunchedEffect
    // below, and false keeps the button disabled until the name is edited, because onTextChange
    // clears the result.
    val isValid by viewModel.nameAvailable.observeAsState(null)
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
        )
    )
    // Unlike the form fields, this uses plain remember, so the chosen sheet type is not restored
    // after recreation.
    var bottomSheetType by remember { mutableStateOf<BottomSheetType?>(null) }
    val keyboard = LocalSoftwareKeyboardController.current

//region Action callbacks

    val onTextChange: (String) -> Unit = {
        name = it
        viewModel.clearNameAvailable()
    }

    // A cleared amount field reports null and is stored as zero, so amount is never null on this
    // screen.
    val onAmountChange: (BigDecimal?) -> Unit = {
        amount = it ?: BigDecimal.ZERO
    }

    // Opens the icon picker bottom sheet
    val onSelectIconClick: () -> Unit = {
        bottomSheetType = BottomSheetType.Icon
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        keyboard?.hide()
    }

    //Action when icon is changed.
    val onIconChange: (SavingGoalIcon) -> Unit = {
        selectedIcon = it
        bottomSheetType = null
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    // Opens the target date picker bottom sheet
    val onSelectTargetDate: () -> Unit = {
        bottomSheetType = BottomSheetType.Date
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        keyboard?.hide()
    }

    //Action when target date is changed
    val onTargetDateChanged: (Date?, Boolean) -> Unit = { date, unlimited ->
        if (!unlimited) targetDate = date
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        bottomSheetType = null
    }

    //Action when save button click
    val onSave: () -> Unit = {
        viewModel.checkNameAvailable(name)
    }
//endregion Action callbacks

    // To validate a name on save click we start a service API call.
    // Then it goes to next screen on success
    LaunchedEffect(isValid) {
        // The delegated state is copied into a local so the null check and the true check apply to
        // one value.
        val nameAvailable = isValid
        // Only a confirmed true goes on; a null key (nothing checked yet) or false (name rejected)
        // does nothing.
        if (nameAvailable != null && nameAvailable) {

            // Write new Goal to UI data
            SavingsGoalScreenData.newGoal = NewGoal(
                name = name,
                iconId = selectedIcon.iconId,
                targetAmount = amount,
                currencyId = StringLookup.get(1560),
                targetDate = targetDate
            )
            // Resetting the result to null stops this effect from storing the goal and navigating
            // again if the screen comes back into composition while the result is still true.
            viewModel.clearNameAvailable()

            // The certification route is picked from isNew, which was taken when this composition
            // ran.
            if (isNew) {
                navController.navigate(NavigationScreen.SavingsGoalNewCertification.instance.route)
            } else {
                navController.navigate(NavigationScreen.SavingsGoalEditCertification.instance.route)
            }
        }
    }

    // Content receives the current values and callbacks only and holds no form state of its own.
    Content(
        navController,
        bottomSheetScaffoldState,
        bottomSheetType,
        isNew,
        isValid,
        name,
        amount,
        selectedIcon,
        targetDate,
        onTextChange,
        onAmountChange,
        onSelectIconClick,
        onIconChange,
        onSelectTargetDate,
        onTargetDateChanged,
        onSave
    )
}

/**
 * Content is stateless. Its defaults let previews build it with only a name, an icon and a sheet
 * state.
 */
@Composable
private fun Content(
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    bottomSheetType: BottomSheetType? = null,
    isNew: Boolean = true,
    isValid: Boolean? = true,
    name: String,
    amount: BigDecimal? = null,
    selectedIcon: SavingGoalIcon,
    targetDate: Date? = null,
    onTextChange: (String) -> Unit = {},
    onAmountChange: (BigDecimal?) -> Unit = {},
    onSelectIconClick: () -> Unit = {},
    onIconChange: (SavingGoalIcon) -> Unit = {},
    onSelectTargetDate: () -> Unit = {},
    onTargetDateChanged: (Date?, Boolean) -> Unit = {_, _ -> },
    onSave: () -> Unit = {}
)
{
    // ICON_UNKNOWN is left out of the picker choices, and the list is built once per composition.
    val icons =
        remember { SavingGoalIcon.entries.filter { it != SavingGoalIcon.ICON_UNKNOWN }.toList() }
    val modifier = Modifier.clearFocusOnTap()

    val title = stringResource(
        id = if (isNew) R.string.account_savings_goals_new_title
        else R.string.account_savings_goals_edit_title
    )

    val isDateSheet = bottomSheetType == BottomSheetType.Date
    // The sheet's content and header both switch on bottomSheetType. The picker callbacks both
    // collapse the sheet and reset the type to null.
    val sheetConfig = bottomSheetConfig (
        content = {
            when (bottomSheetType) {
                // onIconChange sets the icon, clears the sheet type and collapses the sheet in one
                // step.
                BottomSheetType.Icon -> SavingsGoalIconPickerBottomSheet(
                    icons,
                    onIconChange
                )
                // The picker gets the current targetDate. An "unlimited" choice leaves targetDate
                // unchanged and only closes the sheet.
                BottomSheetType.Date -> SavingsGoalDatePickerBottomSheet(
                    targetDate,
                    onTargetDateChanged
                )
                // When no picker is chosen, the sheet body is empty.
                null -> Unit
            }
        },
        header = {
            BottomSheetHeaderWithBackground(
                title = when (bottomSheetType) {
                    BottomSheetType.Icon -> BarTitle.TextBarTitle(
                        text = stringResource(R.string.account_savings_goals_new_picker_title_icon),
                    )
                    BottomSheetType.Date -> BarTitle.TextBarTitle(
                        text = stringResource(R.string.account_savings_goals_new_picker_target_date_unlimited),
                    )
                    // The header title is empty to match the empty body.
                    null -> BarTitle.TextBarTitle("")
                }
            )
        },
        scaffoldState = bottomSheetScaffoldState,
        swipeEnabled = false
    )

    // In edit mode, for a goal named "Car" with nothing changed, hasChanges returns false, so the
    // button stays Disabled until a field differs. A blank name or a rejected name also disables
    // it.
    val bottomButton: @Composable() (BoxScope.() -> Unit) = {
        ScaffoldMainButton(
            text = stringResource(
                if (isNew)
                    R.string.account_savings_goals_new_button_create
                else
                    R.string.account_savings_goals_edit_button
            ),
            buttonState = if (isValid != false && !name.isBlank() && hasChanges(name, selectedIcon.iconId, amount, targetDate)) {
                ButtonState.Default
            } else {
                ButtonState.Disabled
            },
            onClick = onSave
        )
    }

    // The scaffold holds the shared bottom sheet, the fixed footer button and the scrollable form.
    RbScaffold(
        modifier = modifier,
        title = title,
        navController = navController,
        useCloseStyleAsBackAction = true,
        pageId = PageId.APP_ACCOUNTS_SAVINGS_GOALS_NEW_FORM,
        bottomSheetConfig = sheetConfig,
        footer = bottomButton,
        scrollable = true,
    ) {
        HeaderWidget(
            title = stringResource(R.string.account_savings_goals_new_label_name_and_icon),
            size = WidgetHeaderSize.Large,
        ) {
            // NewGoalFormContent returns a composable lambda, and the trailing () invokes it here
            // inside the header widget.
            NewGoalFormContent(
                selectedIcon = selectedIcon,
                isNew = isNew,
                onSelectIconClick = onSelectIconClick,
                amount = amount,
                onAmountChange = onAmountChange,
                targetDate = targetDate,
                onSelectTargetDate = onSelectTargetDate,
                isValid = isValid,
                nameText = name,
                onTextChange = onTextChange
            )()
        }
    }
}
//endregion Main Composable

//region Preview Composables
@Preview
@Composable
private fun ContentPreview() {
    // This preview shows the form in create mode with the default, empty field values and the
    // sheet hidden.
    designSystemTheme() {
        Content(
            navController = rememberNavController(),
            name = "Vacation",
            selectedIcon = SavingGoalIcon.ICON_HOME,
            bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetStateUDS(
                    initialValue = SheetValue.Hidden,
                )
            )
        )
    }
}

@Preview
@Composable
private fun ContentWithBottomSheetPreview() {
    // This preview selects the date picker for the sheet content and header, but the sheet state
    // still starts hidden.
    designSystemTheme() {
        Content(
            navController = rememberNavController(),
            name = "Vacation",
            selectedIcon = SavingGoalIcon.ICON_HOME,
            bottomSheetType = BottomSheetType.Date,
            bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetStateUDS(
                    initialValue = SheetValue.Hidden,
                ),
            )
        )
    }
}
//endregion Preview Composables
