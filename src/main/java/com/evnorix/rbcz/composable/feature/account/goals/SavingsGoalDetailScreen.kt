/*
 * Shows the detail of one saving goal with Compose. A public entry point reads the view model's
 * LiveData and the shared SavingsGoalScreenData holder. It then picks one of three things to show:
 * a bare scaffold, a no-account warning or the detail layout. For the detail layout it hands plain
 * values to a private, stateless overload, which builds the header card, the optional rule
 * section, the manage widget and the deposit/withdraw footer, and owns the delete confirmation
 * dialog. Navigation to the rule intro is driven by the view model's hasAccounts flag, and a
 * resume with SavingsGoalScreenData.pending set triggers a refresh.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.api.getSavingGoalIconRes
import com.evnorix.rbcz.api.model.goals.GoalType
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.api.model.goals.SavingGoalPhase
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelWithTopCaptionAndBottomColored
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.account.GoalProgress
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.evnorix.rbcz.composable.utils.LifecycleEventObserver
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isPositive

import cz.rb.app.smartphonebanking.R

/**
 * Turns view-model state into one of three screens. The branch order matters: emptyScreen is
 * checked before navigateToError, so once the intro has been opened the warning is never drawn
 * behind it.
 */
@Composable
fun SavingsGoalDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SavingsGoalDetailViewModel = hiltViewModel()
) {
    // observeAsState without an initial value yields null until the LiveData first emits, so the
    // overload must draw with a null goal and a null amount on the first frames.
    val savingGoal by viewModel.savingGoal.observeAsState()
    val availableAmount by viewModel.availableAmount.observeAsState()
    // False both when the stored list is null and when it is empty. On the next line, all() on an
    // empty list is true, so isLastSavingGoal is true for an empty list and false only for a null
    // one or a list holding another goal.
    val existSavingGoals = SavingsGoalScreenData.savingGoals?.isNotEmpty() == true
    // True when every stored goal is the one shown here
    val isLastSavingGoal = SavingsGoalScreenData.savingGoals?.all { it == savingGoal } ?: false
    // Null when the stored list is null or empty; the footer's transfer actions receive it
    // alongside the shown goal.
    val firstSavingGoal = SavingsGoalScreenData.savingGoals?.firstOrNull()
    // Called directly on each recomposition rather than observed from LiveData like the other
    // inputs.
    val isSpokEnabled = viewModel.isSpokEnabled()
    // Starting at true keeps the scaffold in its loading state until the view model's first
    // emission.
    val loading by viewModel.loading.observeAsState(initial = true)
    val spokRule by viewModel.spokRule.observeAsState()
    // Both flags start at false, so neither navigation nor the warning can fire before the view
    // model has emitted.
    val navigateToActivation by viewModel.hasAccounts.observeAsState(initial = false)
    val navigateToError by viewModel.noAccounts.observeAsState(initial = false)
    // Set once the user has been sent to the SPOK intro; afterwards only an empty scaffold is shown
    var emptyScreen by remember { mutableStateOf(false) }
    // pending is cleared before refresh is called, so one set flag causes exactly one refresh
    // however many resumes follow.
    LifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (SavingsGoalScreenData.pending) {
                SavingsGoalScreenData.pending = false
                viewModel.refresh()
            }
        }
    }

    // Keyed on navigateToActivation, so the effect runs again whenever the flag changes. The
    // emptyScreen guard stops a second navigation to the SPOK intro while the flag is still true.
    // emptyScreen is set before navigating so this screen shows only a bare scaffold behind the
    // intro. The selected goal stays: the rule's form and certification are made for it. The flag
    // is reset last, so returning here does not fire again.
    LaunchedEffect(navigateToActivation) {
        if (navigateToActivation && emptyScreen.not()) {
            emptyScreen = true
            navController.navigate(NavigationScreen.SpokIntro.route)
            viewModel.clearHasAccounts()
        }
    }
    // Once set, emptyScreen is never reset in this function, so this screen keeps showing only the
    // titled scaffold for as long as it stays composed.
    if (emptyScreen) {
        RbScaffold(
            navController = navController,
            title = stringResource(id = R.string.account_savings_goals_detail_title)
        ) {}
    } else if (navigateToError == true) {
        // The close button calls the view model's dismissNoAccounts. The warning stays on screen
        // until noAccounts emits something other than true.
        DoneScreen(
            type = DoneScreenType.Warning,
            isDarkMode = isDarkMode,
            title = stringResource(id = R.string.account_savings_rules_new_title),
            header = stringResource(id = R.string.account_savings_rules_new_error_no_current_account_title),
            text = stringResource(
                id = R.string.account_savings_rules_new_error_no_current_account
            ),
            mainButtonText = stringResource(id = R.string.button_close),
            onMainButtonClicked = viewModel::dismissNoAccounts,
        )
    } else {
        // loading == true turns a null emission into "not loading" for the non-null parameter.
        SavingsGoalDetailScreen(
            navController,
            savingGoal,
            availableAmount,
            existSavingGoals,
            firstSavingGoal,
            isLastSavingGoal,
            isSpokEnabled,
            spokRule,
            loading == true,
            viewModel::checkAccountsNotEmpty
        )
    }
}

/**
 * Stateless layout. It takes only values and one callback, which lets the previews drive it with
 * fixed data. Its only own state is whether the delete dialog is open.
 */
@Composable
private fun SavingsGoalDetailScreen(
    navController: NavHostController,
    savingGoal: SavingGoalModel?,
    availableAmount: Amount?,
    existSavingGoals: Boolean,
    firstSavingGoal: SavingGoalModel?,
    isLastSavingGoal: Boolean,
    isSpokEnabled: Boolean,
    spokRule: SpokRule?,
    loading: Boolean,
    checkAccountsNotEmpty: () -> Unit,
) {
    // rememberSaveable keeps the dialog's open flag across configuration changes. The State object
    // itself is handed to SavingsGoalActionsContent so the manage rows can open the dialog.
    val showDeleteDialogState = rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by showDeleteDialogState
    // The footer is shown when a goal is present or stored goals exist; with neither, no transfer
    // buttons appear.
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(id = R.string.account_savings_goals_detail_title),
        footer = {
            if (savingGoal != null || existSavingGoals) {
                // Deposit and Withdraw are also offered when no goal is shown but stored goals
                // exist. In that case savingGoal is null and the helpers receive firstSavingGoal.
                // Without the available amount yet, the goal's own balance stands in, as in the
                // header below.
                val transferAmount = availableAmount ?: Amount(savingGoal?.currentAmount, savingGoal?.currencyCode)
                // Example: availableAmount is null and the goal holds 10 CZK, so both buttons get
                // Amount(10, "CZK"). With no goal and no available amount, they get Amount(null,
                // null).
                ButtonStack(
                    orientation = ButtonStackOrientation.Horizontal,
                    content = ButtonStackUDSContent(
                        label = stringResource(id = R.string.account_savings_goals_detail_button_deposit),
                        leadingIcon = R.drawable.ui_ic_in,
                        style = ButtonStyle.Contained,
                        // Deposit: the shown goal receives the transfer.
                        onClick = OpenTransferSavingGoalAction(navController, savingGoal, firstSavingGoal, transferAmount)
                    ),
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(id = R.string.account_savings_goals_detail_button_withdraw),
                        leadingIcon = R.drawable.ui_ic_out,
                        style = ButtonStyle.Outlined,
                        // Withdraw: the shown goal is the source of the transfer.
                        onClick = OpenTransferFirstSavingGoalAction(navController, savingGoal, firstSavingGoal, transferAmount)
                    ),
                )
            }
        },
        loading = loading,
        pageId = PageId.APP_ACCOUNTS_SAVINGS_GOALS_DETAIL,
        content = { _ ->
            Column {
                // Same fallback as the footer: the view model's available amount, else the goal's
                // own balance and currency.
                SavingsGoalDetailHeader(
                    savingGoal = savingGoal,
                    amount = availableAmount ?: Amount(savingGoal?.currentAmount, savingGoal?.currencyCode)
                )
                // The section is active exactly when a rule object exists; no other field of the
                // rule is looked at here.
                if (isSpokEnabled) {
                    SpokSection(
                        isSpokActive = spokRule != null,
                        // With no rule, the view-model check runs and the outer screen navigates on
                        // navigateToActivation or navigateToError; with a rule, its detail opens.
                        onSpokClick = SpokRuleClickAction(spokRule, navController, checkAccountsNotEmpty)
                    )
                }
                // SavingsGoalActionsContent returns a composable lambda, which is invoked at once
                // inside the widget's content slot.
                if (savingGoal != null) {
                    HeaderWidget(
                        title = stringResource(id = R.string.account_savings_goals_detail_label_manage),
                        null,
                        size = WidgetHeaderSize.Large,
                        showDivider = false,
                        // The goal's edit and delete rows; deleting a goal with money opens the picker of where it goes.
                        content = { SavingsGoalActionsContent(navController, savingGoal, isLastSavingGoal, showDeleteDialogState)() }
                    )
                }
            }
        },
    )
    // Drawn after the scaffold so it sits above it. Confirming closes the dialog before navigating
    // to delete certification, so returning here does not reopen it; leaving only closes it.
    if (showDeleteDialog) {
        DecisionDialog(
            text = stringResource(id = R.string.account_savings_goals_delete_warning),
            leftOutlinedButton = stringResource(id = R.string.account_savings_goals_delete_warning_button_leave),
            rightDefaultButton = stringResource(id = R.string.account_savings_goals_delete_warning_button_delete),
            onRightDefaultButton = {
                showDeleteDialog = false
                navController.navigate(NavigationScreen.SavingsGoalDeleteCertification.route)
            },
            onLeftOutlinedButton = { showDeleteDialog = false }
        )
    }
}

/**
 * Card with icon, name, optional target date, balance and progress. The balance prefers the goal's
 * currentAmount over the passed amount, but its currency always comes from the passed amount. The
 * `!!` needs at least one of the two to be non-null. Example: a goal holding 10 with amount 0 CZK
 * shows 10 CZK.
 */
@Composable
private fun SavingsGoalDetailHeader(
    modifier: Modifier = Modifier, savingGoal: SavingGoalModel?, amount: Amount
) {
    WidgetUDS(
        modifier = modifier,
        style = WidgetStyle.Card,
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Without a goal or goal icon, a mail icon is used, and without a goal the label
                // falls back to the available-amount text.
                ListCellUDS(
                    leading = ListCellUDSLeading.Squircle(
                        savingGoal?.icon?.getSavingGoalIconRes() ?: UdsIcon.MailOutlined.iconRes,
                        "saving-goal-icon",
                        palette = SquirclePalette.Subtle,
                        size = SquircleSize.Large,
                        style = SquircleUDSDefaults.squircleStyle(),
                        shapeType = SquircleShapeType.Rounded
                    ),
                    label = ListCellUDSLabel.Value(
                        savingGoal?.name
                            ?: stringResource(id = R.string.account_savings_goals_label_available_amount)
                    ),
                    trailing = savingGoal?.targetDate?.let {
                        // The pill text is the "to" label, a space and the formatted target date.
                        // With no target date there is no trailing pill.
                        val date = stringResource(id = R.string.account_savings_goals_detail_label_to) + " " +
                            FormattingUtils.formatDate(it)
                        // Built only inside the targetDate let, so a goal without a date gets no
                        // pill at all.
                        ListCellUDSTrailing.Pill(
                            date, PillUDSDefaults.pillStyle()
                        )
                    },
                )

                // goal savings balance
                FractionStyledAmount(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = UnifiedDesignSystemTheme.spacing.medium,
                            vertical = UnifiedDesignSystemTheme.spacing.small
                        ),
                    amount = (savingGoal?.currentAmount ?: amount.amount)!!,
                    currency = amount.currencyId,
                    textAlign = TextAlign.Center
                )

                // goal progress
                if (savingGoal != null && savingGoal.targetAmount?.isPositive() == true) {
                    // Shown only for a loaded goal whose targetAmount is non-null and passes
                    // isPositive, so a zero or missing target draws no bar. Both amounts use the
                    // goal's currency; the previews pass 10 against 100.
                    GoalProgress(
                        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.extraSmall),
                        currentAmount = Amount(savingGoal.currentAmount, savingGoal.currencyCode),
                        targetAmount = Amount(savingGoal.targetAmount, savingGoal.currencyCode)
                    )
                }
            }
        }
    )
}

/**
 * One clickable row that names the rule and shows its state. The whole row, picker arrow included,
 * calls onSpokClick.
 */
@Composable
private fun SpokSection(
    modifier: Modifier = Modifier, isSpokActive: Boolean, onSpokClick: () -> Unit
) {
    // The second positional argument is passed as null here, as in the manage widget above.
    HeaderWidget(
        title = stringResource(
            id = R.string.account_savings_goals_detail_label_rules_title
        ),
        null,
        modifier = modifier,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            // The rule's name, with the state (active or inactive) below it in its own colour.
            ListCellUDS(
                label = if (isSpokActive) ListCellUDSLabelWithTopCaptionAndBottomColored(
                    topLabel = null,
                    bottomLabel = stringResource(
                        id = R.string.account_savings_goals_detail_label_rules_name
                    ),
                    middleLabel = stringResource(
                        id = R.string.account_savings_goals_detail_label_rules_active
                    ),
                    fallbackColor = UnifiedDesignSystemTheme.colors.textPositive
                ) else ListCellUDSLabelWithTopCaptionAndBottomColored(
                    topLabel = null,
                    bottomLabel = stringResource(
                        id = R.string.account_savings_goals_detail_label_rules_name
                    ),
                    middleLabel = stringResource(
                        id = R.string.account_savings_goals_detail_label_rules_inactive
                    ),
                    fallbackColor = UnifiedDesignSystemTheme.colors.textSubtle
                ),
                trailing = ListCellUDSTrailing.Picker(),
                onClick = onSpokClick
            )
        }
    )
}

/**
 * The goal's 10 CZK is shown, not the amount's 0, because the header prefers the goal's own
 * balance.
 */
@Preview
@Composable
private fun SavingsGoalDetailHeaderPreview() {
    UnifiedDesignSystemTheme {
        SavingsGoalDetailHeader(
            savingGoal = SavingGoalModel(
                id = 1,
                name = "Dovolená 2024",
                currentAmount = 10.toBigDecimal(),
                targetAmount = 100.toBigDecimal(),
                iconId = SavingGoalIcon.ICON_HOME.iconId,
                type = GoalType.SpendingSpace,
                phase = SavingGoalPhase.Collecting,
                currencyCode = "CZK"
            ),
            amount = Amount(
                amount = 0.toBigDecimal(), currencyId = "CZK"
            )
        )
    }
}

/**
 * With no rule, the section shows the inactive label. The first stored goal here has the same id 1
 * as the shown goal.
 */
@Preview
@Composable
private fun SavingsGoalDetailScreenPreview() {
    UnifiedDesignSystemTheme {
        SavingsGoalDetailScreen(
            navController = rememberNavController(),
            savingGoal = SavingGoalModel(
                id = 1,
                name = "Dovolená 2024",
                currentAmount = 10.toBigDecimal(),
                targetAmount = 100.toBigDecimal(),
                iconId = SavingGoalIcon.ICON_HOME.iconId,
                type = GoalType.SpendingSpace,
                phase = SavingGoalPhase.Collecting,
                currencyCode = "CZK"
            ),
            availableAmount = Amount(
                amount = 0.toBigDecimal(), currencyId = "CZK"
            ),
            existSavingGoals = true,
            firstSavingGoal = SavingGoalModel(
                id = 1,
                name = "8 splatek",
                currentAmount = 20.toBigDecimal(),
                targetAmount = 50.toBigDecimal(),
                iconId = SavingGoalIcon.ICON_HOME.iconId,
                phase = SavingGoalPhase.Maturing,
                currencyCode = "CZK"
            ),
            isLastSavingGoal = true,
            isSpokEnabled = true,
            spokRule = null,
            loading = false,
            checkAccountsNotEmpty = {},
        )
    }
}

/**
 * Same as the previous preview except that the first stored goal has id 2, a different goal from
 * the one shown.
 */
@Preview
@Composable
private fun SavingsGoalDetailScreen2Preview() {
    UnifiedDesignSystemTheme {
        SavingsGoalDetailScreen(
            navController = rememberNavController(),
            savingGoal = SavingGoalModel(
                id = 1,
                name = "Dovolená 2024",
                currentAmount = 10.toBigDecimal(),
                targetAmount = 100.toBigDecimal(),
                iconId = SavingGoalIcon.ICON_HOME.iconId,
                type = GoalType.SpendingSpace,
                phase = SavingGoalPhase.Collecting,
                currencyCode = "CZK"
            ),
            availableAmount = Amount(
                amount = 0.toBigDecimal(), currencyId = "CZK"
            ),
            existSavingGoals = true,
            firstSavingGoal = SavingGoalModel(
                id = 2,
                name = "8 splatek",
                currentAmount = 20.toBigDecimal(),
                targetAmount = 50.toBigDecimal(),
                iconId = SavingGoalIcon.ICON_HOME.iconId,
                phase = SavingGoalPhase.Maturing,
                currencyCode = "CZK"
            ),
            isLastSavingGoal = true,
            isSpokEnabled = true,
            spokRule = null,
            loading = false,
            checkAccountsNotEmpty = {},
        )
    }
}
