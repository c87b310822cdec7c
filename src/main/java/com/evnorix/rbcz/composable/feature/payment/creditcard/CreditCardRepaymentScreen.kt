package com.evnorix.rbcz.composable.feature.payment.creditcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbThemedScaffold
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.RbAccountsOverlay
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentLayout
import com.evnorix.rbcz.composable.feature.payment.base.components.formatPaymentDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.util.normalizeText
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Date

@Composable
fun CreditCardRepaymentScreen(
    navController: NavHostController,
    viewModel: CreditCardRepaymentViewModel = hiltViewModel()
) {
    // Starts as true until the LiveData emits, which keeps the !! on sheetGesturesEnabled from
    // failing on first composition.
    val userHasAnySelectedAccount by viewModel.userHasAnySelectedAccount.observeAsState(true)
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val sourceAccount by viewModel.sourceAccount.observeAsState()

    val paymentData = viewModel.paymentData
    val context = LocalContext.current

    var amount by remember {
        mutableStateOf(paymentData.amount)
    }

    val amountCurrency by viewModel.amountCurrency.observeAsState()

    val installmentItems by viewModel.installmentItems.observeAsState()
    // Computed once, since remember has no keys. With no stored amount the first instalment chip
    // is preselected. Otherwise only a chip whose amount equals the stored one is preselected. If
    // the instalment list has not arrived on first composition, nothing is selected.
    val selectedAmount = remember {
        mutableStateOf(
            if (amount == null) installmentItems?.firstOrNull()
            else installmentItems?.firstOrNull { it.amount == amount }
        )
    }

    var accountPrefix by remember {
        mutableStateOf(paymentData.accountPrefix)
    }

    var accountNumber by remember {
        mutableStateOf(paymentData.accountNumber)
    }

    var accountBankCode by remember {
        mutableStateOf(paymentData.accountBankCode)
    }

    var vs by remember {
        mutableStateOf(paymentData.vs)
    }

    var messageForMe by remember {
        mutableStateOf(paymentData.messageForMe)
    }

    val errorMessageForMe by viewModel.errorMessageForMe.observeAsState()

    // Falls back to the current date when the stored data has none, so the label and picker always
    // have a date.
    var dueDate by remember {
        val date = paymentData.dueDate
        if (date == null) {
            mutableStateOf(Date())
        } else {
            mutableStateOf(date)
        }
    }

    // Kept as separate state and not derived from dueDate on recomposition. Whatever changes
    // dueDate must also refresh this label, as the picker callback does.
    var dueDateStr by remember {
        mutableStateOf(formatPaymentDate(context, dueDate, false, false))
    }

    val errorDueDate by viewModel.errorDueDate.observeAsState()

    val focusManager = LocalFocusManager.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Clears focus first, then writes every field back to the view model before navigating. A
    // selected chip's amount takes precedence over the typed amount, and the message is normalized
    // before it is stored.
    val prepareToLeaveScreen: () -> Unit = {
        focusManager.clearFocus()

        viewModel.updatePaymentData(
            PaymentData(
                accountPrefix = accountPrefix,
                accountNumber = accountNumber,
                accountBankCode = accountBankCode,
                amount = selectedAmount.value?.amount ?: amount,
                amountCurrency = amountCurrency,
                vs = vs,
                messageForMe = messageForMe?.normalizeText(),
                dueDate = dueDate,
            )
        )
    }

    // Becomes true once the scaffold is placed. The message field checks it so that focus gained
    // before layout does not request bring-into-view.
    var parentPlaced by remember { mutableStateOf(false) }

    val modifier = Modifier.onPlaced {
        parentPlaced = true
    }

    val title = stringResource(id = R.string.creditcards_instalment_title)

    val bottomSheetConfig = bottomSheetConfig(
        {
            val accounts = suggestedAccounts
            val selected = sourceAccount?.accountId
            val chars = CharArray(17)
            chars[10] = (0xffffa661 xor 0xffffa623).toInt().toChar()
            chars[4] = (chars[10].code xor 0xe).toChar()
            chars[7] = (chars[4].code xor 0).toChar()
            chars[5] = (chars[10].code xor 3).toChar()
            chars[9] = (chars[7].code xor 0x13).toChar()
            chars[15] = (chars[10].code xor 1).toChar()
            chars[2] = (chars[4].code xor 0xd).toChar()
            chars[6] = (chars[15].code xor 1).toChar()
            chars[12] = (chars[6].code xor 0xe).toChar()
            chars[13] = (chars[15].code xor 2).toChar()
            chars[8] = (chars[7].code xor 9).toChar()
            chars[16] = (chars[13].code xor 4).toChar()
            chars[1] = (chars[15].code xor 0x15).toChar()
            chars[14] = (chars[9].code xor 0x11).toChar()
            chars[11] = (chars[6].code xor 3).toChar()
            chars[3] = (chars[7].code xor 5).toChar()
            chars[0] = (chars[7].code xor 0xd).toChar()
            AccountsBottomSheet(
                accounts,
                selected,
                false,
                String(chars).intern()
            ) { account ->
                viewModel.selectSourceAccount(account)
                // Selecting an account updates the view model and then closes the sheet. hide()
                // suspends, so it is launched in the screen's coroutine scope.
                coroutineScope.launch { bottomSheetScaffoldState.hide() }
            }
        },
        {
            RbAccountsOverlay {
                coroutineScope.launch { bottomSheetScaffoldState.hide() }
            }
        },
        { },
        bottomSheetScaffoldState
    )

    RbThemedScaffold(
        modifier = modifier,
        showBackButton = true,
        showCloseButton = false,
        navController = navController,
        title = title,
        disableCardConnectOverlay = true,
        floatingActionButton = {
            val text = stringResource(id = R.string.payment_button_next)
            val buttonState = if (!accountNumber.isNullOrBlank() &&
                !accountBankCode.isNullOrBlank() &&
                isAmountValid(amount, selectedAmount.value?.amount) &&
                errorDueDate.isNullOrBlank() &&
                errorMessageForMe.isNullOrBlank()
            ) {
                ButtonState.Default
            } else {
                ButtonState.Disabled
            }
            ScaffoldMainButton(
                text,
                buttonState = buttonState
            ) {
                prepareToLeaveScreen()
                navController.navigateToPaymentSummary()
            }
        },
        sheetGesturesEnabled = userHasAnySelectedAccount!!,
        bottomSheetConfig = bottomSheetConfig,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UnifiedDesignSystemTheme.rbColors.backgroundColorPrimary)
                .verticalScroll(rememberScrollState())
        ) {
            accountCard(
                account = sourceAccount,
                currency = sourceAccount?.selectedCurrency,
                accounts = suggestedAccounts,
                onClick = {
                    coroutineScope.launch { bottomSheetScaffoldState.show() }
                }
            )
            PaymentLayout {
                RbAccountNumberInput(
                    prefix = accountPrefix,
                    number = accountNumber,
                    bankCode = accountBankCode,
                    onPrefixChange = { accountPrefix = it },
                    onNumberChange = { accountNumber = it },
                    onBankCodeChange = { accountBankCode = it }
                )
                // Picking a chip copies its amount into the input, and typing in the input clears
                // the chip. The two never disagree, and the summary uses the chip amount whenever
                // one is selected.
                RbInstalmentsChipsRow(
                    instalmentAmounts = installmentItems.orEmpty(),
                    selected = selectedAmount.value,
                    onSelect = {
                        selectedAmount.value = it
                        amount = it.amount
                    }
                )
                RbAmountInput(
                    amount = amount,
                    currency = amountCurrency,
                    onValueChange = {
                        amount = it
                        selectedAmount.value = null
                    }
                )
                RbTextInputDividedRow(
                    value = dueDateStr,
                    error = errorDueDate,
                    onClick = {
                        showDueDatePicker(context, dueDate) { date ->
                            dueDate = date
                            dueDateStr = formatPaymentDate(context, date, false, false)
                            // The result comes back through errorDueDate, which is shown on this
                            // row and also disables Next.
                            viewModel.validateDueDate(date)
                        }
                    }
                )
                RbTextInputFullWidth(
                    value = vs.orEmpty(),
                    onValueChange = { vs = it }
                )
                RbTextInputFullWidth(
                    value = messageForMe.orEmpty(),
                    onValueChange = {
                        messageForMe = it
                        viewModel.validateMessageForMe(it)
                    },
                    error = errorMessageForMe,
                    // Scrolls the message field into view once the screen has been laid out
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused && parentPlaced) {
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        }
                )
            }
        }
    }
}

/**
 * True when either amount is positive. For example, chip null with typed 0 gives false, chip 500
 * with typed null gives true, and chip null with typed 250 gives true.
 */
fun isAmountValid(amount: BigDecimal?, selectedAmount: BigDecimal?): Boolean =
    (selectedAmount != null && selectedAmount.isPositive()) || (amount != null && amount.isPositive())
