/*
 * Shows a credit-card bonus screen. It has a header with the available and total bonus, and a
 * section for picking an amount and a target account before drawing the bonus.
 * CreditCardBonusScreen observes the view model's LiveData and passes plain values into the
 * stateless DrawBonusSection and CardBonusHeader, which report user input back through callbacks.
 * The account bottom sheet shares one scaffold state and coroutine scope with the account row that
 * opens it. The private CreditCardBonusType extensions pick the string resources and the number
 * format for each of the three bonus types.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.slider.SliderUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetTopBar
import com.evnorix.rbcz.composable.feature.callmeback.CallMeBackScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isGreaterThan
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Wires the view model to the UI. Values are read from the view model on every recomposition, and
 * every user action goes back through a view model method rather than through local state.
 */
@Composable
fun CreditCardBonusScreen(
    navController: NavHostController,
    viewModel: CreditCardBonusViewModel = hiltViewModel()
) {
    val accounts by viewModel.bankAccounts.observeAsState()
    // Kept as a State object as well as delegated, because ConfirmBonusAction receives the State
    // objects themselves rather than the values read during composition.
    val accountState = viewModel.selectedAccount.observeAsState()
    val account by accountState
    // Until the view model emits an amount, the slider and draw button use the rounded available
    // bonus, the most that can be drawn.
    val amountState = viewModel.selectedAmount.observeAsState(viewModel.roundedAmount)
    val amount by amountState
    // Starts as true, so the scaffold shows its loading state until the view model emits the first
    // value.
    val isLoading by viewModel.loading.observeAsState(true)
    // The opportunity for a new account has been created: the call-back form follows.
    val callMeBackRequested by viewModel.accountCreated.observeAsState()
    val bonusType = viewModel.bonusType

    // The effect exists only while accountCreated holds a non-null value, and it is keyed on the
    // view model, so it runs once per emission. Calling resetAccountCreated clears the value,
    // which removes the effect, so a later emission can launch it again.
    callMeBackRequested?.let {
        LaunchedEffect(viewModel) {
            // If no opportunity id comes back, nothing navigates, but the flag is still reset, so
            // the effect does not stay pending.
            viewModel.getOpportunityId()?.let { productId ->
                CallMeBackScreenData.callMeBackId = productId
                navController.navigate(NavigationScreen.CallMeBackForm.route)
            }
            // Runs after the navigate call in the same coroutine, so the flag is cleared only once
            // the navigation has been requested.
            viewModel.resetAccountCreated()
        }
    }

    // One sheet state is shared by the account picker, its close button and the account row that
    // opens it. All three must use this same instance for show and hide to act on the same sheet.
    val bottomSheetState = rememberBottomSheetScaffoldState()
    // Show and hide are launched in this scope, which belongs to the composition, so they are not
    // called directly from the click callbacks.
    val coroutineScope = rememberCoroutineScope()
    val titleText = stringResource(R.string.creditcards_bonus_header)

    // accounts.orEmpty() lets the sheet render an empty list while the accounts LiveData is still
    // null. Picking an account first stores it in the view model and only then hides the sheet.
    val accountsBottomSheetConfig = bottomSheetConfig(
        content = {
            AccountsBottomSheet(
                accounts = accounts.orEmpty(),
                selectedAccountId = account?.id,
                onAccountClicked = { selectedAccount ->
                    viewModel.setSelectedAccount(selectedAccount)
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            )
        },
        header = {
            AccountsBottomSheetTopBar(
                onCloseBottomSheetClicked = {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            )
        },
        footer = {},
        scaffoldState = bottomSheetState,
    )

    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = titleText,
        footer = {
            if (viewModel.manualDrawingAvailable && !(accounts.isNullOrEmpty())) {
                ScaffoldMainButton(
                    text = stringResource(R.string.creditcards_bonus_label_draw),
                    onClick = ConfirmBonusAction(viewModel, navController, amountState, accountState))
            }
        },
        loading = isLoading!!,
        bottomSheetConfig = accountsBottomSheetConfig,
        content = {
            Column {
                // Available bonus gets both availableBonus and currentBonus, and
                // formattedAvailableBonus picks one by bonus type. hasNoAccounts is true only for
                // a loaded empty list, so while accounts are still null the normal alert text
                // shows instead of the new-account link.
                CardBonusHeader(
                    availableBonusLabel = stringResource(bonusType.availableBonusTextRes()),
                    totalBonusLabel = stringResource(bonusType.totalBonusTextRes()),
                    availableBonusValue = bonusType.formattedAvailableBonus(
                        viewModel.availableBonus,
                        viewModel.currentBonus
                    ),
                    totalBonusValue = bonusType.formattedTotalBonus(viewModel.totalBonus),
                    alertTextLabel = CardBonusAlert(bonusType, viewModel.multipleMin),
                    hasNoAccounts = accounts?.isEmpty() == true,
                    onCreateAccount = { viewModel.onCreateAccount() }
                )
                if (!accounts.isNullOrEmpty()) {
                    // The BigDecimal values become Floats for the slider. For example, with
                    // multipleMin 100 and roundedAmount 1000, the slider spans 100..1000 in steps
                    // of 100. Amount changes go through setAmount, and the new value comes back
                    // through selectedAmount.
                    DrawBonusSection(
                        accountName = account?.displayName.orEmpty(),
                        amount = amount.toFloat(),
                        multipleMin = viewModel.multipleMin.toFloat(),
                        maxBonusToDraw = viewModel.roundedAmount.toFloat(),
                        canDrawBonus = viewModel.manualDrawingAvailable,
                        canChangeAmount = viewModel.hasAtLeastTwoMultiples(),
                        hasMoreThanOneAccount = (accounts?.size ?: 0) > 1,
                        onShowAccountsBottomSheet = {
                            coroutineScope.launch {
                                bottomSheetState.show()
                            }
                        },
                        onSetAmount = { bonus -> viewModel.setAmount(bonus) }
                    )
                }
            }
        })
}

/**
 * Renders nothing at all when canDrawBonus is false, so callers need not check it themselves.
 * Every value comes in as a parameter, and changes leave only through the two callbacks.
 */
@Composable
fun DrawBonusSection(
    accountName: String,
    amount: Float,
    multipleMin: Float,
    maxBonusToDraw: Float,
    canDrawBonus: Boolean,
    canChangeAmount: Boolean,
    hasMoreThanOneAccount: Boolean,
    onShowAccountsBottomSheet: () -> Unit,
    onSetAmount: (Float) -> Unit,
) {
    if (canDrawBonus) {
        HeaderWidget(
            title = stringResource(R.string.creditcards_bonus_label_draw),
            subtitle = null,
            size = WidgetHeaderSize.Large) {
            Column {
                // A slider only makes sense when at least two multiples fit under the maximum;
                // otherwise the amount is shown as a fixed label. In both cases the text is built
                // as BigDecimal(amount.toString()), so a Float like 100.0F is formatted from its
                // decimal string 100.0 rather than from its exact binary value.
                if (canChangeAmount) {
                    SliderUDS(
                        value = amount,
                        stepValue = multipleMin,
                        modifier = Modifier.padding(
                            top = UnifiedDesignSystemTheme.spacing.medium,
                            bottom = UnifiedDesignSystemTheme.spacing.large
                        ),
                        valueRange = multipleMin..maxBonusToDraw,
                        leftLabel = stringResource(R.string.creditcards_bonus_label_amount),
                        rightLabel = FormattingUtils.formatAmount(BigDecimal(amount.toString()), "CZK"),
                        onValueChange = { onSetAmount(it) },
                    )
                } else {
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.creditcards_bonus_label_amount)),
                        trailing = ListCellUDSTrailing.Label(
                            FormattingUtils.formatAmount(BigDecimal(amount.toString()), "CZK")
                        ),
                        showDivider = false,
                    )
                }
                SeparatorUDS(size = SeparatorSize.TINY)
                // The account row always shows the chosen account's name, which is empty when no
                // account is selected yet.
                ListCellUDS(
                    label = ListCellUDSLabel.CaptionBody2Label(
                        stringResource(R.string.creditcards_bonus_label_account),
                        accountName
                    ),
                    trailing = if (hasMoreThanOneAccount) ListCellUDSTrailing.Picker() else ListCellUDSTrailing.None,
                    // The account can only be changed when there is more than one to choose from
                    onClick = if (hasMoreThanOneAccount) {
                        { onShowAccountsBottomSheet() }
                    } else {
                        null
                    },
                )
            }
        }
    }
}

/**
 * The alert cell doubles as a call to action: with no accounts it shows the new-account link, is
 * clickable and uses the accent background. Otherwise it shows alertTextLabel in the info style
 * and ignores clicks.
 */
@Composable
fun CardBonusHeader(
    availableBonusLabel: String,
    totalBonusLabel: String,
    availableBonusValue: String,
    totalBonusValue: String,
    alertTextLabel: String,
    hasNoAccounts: Boolean,
    onCreateAccount: (() -> Unit)? = null,
) {
    HeaderWidget(
        title = stringResource(R.string.creditcards_bonus_label_rewards),
        subtitle = null,
        size = WidgetHeaderSize.Large) {
        Column {
            ListCellUDS(
                label = ListCellUDSLabel.Label(availableBonusLabel),
                trailing = ListCellUDSTrailing.Label(availableBonusValue),
                showDivider = true,
            )
            ListCellUDS(
                label = ListCellUDSLabel.Label(totalBonusLabel),
                trailing = ListCellUDSTrailing.Label(totalBonusValue),
            )
            // Without any account the alert turns into a link for opening a new one
            val alertText = if (hasNoAccounts) {
                stringResource(R.string.creditcards_bonus_link_new_account)
            } else {
                alertTextLabel
            }
            // onCreateAccount may be null, as in the previews; the click then does nothing because
            // of the safe call.
            ContainedCellUDS(
                primaryText = alertText,
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spacing.medium),
                onClick = if (hasNoAccounts) {
                    { onCreateAccount?.invoke() }
                } else {
                    null
                },
                style = if (hasNoAccounts) {
                    ContainedCellUDSDefaults.plainStyle(
                        containerColor = UnifiedDesignSystemTheme.colors.backgroundAccent
                    )
                } else {
                    ContainedCellUDSDefaults.infoStyle()
                },
            )
        }
    }
}

/**
 * Stacks one header per bonus type, all in the no-account state, so the link variant can be
 * compared across types.
 */
@Composable
@Preview
private fun CardBonusHeaderNoAccountsPreviews() {
    UnifiedDesignSystemTheme {
        Column {
            // values() covers every enum constant, so a newly added type appears in the previews
            // as soon as the when expressions below handle it.
            CreditCardBonusType.values().forEach { bonusType ->
                CardBonusHeaderPreview(
                    bonusType = bonusType,
                    hasNoAccounts = true
                )
            }
        }
    }
}

/**
 * Same layout as the previous preview, but with accounts present, so each type shows its own alert
 * text.
 */
@Composable
@Preview
private fun CardBonusHeaderPreviews() {
    UnifiedDesignSystemTheme {
        Column {
            CreditCardBonusType.values().forEach { bonusType ->
                CardBonusHeaderPreview(
                    bonusType = bonusType,
                    hasNoAccounts = false
                )
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFFCCCCCC, showBackground = true)
private fun CardDrawBonusPreviews() {
    UnifiedDesignSystemTheme {
        Column {
            // Shows the two extremes: a slider with an account picker, and a fixed amount label
            // with no picker.
            DrawBonusSectionPreview(
                canChangeAmount = true,
                hasMoreThanOneAccount = true
            )
            DrawBonusSectionPreview(
                canChangeAmount = false,
                hasMoreThanOneAccount = false
            )
        }
    }
}

/**
 * Labels are built from the enum name so each row shows its type. For O2 and CSA the available
 * value shows 200, the second argument; STANDARD shows 100. The total is always formatted from
 * 1000.
 */
@Composable
private fun CardBonusHeaderPreview(
    bonusType: CreditCardBonusType,
    hasNoAccounts: Boolean
) {
    val availableLabel = "${bonusType.name} - available"
    val totalLabel = "${bonusType.name} - label"
    val availableBonus = BigDecimal.valueOf(100)
    val totalBonus = BigDecimal.valueOf(200)

    val availableBonusFormattedAmount = bonusType.formattedAvailableBonus(availableBonus, totalBonus)

    val totalBonusFormattedAmount = bonusType.formattedTotalBonus(BigDecimal.valueOf(1000))

    CardBonusHeader(
        availableBonusLabel = availableLabel,
        totalBonusLabel = totalLabel,
        availableBonusValue = availableBonusFormattedAmount,
        totalBonusValue = totalBonusFormattedAmount,
        alertTextLabel = "${bonusType.name} - alert label text",
        hasNoAccounts = hasNoAccounts
    )
}

/**
 * Uses multipleMin 100 and maximum 1000, so the slider variant has ten steps starting at the
 * current amount of 100.
 */
@Composable
private fun DrawBonusSectionPreview(
    canChangeAmount: Boolean,
    hasMoreThanOneAccount: Boolean
) {
    DrawBonusSection(
        accountName = "Test Účet",
        amount = 100.0F,
        multipleMin = 100.0F,
        maxBonusToDraw = 1000.0F,
        canDrawBonus = true,
        canChangeAmount = canChangeAmount,
        hasMoreThanOneAccount = hasMoreThanOneAccount,
        onShowAccountsBottomSheet = {},
        onSetAmount = { _ -> },
    )
}

/**
 * Only STANDARD inserts a value into its message: the minimum multiple that the screen passes from
 * viewModel.multipleMin. O2 and CSA use fixed texts.
 */
@Composable
private fun CardBonusAlert(type: CreditCardBonusType, minimumBonus: BigDecimal) = when (type) {
    CreditCardBonusType.STANDARD -> stringResource(
        R.string.creditcards_bonus_alert_multipleMin_android,
        minimumBonus
    )

    CreditCardBonusType.O2 -> stringResource(R.string.creditcards_bonus_alert_o2)
    CreditCardBonusType.CSA -> stringResource(R.string.creditcards_bonus_alert_csa)
}

/**
 * The when expressions here and below list all three types with no else branch, so adding a type
 * forces each mapping to be updated.
 */
private fun CreditCardBonusType.availableBonusTextRes() = when (this) {
    CreditCardBonusType.STANDARD -> R.string.creditcards_bonus_label_bonus_available
    CreditCardBonusType.O2 -> R.string.creditcards_bonus_label_bonus_available_o2
    CreditCardBonusType.CSA -> R.string.creditcards_bonus_label_bonus_available_csa
}

/**
 * The second argument is shown for O2 and CSA. The screen passes currentBonus there, and
 * availableBonus only matters for STANDARD. CSA is shown as a whole number without currency, the
 * others as CZK.
 */
private fun CreditCardBonusType.formattedAvailableBonus(
    availableBonus: BigDecimal,
    totalBonus: BigDecimal
) = when (this) {
    CreditCardBonusType.STANDARD -> FormattingUtils.formatAmount(availableBonus, "CZK")
    CreditCardBonusType.O2 -> FormattingUtils.formatAmount(totalBonus, "CZK")
    CreditCardBonusType.CSA -> FormattingUtils.formatFixed(totalBonus, 0)
}

private fun CreditCardBonusType.totalBonusTextRes() = when (this) {
    CreditCardBonusType.STANDARD -> R.string.creditcards_bonus_label_total_bonus
    CreditCardBonusType.O2 -> R.string.creditcards_bonus_label_total_bonus_o2
    CreditCardBonusType.CSA -> R.string.creditcards_bonus_label_total_bonus_csa
}

/**
 * The total follows the same rule as the available value: CSA is a whole number without currency,
 * and STANDARD and O2 are CZK amounts.
 */
private fun CreditCardBonusType.formattedTotalBonus(totalBonus: BigDecimal) =
    if (this == CreditCardBonusType.CSA) {
        FormattingUtils.formatFixed(totalBonus, 0)
    } else {
        FormattingUtils.formatAmount(totalBonus, "CZK")
    }
