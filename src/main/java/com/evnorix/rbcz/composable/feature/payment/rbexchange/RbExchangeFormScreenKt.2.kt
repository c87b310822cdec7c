package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.CodeListBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetFooter
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetHeader
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetFooter
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RbExchangeFormContent(
    navController: NavHostController,
    loading: Boolean,
    suggestedAccounts: List<BankAccount>,
    sourceAccount: BankAccountWithCurrency?,
    exchangeState: RbExchangeState?,
    sourceCurrency: String?,
    sourceAmount: BigDecimal?,
    targetCurrency: String?,
    targetAmount: BigDecimal?,
    sourceCurrencyFolders: List<CodeListItem>,
    targetCurrencyFolders: List<CodeListItem>,
    formMessage: String?,
    formMessageStyle: FormMessageStyle,
    showConversionProgress: Boolean,
    isFormValid: Boolean,
    onNavigateToExchangeActivation: () -> Unit,
    onSourceCurrencySelected: (String) -> Unit,
    onTargetCurrencySelected: (String) -> Unit,
    onSourceAmountChanged: (BigDecimal?) -> Unit,
    onTargetAmountChanged: (BigDecimal?) -> Unit,
    onSwitchValuesClicked: () -> Unit,
    onChangeSourceAccount: (BankAccountWithCurrency) -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // Chooses the source or target currency list when the accounts sheet is not shown. Only
    // accountsSheetAction sets it to true, and currencyDismissAction leaves it unchanged. So the
    // source list appears only when currencyDismissAction follows accountsSheetAction.
    var useSourceCurrency by remember { mutableStateOf(false) }
    // Content, footer and header all branch on this one flag, so the three sheet parts always show
    // the same mode. These flags use remember, not rememberSaveable, so they reset if the
    // composition is recreated.
    var accountsBottomSheet by remember { mutableStateOf(false) }
    // The sheet starts hidden. It is opened only by accountsSheetAction and currencySheetAction.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
        )
    )
    // hide() and expand() are suspend functions, so each call is launched here. Launched work is
    // cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept here rather than taken from the caller. It flips on every switch tap, so an even number
    // of taps restores false.
    var isSwitched by remember { mutableStateOf(false) }

    // The form body opens the sheet through the actions below. Each action sets the mode flags
    // before expand() is launched, so the sheet opens with the matching content.
    RbScaffold(
        hasTopBar = true,
        hasBottomBar = false,
        navController = navController,
        title = stringResource(R.string.spb_conversion_header),
        showTitle = true,
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.payment_button_next),
                buttonState = getButtonState(showConversionProgress, isFormValid),
                onClick = onContinueButtonClicked
            )
        },
        isLoading = loading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                if (accountsBottomSheet) {
                    // Selecting an account reports it first and then hides the sheet. The hide
                    // runs asynchronously, so the callback has already run before the sheet
                    // closes.
                    AccountsBottomSheetContent(
                        accounts = suggestedAccounts,
                        selectedAccountId = sourceAccount?.accountId,
                        false,
                        onAccountSelected = { account ->
                            onChangeSourceAccount(account)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                } else {
                    // Each list is paired with its own selected code and its own callback.
                    // Swapping one without the others would mark or report the wrong currency.
                    if (useSourceCurrency) {
                        CodeListBottomSheetContent(
                            folders = sourceCurrencyFolders,
                            codeListItemCode = sourceCurrency,
                            isSwitched = isSwitched,
                            codeListItemSelect = { code ->
                                onSourceCurrencySelected(code)
                                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                            }
                        )
                    } else {
                        CodeListBottomSheetContent(
                            folders = targetCurrencyFolders,
                            codeListItemCode = targetCurrency,
                            isSwitched = isSwitched,
                            codeListItemSelect = { code ->
                                onTargetCurrencySelected(code)
                                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                            }
                        )
                    }
                }
            },
            footer = {
                if (accountsBottomSheet) {
                    // Closing from the footer only hides the sheet. It reports no selection.
                    AccountsBottomSheetFooter(
                        onSelectClosedAction = {
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                } else {
                    // Shown for both currency lists. It gets the source account id even when the
                    // target list is open.
                    CurrencyBottomSheetFooter(
                        navController = navController,
                        isEditScreen = true,
                        selectedAccountId = sourceAccount?.accountId,
                        onSelectClosedAction = {
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    )
                }
            },
            header = {
                if (accountsBottomSheet) {
                    AccountsBottomSheetHeader()
                } else {
                    CodeListBottomSheetHeader()
                }
            },
            bottomSheetScaffoldState
        ),
        content = { scrollState ->
            RbExchangeFormBody(
                sourceAccount = sourceAccount,
                suggestedAccounts = suggestedAccounts,
                exchangeState = exchangeState,
                sourceCurrency = sourceCurrency,
                sourceAmount = sourceAmount,
                targetCurrency = targetCurrency,
                targetAmount = targetAmount,
                formMessage = formMessage,
                formMessageStyle = formMessageStyle,
                sourceCurrencyFolders = sourceCurrencyFolders,
                targetCurrencyFolders = targetCurrencyFolders,
                onNavigateToExchangeActivation = onNavigateToExchangeActivation,
                accountsSheetAction = {
                    accountsBottomSheet = true
                    useSourceCurrency = true
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                },
                currencySheetAction = {
                    accountsBottomSheet = false
                    useSourceCurrency = false
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                },
                currencyDismissAction = {
                    accountsBottomSheet = false
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                },
                onSourceAmountChanged = onSourceAmountChanged,
                onTargetAmountChanged = onTargetAmountChanged,
                switchValuesAction = {
                    onSwitchValuesClicked()
                    isSwitched = !isSwitched
                }
            )
        }
    )
}
