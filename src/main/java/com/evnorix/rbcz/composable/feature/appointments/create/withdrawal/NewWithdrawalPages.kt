package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.appointments.create.NewAppointmentBranchList
import com.evnorix.rbcz.composable.feature.appointments.create.WithdrawalAppointmentUiState
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/** The withdrawal flow has four pages before the PIN; the top bar shows how far the client is. */
private const val WITHDRAWAL_PAGES = 4f

/**
 * Page 1 of a new cash withdrawal: the branch to collect it at. The view model comes from
 * [viewModelStoreOwner], so all four pages share it.
 */
@Composable
fun NewWithdrawalPage1Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: NewWithdrawalViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val branches = viewModel.nearestBranchesLiveData.observeAsState()
    val selected = viewModel.selectedBranch.observeAsState()
    val loading = viewModel.loading.observeAsState(false)
    LaunchedEffect(viewModel) {
        viewModel.onStart()
        viewModel.loadUserNearestBranches()
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_withdrawal_new_title),
        topBarProgress = 1 / WITHDRAWAL_PAGES,
        loading = loading.value == true || branches.value == null,
        pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_MAP,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_withdrawal_new_date_button_continue),
                buttonState = if (selected.value != null) ButtonState.Default else ButtonState.Disabled,
                onClick = { navController.navigate(NavigationScreen.NewWithdrawalPage2.route) },
            )
        },
    ) {
        NewAppointmentBranchList(branches.value, selected.value) { viewModel.setSelectedBranch(it) }
    }
    logPageView(PageId.APPOINTMENTS_WITHDRAWAL_NEW_MAP)
}

/**
 * Page 2: the account the cash comes from, the currency, and either the amount or the count of
 * each banknote and coin. Continue asks the view model whether the branch has the notes; it
 * answers through showMap (go on) or showList (not available).
 */
@Composable
fun NewWithdrawalPage2Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    viewModel: NewWithdrawalViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val accounts = viewModel.bankAccountsFlow.collectAsStateWithLifecycle()
    val selectedAccount = viewModel.selectedAccountFlow.collectAsStateWithLifecycle()
    val currencies = viewModel.currencyCodeItemsFlow.collectAsStateWithLifecycle()
    val selectedCurrency = viewModel.selectedCodeItemFlow.collectAsStateWithLifecycle()
    val enterType = viewModel.enterAmountTypeFlow.collectAsStateWithLifecycle()
    val notes = viewModel.notesNominalsFlow.collectAsStateWithLifecycle()
    val coins = viewModel.coinNominalsFlow.collectAsStateWithLifecycle()
    val nextEnabled = viewModel.nextEnabledFlow.collectAsStateWithLifecycle()
    val goOn = viewModel.showMap.observeAsState(false)
    val unavailable = viewModel.showList.observeAsState(false)
    val amountText = rememberSaveable { mutableStateOf(viewModel.amountFlow.value?.toPlainString().orEmpty()) }

    val formReset = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(viewModel) { if (!formReset.value) { viewModel.resetForm(); formReset.value = true } }
    LaunchedEffect(goOn.value) {
        if (goOn.value == true) {
            viewModel.resetToggles()
            viewModel.setDataState()
            navController.navigate(NavigationScreen.NewWithdrawalPage3.route)
        }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_withdrawal_new_title),
        topBarProgress = 2 / WITHDRAWAL_PAGES,
        loading = uiState.value == WithdrawalAppointmentUiState.Loading || uiState.value == WithdrawalAppointmentUiState.Validating,
        pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_FORM,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_withdrawal_new_date_button_continue),
                buttonState = if (nextEnabled.value) ButtonState.Default else ButtonState.Disabled,
                onClick = { viewModel.validateStep2() },
            )
        },
    ) {
        Column {
            ListSubHeaderUDS(title = stringResource(R.string.appointments_withdrawal_new_label_account))
            accounts.value.orEmpty().forEach { account ->
                ListCellUDS(
                    label = ListCellUDSLabel.Label(account.displayName ?: account.accountNumber.orEmpty()),
                    trailing = ListCellUDSTrailing.Radio(selectedAccount.value?.account == account),
                    showDivider = true,
                    onClick = { viewModel.selectAccount(account) },
                )
            }
            ListSubHeaderUDS(title = stringResource(R.string.appointments_withdrawal_new_amount_label_intro))
            currencies.value.orEmpty().forEach { item ->
                ListCellUDS(
                    label = ListCellUDSLabel.Label(item.text ?: item.key.orEmpty()),
                    trailing = ListCellUDSTrailing.Radio(selectedCurrency.value == item),
                    showDivider = true,
                    onClick = { viewModel.selectCurrencyItem(item) },
                )
            }
            SegmentedTabUDS(
                tabs = listOf(
                    TabUDS(onClick = { viewModel.setEnterAmountType(EnterAmountType.AMOUNT) }, label = stringResource(R.string.appointments_withdrawal_new_amount_menu_amount)),
                    TabUDS(onClick = { viewModel.setEnterAmountType(EnterAmountType.NOTES) }, label = stringResource(R.string.appointments_withdrawal_new_amount_menu_nominals)),
                ),
                scrollable = false,
                selectedTab = enterType.value.ordinal,
            )
            if (enterType.value == EnterAmountType.AMOUNT) {
                TextInputUDS(
                    value = amountText.value,
                    onValueChange = {
                        amountText.value = it
                        viewModel.setAmount(it.replace(',', '.').toBigDecimalOrNull())
                    },
                    label = stringResource(R.string.appointments_withdrawal_new_amount_label_amount),
                )
            } else {
                ListSubHeaderUDS(title = stringResource(R.string.appointments_withdrawal_new_amount_label_nominals))
                notes.value.orEmpty().forEach { NominalRow(it, viewModel) }
                if (!coins.value.isNullOrEmpty()) {
                    ListSubHeaderUDS(title = stringResource(R.string.appointments_withdrawal_new_amount_label_coins))
                    coins.value.orEmpty().forEach { NominalRow(it, viewModel) }
                }
            }
            if (unavailable.value == true) {
                ContainedCellUDS(primaryText = stringResource(R.string.appointments_withdrawal_new_amount_validation_amount_exceeded))
            }
        }
    }
    logPageView(PageId.APPOINTMENTS_WITHDRAWAL_NEW_FORM)
}

/** One banknote or coin with its count: the plus adds one, the minus takes one away. */
@Composable
private fun NominalRow(nominal: com.evnorix.rbcz.api.model.appointments.NominalQuantityModel, viewModel: NewWithdrawalViewModel) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(nominal.nominal.valueText, nominal.quantity.toString()),
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(R.drawable.ui_ic_minus),
            contentDescription = null,
            onClick = { viewModel.decrementNominal(nominal) },
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_add), null),
        showDivider = true,
        onListCellClick = { viewModel.incrementNominal(nominal) },
    )
}

/**
 * Page 4: the summary (account, date, amount and notes); the button stores the withdrawal for the
 * PIN certification that books it.
 */
@Composable
fun NewWithdrawalPage4Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: NewWithdrawalViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val account = viewModel.selectedAccountFlow.collectAsStateWithLifecycle()
    val amount = viewModel.amountFlow.collectAsStateWithLifecycle()
    val notesAmount = viewModel.notesAmountFlow.collectAsStateWithLifecycle()
    val enterType = viewModel.enterAmountTypeFlow.collectAsStateWithLifecycle()
    val currency = viewModel.selectedCodeItemFlow.collectAsStateWithLifecycle()
    val nominals = viewModel.nominalsWarningFlow.collectAsStateWithLifecycle()
    val date = viewModel.selectedDate.observeAsState()
    val branch = viewModel.selectedBranch.observeAsState()
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_withdrawal_new_title),
        topBarProgress = 4 / WITHDRAWAL_PAGES,
        pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_SUMMARY,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_withdrawal_new_summary_button_confirm),
                onClick = {
                    viewModel.submitWithdrawal()
                    navController.navigate(NavigationScreen.NewWithdrawalCertification.route)
                },
            )
        },
    ) {
        Column {
            branch.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_label_withdrawal), it.ownerName), showDivider = true)
            }
            account.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_withdrawal_new_label_account), it.account?.displayName.orEmpty()), showDivider = true)
            }
            date.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_withdrawal_new_label_date), FormattingUtils.getMediumDate().format(it)), showDivider = true)
            }
            val total = if (enterType.value == EnterAmountType.NOTES) notesAmount.value else amount.value
            total?.let {
                ListCellUDS(
                    label = ListCellUDSLabel.CaptionLabel(
                        stringResource(R.string.appointments_withdrawal_new_summary_label_amount),
                        FormattingUtils.formatAmount(it) + " " + currency.value?.text.orEmpty(),
                    ),
                    showDivider = !nominals.value.isNullOrEmpty(),
                )
            }
            nominals.value?.takeIf { it.isNotEmpty() }?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_withdrawal_new_summary_label_nominals), it))
            }
        }
    }
    logPageView(PageId.APPOINTMENTS_WITHDRAWAL_NEW_SUMMARY)
}

/** Starts a new cash withdrawal at its first page. */
fun NavController.navigateToNewWithdrawalPage1() = navigate(NavigationScreen.NewWithdrawalPage1.route)
