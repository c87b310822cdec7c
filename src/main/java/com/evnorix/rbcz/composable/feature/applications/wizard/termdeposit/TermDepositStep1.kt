@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import cz.rb.app.smartphonebanking.R

/**
 * Step 1 of the term deposit wizard: the source account (and its currency folder), the deposit
 * type, the amount, the period and, where the type and period leave the choice, where the interest
 * goes. Each choice is picked in the step's bottom sheet; continuing saves the wizard.
 */
@Composable
fun TermDepositStep1(
    controller: NavHostController,
    viewModel: TermDepositStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val bankAccount by viewModel.bankAccountLive.observeAsState()
    val types by viewModel.typesLive.observeAsState()
    val selectedTypeState = viewModel.typeSelectionLive.observeAsState()
    val selectedType by selectedTypeState
    val period by viewModel.periodLive.observeAsState()
    val amount by viewModel.amountLive.observeAsState()
    val capType by viewModel.interestCapTypeLive.observeAsState()
    val validationError by viewModel.validationErrorLive.observeAsState()

    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))
    val sheetType = remember { mutableStateOf(TermDepositBottomSheetType.Account) }
    val pickedType = remember { mutableStateOf<TermDepositTypeModel?>(null) }

    ApplicationStepScreen(
        controller = controller,
        viewModel = viewModel,
        title = stringResource(R.string.application_name_14_term_deposit),
        content = {
            Column {
                accountCard(
                    account = bankAccount,
                    accounts = suggestedAccounts,
                    label = stringResource(R.string.applications_wizard_step01_TD_label_account),
                    onCurrencyClick = OpenCurrencySheet(bottomSheetScaffoldState, coroutineScope, sheetType),
                    onClick = OpenAccountSheet(bottomSheetScaffoldState, coroutineScope, sheetType),
                )
                with(TermDepositTypeSection({}, selectedTypeState, bottomSheetScaffoldState, coroutineScope, sheetType)) {
                    Content()
                }
                selectedType?.let { type ->
                    RbAmountInputWithExpressions(
                        modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
                        amount = amount,
                        currency = bankAccount?.selectedCurrency,
                        amountError = validationError,
                        onValueChanged = AmountChangedHandler(viewModel),
                    )
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.CaptionLabel(
                            caption = stringResource(R.string.applications_wizard_step01_TD_label_frequency),
                            label = period?.let { frequencyLabel(it) } ?: "",
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = true,
                        onListCellClick = OpenFrequencySheet(bottomSheetScaffoldState, coroutineScope, sheetType),
                    )
                    // A capitalised type, or a period over a year, pays its interest to the deposit.
                    if (!type.isCapitalized && period?.isMoreThenOneYear != true) {
                        InterestCapTypeChoice(capType, CapTypeChangedHandler(viewModel))
                    }
                }
            }
        },
        footer = {
            ScaffoldMainButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                text = stringResource(R.string.applications_wizard_button),
                onClick = GoToNextStepAction(viewModel),
            )
        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        bottomSheetContent = {
            when (sheetType.value) {
                TermDepositBottomSheetType.Account -> AccountsBottomSheetContent(
                    accounts = suggestedAccounts.orEmpty(),
                    selectedAccountId = bankAccount?.accountId,
                    onAccountClicked = AccountSelectedHandler(viewModel, bottomSheetScaffoldState, coroutineScope),
                )
                TermDepositBottomSheetType.Currency -> {
                    val onFolder = CurrencyFolderSelectedHandler(
                        SourceCurrencySelectedHandler(viewModel, bottomSheetScaffoldState, coroutineScope)
                    )
                    bankAccount?.account?.currencyFolders?.forEach { folder ->
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(text = folder.currencyCode),
                            trailing = ListCellUDSTrailing.None,
                            onListCellClick = { onFolder(folder) },
                        )
                    }
                }
                TermDepositBottomSheetType.TermType -> TermDepositTypeBottomSheetContent(
                    termDepositTypes = types,
                    selectedType = selectedType,
                    onTypeSelected = TermTypeSelectedHandler(pickedType),
                )
                TermDepositBottomSheetType.Frequency -> TermDepositFrequencyBottomSheetContent(
                    periods = selectedType?.periods,
                    selectedPeriod = period,
                    onPeriodSelected = FrequencyChangedHandler(viewModel, bottomSheetScaffoldState, coroutineScope),
                )
            }
        },
        bottomSheetFooter = {
            if (sheetType.value == TermDepositBottomSheetType.TermType) {
                ScaffoldMainButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    text = stringResource(R.string.button_confirm),
                    onClick = TermTypeConfirmAction(pickedType, viewModel, bottomSheetScaffoldState, coroutineScope),
                )
            } else {
                ScaffoldSubButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    text = stringResource(R.string.button_close),
                    onClick = CollapseSheetAction(bottomSheetScaffoldState, coroutineScope),
                )
            }
        },
        bottomSheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState,
    )
}

/** The chosen deposit type (its name and text); tapping it opens the type picker. */
@Composable
internal fun ColumnScope.TermDepositTypeDetails(
    model: TermDepositTypeModel?,
    onClick: () -> Unit,
    onInterestRatesLinkClick: () -> Unit,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(R.string.applications_wizard_step01_TD_label_type),
            label = model?.typeText ?: "",
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = true,
        onListCellClick = onClick,
    )
}

/** Where the interest goes: to the account (true) or into the deposit (false). */
@Composable
private fun InterestCapTypeChoice(capType: Boolean?, onCapTypeChanged: (Boolean?) -> Unit) {
    ListSubHeaderUDS(
        title = stringResource(R.string.applications_wizard_step01_TD_label_interest_capitalized),
        size = ListSubHeaderSize.Medium,
    )
    ListCellChoiceUDS(
        leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
        cellContent = ListCellChoiceText(label = RichText(stringResource(R.string.applications_wizard_step01_TD_label_interest_capitalized_account))),
        checked = capType == true,
        onCheckedChange = CapTypeEnabledAction(onCapTypeChanged),
    )
    ListCellChoiceUDS(
        leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
        cellContent = ListCellChoiceText(label = RichText(stringResource(R.string.applications_wizard_step01_TD_label_interest_capitalized_td))),
        checked = capType == false,
        onCheckedChange = CapTypeDisabledAction(onCapTypeChanged),
    )
}
