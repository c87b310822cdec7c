/*
 * Renders the form for moving money between a savings goal and either another goal or the
 * available balance, wired to SavingsGoalTransferViewModel. The route composable observes the view
 * model's LiveData, hands plain values and view-model method references to a stateless content
 * composable, and navigates to the certification route once the view model reports confirmation.
 * The content shows a From card and a To card built from GoalContent, a swap button and an amount
 * input, and each card's change button opens a shared bottom-sheet picker, with a remembered
 * GoalType saying which side a pick applies to. Previews feed fixed sample data through a helper
 * that builds goal models.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalPickerContent
import com.evnorix.rbcz.api.model.goals.GoalType
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.expandBottomSheet
import com.evnorix.rbcz.utils.hideBottomSheet
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

/**
 * Builds a sample SavingGoalModel for the previews below, passing arguments positionally: the id
 * also fills the third slot in string form, the current time fills the Date slot, and the other
 * optional slots stay null.
 */
private fun buildGoalModel(id: Long, name: String, amount: BigDecimal, currency: String): SavingGoalModel {
    return SavingGoalModel(
        id,
        name,
        id.toString(),
        currency,
        null,
        amount,
        Date(),
        null,
        null
    )
}

/**
 * Shows one side of the transfer: a large sub-header with a change button, then a single row. A
 * non-null goal shows its name and its current amount formatted with its own currency. A null goal
 * means that side uses the available balance, so the row shows the available-amount label and
 * value, or empty text while the available amount is still null.
 */
@Composable
internal fun GoalContent(
    title: String,
    goal: SavingGoalModel?,
    available: Amount?,
    onClickChangeButton: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListSubHeaderUDS(
            title = title,
            size = ListSubHeaderSize.Large,
            trailing = ListSubHeaderUDSTrailing.Button(
                text = stringResource(id = R.string.account_savings_goals_transfer_picker_change),
                onClick = onClickChangeButton
            )
        )
        if (goal != null) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(goal.name),
                trailing = ListCellUDSTrailing.Label(
                    text = FormattingUtils.formatWithSuffix(goal.currentAmount, goal.currencyCode)
                ),
                showDivider = false
            )
        } else {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_savings_goals_label_available_amount)),
                trailing = ListCellUDSTrailing.Label(
                    available?.let { FormattingUtils.formatWithSuffix(it.amount, it.currencyId) } ?: ""
                ),
                showDivider = false
            )
        }
    }
}

/**
 * Entry point for the route. observeAsState yields null until each LiveData emits, which is why
 * the boolean states are compared with == true before being passed on, so a missing value counts
 * as false.
 */
@Composable
fun SavingsGoalTransferScreen(
    navController: NavHostController,
    viewModel: SavingsGoalTransferViewModel = hiltViewModel()
) {
    val availableAmount by viewModel.availableAmount.observeAsState()
    val allGoals by viewModel.sourceGoals.observeAsState()
    val fromGoal by viewModel.fromGoal.observeAsState()
    val toGoal by viewModel.toGoal.observeAsState()
    val toAmount by viewModel.amount.observeAsState()
    val isAmountError by viewModel.amountExceeded.observeAsState()
    val isFormValid by viewModel.continueEnabled.observeAsState()
    val onContinue by viewModel.confirmed.observeAsState()

    // Navigates to the certification only once per confirmation
    var navigateToCertification by remember { mutableStateOf(false) }
    // The effect restarts only when the confirmed value changes. The flag blocks a second navigate
    // if confirmation turns true again, and nothing here sets it back to false, so once set the
    // form stays replaced for the rest of this composition.
    LaunchedEffect(onContinue) {
        if (onContinue == true && !navigateToCertification) {
            navigateToCertification = true
            navController.navigate(NavigationScreen.SavingsGoalTransferCertification.route)
        }
    }
    // While the flag is set, only an empty scaffold with the same title is drawn, so the form and
    // its transfer button are no longer composed.
    if (navigateToCertification) {
        RbScaffoldEmptyScreen(
            title = stringResource(R.string.account_savings_goals_transfer_title)
        )
    } else {
        // Every callback is a view-model method reference, so the content composable keeps no
        // transfer logic beyond tracking which side the picker edits.
        TransferScreenContent(
            navController = navController,
            availableAmount = availableAmount,
            allGoals = allGoals,
            fromGoal = fromGoal,
            toGoal = toGoal,
            amount = toAmount,
            isAmountError = isAmountError == true,
            isFormValid = isFormValid == true,
            onSwitchGoals = viewModel::swapGoals,
            onGoalSelected = viewModel::selectGoal,
            onUpdateAmount = viewModel::setAmount,
            onContinue = viewModel::confirmSelection
        )
    }
}

/**
 * Stateless body of the form: all values arrive as parameters and every change leaves through the
 * callbacks, which lets the previews drive it with fixed data. It owns only UI state: which side
 * the bottom sheet edits, the sheet state (starting hidden) and a coroutine scope for expanding
 * and hiding it.
 */
@Composable
private fun TransferScreenContent(
    navController: NavHostController,
    availableAmount: Amount?,
    allGoals: List<SavingGoalModel>?,
    fromGoal: SavingGoalModel?,
    toGoal: SavingGoalModel?,
    amount: BigDecimal?,
    isAmountError: Boolean,
    isFormValid: Boolean,
    onSwitchGoals: () -> Unit,
    onGoalSelected: (GoalType, Long) -> Unit,
    onUpdateAmount: (BigDecimal?) -> Unit,
    onContinue: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Records which card opened the picker. It decides what the picker marks as selected and
    // disabled and which side a chosen id is reported for, and onShowBottomSheet sets it before
    // each expand.
    var selectedBottomSheetType by remember { mutableStateOf(GoalType.Source) }
    val bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    val coroutineScope = rememberCoroutineScope()

    // Clears focus first so the amount field releases the keyboard, then records the side before
    // expanding, so the sheet content composes with the right type.
    val onShowBottomSheet: (GoalType) -> Unit = { type ->
        focusManager.clearFocus()
        selectedBottomSheetType = type
        expandBottomSheet(state = bottomSheetScaffoldState, coroutineScope = coroutineScope)
    }

    // The main footer button stays disabled until isFormValid is true, and its click clears focus
    // before calling onContinue.
    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(R.string.account_savings_goals_transfer_title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.account_savings_goals_transfer_button_transfer),
                buttonState = if (isFormValid) ButtonState.Default else ButtonState.Disabled,
                onClick = {
                    focusManager.clearFocus()
                    onContinue()
                }
            )
        },
        bottomSheetConfig = bottomSheetConfig(
            content = {
                if (availableAmount != null && !allGoals.isNullOrEmpty()) {
                    // Picker content composes only once the available amount has loaded and at
                    // least one goal exists; otherwise the sheet body is empty, as in the
                    // previews, which pass an empty goal list.
                    val availableAccountText = stringResource(R.string.account_savings_goals_transfer_label_available_amount)
                    val myGoalsText = stringResource(R.string.account_savings_goals_transfer_label_my_goals)
                    // The current choice for the side being edited, or 0L when that side has no
                    // goal. Example: with fromGoal id 1 and toGoal id 2, opening the From picker
                    // gives selectedId 1.
                    val selectedItemId: Long = when (selectedBottomSheetType) {
                        GoalType.Source -> fromGoal?.id ?: 0L
                        GoalType.Target -> toGoal?.id ?: 0L
                        else -> 0L
                    }
                    // The goal on the opposite side, passed as filteredId so the picker can
                    // exclude it. In the same example the From picker gets 2 and the To picker
                    // gets 1; a side without a goal gives 0L, and any other GoalType gives 0L for
                    // both values.
                    val itemIdToDisable: Long = when (selectedBottomSheetType) {
                        GoalType.Source -> toGoal?.id ?: 0L
                        GoalType.Target -> fromGoal?.id ?: 0L
                        else -> 0L
                    }
                    // A pick reports the edited side with the chosen id, then hides the sheet; the
                    // close button in the sheet footer hides it without reporting a pick.
                    SavingsGoalPickerContent(
                        availableGoalsTitle = availableAccountText,
                        myGoalsTitle = myGoalsText,
                        availableAmount = availableAmount,
                        goals = allGoals,
                        filteredId = itemIdToDisable,
                        selectedId = selectedItemId,
                        onGoalSelected = { id ->
                            onGoalSelected(selectedBottomSheetType, id)
                            hideBottomSheet(state = bottomSheetScaffoldState, coroutineScope = coroutineScope)
                        }
                    )
                }
            },
            footer = {
                ScaffoldSubButton(
                    text = stringResource(R.string.alerts_new_picker_button_close),
                    onClick = {
                        hideBottomSheet(state = bottomSheetScaffoldState, coroutineScope = coroutineScope)
                    }
                )
            },
            header = {},
            scaffoldState = bottomSheetScaffoldState
        ),
        pageId = PageId.APP_ACCOUNTS_SAVINGS_GOALS_TRANSFER_FORM
    ) {
        // Fills the screen and scrolls vertically, so the cards and the amount field remain
        // reachable when the content is taller than the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UnifiedDesignSystemTheme.colors.screenBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // From card; its change button opens the picker for GoalType.Source.
            PaymentCard(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
            ) {
                GoalContent(
                    title = stringResource(R.string.account_savings_goals_transfer_label_from),
                    goal = fromGoal,
                    available = availableAmount,
                    onClickChangeButton = { onShowBottomSheet(GoalType.Source) }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Only calls onSwitchGoals; exchanging the two sides is left to the caller, and
                // the cards redraw from the new fromGoal and toGoal.
                ButtonSmallUDS(
                    text = stringResource(R.string.payment_button_switch_accounts),
                    leadingImage = R.drawable.ui_ic_arrows_top_down,
                    colors = ButtonSmallUDSDefaults.outlinedColors(),
                    onClick = onSwitchGoals
                )
            }

            PaymentCard(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.contentPadding)
            ) {
                // To card; it also receives availableAmount, so a null toGoal shows the
                // available-balance row here too.
                GoalContent(
                    title = stringResource(R.string.account_savings_goals_transfer_label_to),
                    goal = toGoal,
                    available = availableAmount,
                    onClickChangeButton = { onShowBottomSheet(GoalType.Target) }
                )

                // The amount uses the available balance's currency, or an empty currency until
                // that amount loads; each edit is forwarded to onUpdateAmount, which can receive
                // null.
                RbAmountInputWithExpressions(
                    amount = amount,
                    currency = availableAmount?.currencyId ?: "",
                    onValueChanged = onUpdateAmount,
                    amountError = if (isAmountError) {
                        // Shown only while isAmountError is true; the null branch leaves the field
                        // without an error.
                        stringResource(R.string.account_savings_goals_transfer_validation_insufficient_source_amount)
                    } else {
                        null
                    }
                )
            }
        }
    }
}

/**
 * Leaves the source side on the available balance, so the From card shows the available-amount row
 * instead of a goal.
 */
@Composable
@Preview
private fun TransferScreenContentFromAvailablePreview() {
    TransferScreenContentPreview(valid = true, fromAvailable = true)
}

@Composable
@Preview
private fun TransferScreenContentValidPreview() {
    // Filled form: amount set, no error, transfer button enabled.
    TransferScreenContentPreview(valid = true)
}

@Composable
@Preview
private fun TransferScreenContentInvalidPreview() {
    // Empty form: amount null, amount error shown, transfer button disabled.
    TransferScreenContentPreview(valid = false)
}

/**
 * Shared preview body: valid = true sets a 12.34 amount, no error and an enabled button, while
 * false leaves the amount null, shows the amount error and disables the button. The goal list is
 * empty, so opening either picker shows an empty sheet.
 */
@Composable
private fun TransferScreenContentPreview(valid: Boolean, fromAvailable: Boolean = false) {
    designSystemTheme {
        val controller = rememberNavController()
        val mainAmount = Amount(BigDecimal(8765.43), "CAD")
        val myGoals = listOf<SavingGoalModel>()
        val fromGoal = if (fromAvailable) null else buildGoalModel(1, "Dovolena", BigDecimal(1234.0), "CZK")
        val toGoal = buildGoalModel(2, "Eroticke sluzby", BigDecimal(567.89), "EUR")
        val amount = if (valid) BigDecimal(12.34) else null
        val isAmountError = !valid
        TransferScreenContent(
            navController = controller,
            availableAmount = mainAmount,
            allGoals = myGoals,
            fromGoal = fromGoal,
            toGoal = toGoal,
            amount = amount,
            isAmountError = isAmountError,
            isFormValid = valid,
            onSwitchGoals = {},
            onGoalSelected = { _, _ -> },
            onUpdateAmount = {},
            onContinue = {}
        )
    }
}
