/*
 * Lets the user edit one currency folder of an account: whether it is the main currency, its
 * status, and which accounts receive interest and pay fees. SetCurrencyFolderScreen reads the
 * account and currency key from CurrencyFolderScreenData, asks the view model to load status texts
 * and accounts, and hands everything to FolderContent. FolderContent keeps the pending edits as
 * local state and compares them with the folder's stored values to enable the continue button. One
 * bottom sheet serves two pickers, status or account, switched by showAccountDialog. Content draws
 * the rows and only calls back into FolderContent's setters and sheet openers.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetFooter
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import cz.rb.app.smartphonebanking.R
import strings.StringLookup
import kotlinx.coroutines.launch

@Composable
fun SetCurrencyFolderScreen(
    navController: NavHostController,
    model: SetCurrencyFolderViewModel = hiltViewModel()
) {
    // Read once when the screen enters composition; requireNotNull throws IllegalArgumentException
    // if CurrencyFolderScreenData was not filled before navigating here.
    var accountDetail by remember {
        mutableStateOf(requireNotNull(CurrencyFolderScreenData.accountDetail))
    }
    var currency by remember {
        mutableStateOf(requireNotNull(CurrencyFolderScreenData.accountDetailLabel))
    }
    // The currency label must be a key of currencyFolders, otherwise the !! throws a
    // NullPointerException.
    val currencyFolder = accountDetail.currencyFolders[currency]!!

    // Keyed on the view model, so the load runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(model) {
        model.loadCurrencyFolderData(currency, accountDetail.id)
    }

    // Both LiveData values start empty, so the first frames show no status texts and an empty
    // account list until the load delivers.
    val catalogTexts by model.catalogTexts.observeAsState(emptyMap())
    val availableAccounts by model.accounts.observeAsState(emptyList())

    FolderContent(
        navController = navController,
        folder = currencyFolder,
        currencyStatusCatalog = catalogTexts,
        oldMainCurrency = currencyFolder.currency == accountDetail.mainCurrency,
        availableAccounts = availableAccounts.orEmpty(),
        accountId = accountDetail.id
    )
}

/**
 * Holds the pending edits and wires the single bottom sheet between the status picker and the
 * account picker. Interest and fee account ids fall back to accountId when the folder has none.
 * The continue button is enabled only while at least one edit differs from the stored value. An
 * account choice is staged in selectedAccountId and applied to the interest or fee field only when
 * the sheet footer confirms it.
 */
@Composable
fun FolderContent(
    navController: NavHostController,
    folder: Account.CurrencyFolder,
    currencyStatusCatalog: Map<String, CatalogStringTypeTexts>,
    oldMainCurrency: Boolean,
    availableAccounts: List<BankAccount>,
    accountId: Long
) {
    // Plain remember, unlike status and the account ids, so this toggle is not kept across
    // activity recreation.
    val (isMainCurrency, setMainCurrency) = remember {
        mutableStateOf(oldMainCurrency)
    }

    val (status, setStatus) = rememberSaveable {
        mutableStateOf(folder.status)
    }

    val (interestAccountId, setInterestAccountId) = rememberSaveable {
        mutableLongStateOf(folder.interestAccount?.id ?: accountId)
    }

    val (feeAccountId, setFeeAccountId) = rememberSaveable {
        mutableLongStateOf(folder.chargeAccount?.id ?: accountId)
    }

    // Staged choice inside the account picker; it is reset to the current interest or fee id each
    // time a row opens the picker.
    val (selectedAccountId, setSelectedAccountId) = remember {
        mutableLongStateOf(interestAccountId)
    }

    // Tells the picker's confirm button which field receives selectedAccountId. It also tells the
    // account list whether to hide savings accounts.
    val (selectingAccount, setSelectingAccount) = remember {
        mutableStateOf(SelectingAccount.NONE)
    }

    // Example: folder status ACTIVE with no charge account and accountId 5 gives a stored fee id
    // of 5; picking account 7 makes feeAccountId 7 and enables continue, and picking 5 again
    // disables it.
    val settingsChanged = isMainCurrency != oldMainCurrency
            || status != folder.status
            || interestAccountId != (folder.interestAccount?.id ?: accountId)
            || feeAccountId != (folder.chargeAccount?.id ?: accountId)

    // Decides whether the bottom sheet shows the account picker or the status picker
    var showAccountDialog by remember {
        mutableStateOf(false)
    }

    // Sheet expand and hide are suspend calls, so click callbacks launch them in this scope.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden, and skipPartiallyExpanded below means it is either hidden or fully
    // open.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden
        )
    )

    // Whenever hasExpandedState turns false, the flag returns to false, so the status picker is
    // the default content next time.
    LaunchedEffect(bottomSheetScaffoldState.bottomSheetState.sheetState.hasExpandedState) {
        if (!bottomSheetScaffoldState.bottomSheetState.sheetState.hasExpandedState) {
            showAccountDialog = false
        }
    }

    // Loading stays on while the account list is empty, including the case where no accounts are
    // ever delivered.
    RbScaffold(
        navigateUp = true,
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.multicurrency_title_set_android, folder.currency),
        footer = {
            ScaffoldSubButton(
                text = stringResource(R.string.multicurrency_form_button_continue),
                buttonState = if (settingsChanged) ButtonState.Default else ButtonState.Disabled,
                onClick = CertifyCurrencyFolderAction(
                    accountId = accountId,
                    folder = folder,
                    isMainCurrency = isMainCurrency,
                    status = status,
                    interestAccountId = interestAccountId,
                    feeAccountId = feeAccountId,
                    navController = navController
                )
            )
        },
        loading = availableAccounts.isEmpty(),
        bottomSheetConfig = bottomSheetConfig(
            content = {
                when {
                    // Order matters: the account picker wins when the flag is set, the status
                    // picker shows only when catalog texts exist, and otherwise the sheet has no
                    // content.
                    showAccountDialog -> AccountsBottomSheetContent(
                        accounts = if (selectingAccount == SelectingAccount.FEE) {
                            // When choosing the fee account, savings accounts are removed from the
                            // choices; the interest picker offers every account.
                            availableAccounts.filter { !it.isSavingAccount() }
                        } else {
                            availableAccounts
                        },
                        selectedAccountId = selectedAccountId,
                        onAccountClicked = AccountSelectedListener(setSelectedAccountId)
                    )
                    // Choosing a status applies it at once and closes the sheet, with no separate
                    // confirm step.
                    currencyStatusCatalog.isNotEmpty() -> {
                        GenericCatalogsBottomSheet(
                            items = getCurrencyStatusItems(currencyStatusCatalog),
                            selectedItem = status,
                            onItemSelected = { item ->
                                setStatus(item.data)
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.bottomSheetState.hide()
                                }
                            }
                        )
                    }
                }
            },
            footer = {
                if (showAccountDialog) {
                    // Confirm writes the staged id into the fee or interest field, based on which
                    // row opened the picker, then closes the sheet.
                    AccountsBottomSheetFooter {
                        if (selectingAccount == SelectingAccount.FEE) {
                            setFeeAccountId(selectedAccountId)
                        } else {
                            setInterestAccountId(selectedAccountId)
                        }
                        coroutineScope.launch {
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                    }
                } else {
                    // The status picker has no confirm, so its footer only offers a close button.
                    ScaffoldSubButton(
                        text = stringResource(R.string.button_close),
                        modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spacing.medium),
                        onClick = {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    )
                }
            },
            scaffoldState = bottomSheetScaffoldState,
            skipPartiallyExpanded = true
        )
    ) {
        // Arguments are positional. The first lambda opens the status picker and the last opens
        // the account picker; each one sets the sheet mode before expanding.
        Content(
            availableAccounts,
            oldMainCurrency,
            isMainCurrency,
            setMainCurrency,
            folder.status,
            status,
            {
                showAccountDialog = false
                coroutineScope.launch {
                    bottomSheetScaffoldState.bottomSheetState.expand()
                }
            },
            interestAccountId,
            feeAccountId,
            currencyStatusCatalog,
            setSelectedAccountId,
            setSelectingAccount,
            {
                showAccountDialog = true
                coroutineScope.launch {
                    bottomSheetScaffoldState.bottomSheetState.expand()
                }
            }
        )
    }
}

@Composable
private fun Content(
    availableAccounts: List<BankAccount>,
    oldMainCurrency: Boolean,
    isMainCurrency: Boolean,
    setMainCurrency: (checked: Boolean) -> Unit,
    oldStatus: String,
    status: String,
    showStatusDialog: () -> Unit,
    interestAccountId: Long,
    feeAccountId: Long,
    currencyStatusCatalog: Map<String, CatalogStringTypeTexts>,
    setSelectedAccountId: (id: Long) -> Unit,
    setSelectingAccount: (selectingAccount: SelectingAccount) -> Unit,
    onShowAccountBottomSheet: () -> Unit
) {
    // Each is null when the id is not in the loaded list, for example while it is still empty, and
    // then that account row is not drawn.
    val interestAccount = availableAccounts.firstOrNull { it.id == interestAccountId }
    val feeAccount = availableAccounts.firstOrNull { it.id == feeAccountId }
    WidgetUDSCard {
        Column {
            // The main-currency switch appears only while the pending status is ACTIVE. It is
            // disabled when this folder already was the main currency, so it can only be turned
            // on.
            if (status == "ACTIVE") {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(R.string.multicurrency_switch_main_currency),
                    ),
                    trailing = ListCellUDSTrailing.Switch(
                        checked = isMainCurrency,
                    ),
                    enabled = !oldMainCurrency,
                    showDivider = true,
                    onListCellClick = { setMainCurrency(!isMainCurrency) },
                )
            }

            // Once the folder is marked as main currency, the status row is hidden, so status
            // cannot be changed together with it.
            if (!isMainCurrency) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.CaptionLabel(
                        label = stringResource(R.string.multicurrency_overlay_status),
                        caption = currencyStatusCatalog[status]?.texts?.localizedText
                            ?: status
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = oldStatus == "ACTIVE" &&
                            (interestAccount != null || feeAccount != null),
                    onListCellClick = {
                        showStatusDialog()
                    }
                )
            }
            // Account rows need both the stored and the pending status to be ACTIVE, so they
            // disappear as soon as a different status is picked.
            if (oldStatus == "ACTIVE" && status == "ACTIVE") {
                if (interestAccount != null) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.CaptionLabel(
                            label = stringResource(R.string.multicurrency_overlay_interest_account),
                            caption = interestAccount.friendlyName
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = feeAccount != null,
                        onListCellClick = {
                            setSelectedAccountId(interestAccountId)
                            setSelectingAccount(SelectingAccount.INTEREST)
                            onShowAccountBottomSheet()
                        }
                    )
                }

                if (feeAccount != null) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.CaptionLabel(
                            label = stringResource(R.string.multicurrency_overlay_fee_account),
                            caption = feeAccount.friendlyName
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = false,
                        onListCellClick = {
                            setSelectedAccountId(feeAccountId)
                            setSelectingAccount(SelectingAccount.FEE)
                            onShowAccountBottomSheet()
                        }
                    )
                }
            }
        }
    }
}

/**
 * The order here is the order of items in the status picker; the third entry is produced by
 * StringLookup.decode.
 */
private val statuses = listOf(
    "ACTIVE",
    "BLOCKED_BY_CLIENT",
    StringLookup.decode(224),
    "BLOCKED_BY_CLIENT_OUT"
)

/**
 * Each item's title falls back to the raw status code when the catalog has no localized text for
 * it.
 */
private fun getCurrencyStatusItems(
    currencyStatusCatalog: Map<String, CatalogStringTypeTexts>
) = statuses.map { status ->
    GenericCatalogsBottomSheetItem(
        title = currencyStatusCatalog[status]?.texts?.localizedText ?: status,
        data = status
    )
}

/**
 * Calls Content directly with no view model, an empty account list and ACTIVE statuses, so only
 * the switch and status rows render.
 */
@Preview
@Composable
private fun SetCurrencyFolderScreenPreview() {
    designSystemTheme {
        Content(
            emptyList(),
            false,
            false,
            {},
            "ACTIVE",
            "ACTIVE",
            {},
            0L,
            0L,
            emptyMap(),
            {},
            {},
            {}
        )
    }
}
