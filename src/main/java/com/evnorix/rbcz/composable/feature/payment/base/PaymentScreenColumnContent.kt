/*
 * Draws the fields of a payment form as one column: the recipient account block, then the amount,
 * an optional due date, the message slots and the variable symbol, each shown or hidden by flags
 * read from PaymentViewModel. The class holds no state of its own. Every value comes from State
 * handles or plain values that the parent passes in, and each is read with .value during
 * composition, so a change in the parent recomposes the affected part. User edits go back out
 * through the callback lambdas. The variable symbol and the bottom-sheet flags are the exceptions,
 * because they are written straight into the MutableState objects they share with the parent.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.AccountNumberInput
import com.evnorix.rbcz.composable.common.components.DatePickerExtraButton
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentDateInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextNumberInput
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.util.modifyIf

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built by the parent with both the callbacks and the shared state holders. The grouping comments
 * split the parameters by form section. Messages and the recipient field arrive as ready-made
 * composable slots, so this class only decides where those slots appear.
 */
internal class PaymentScreenColumnContent(
    private val viewModel: PaymentViewModel,
    private val bankInfoList: Array<BankInfo>,
    private val recipientField: @Composable () -> Unit,
    // Lambdas passed to AccountNumberInput
    private val onClickChangeRecipientButton: () -> Unit,
    private val onChangeAccountNumberPrefix: (String) -> Unit,
    private val onChangeAccountNumberNumber: (String) -> Unit,
    private val onChangeAccountNumberBankCode: (String) -> Unit,
    private val onChangeBankCodeButton: () -> Unit,
    private val onValidateAccountNumber: () -> AccountNumberValidationResult,
    // Currency list
    private val currencyCodeList: List<CodeListItem>?,
    // Amount
    private val amountErrorMessage: String,
    private val onShowOperatorButtons: (Boolean) -> Unit,
    private val onAmountChange: (BigDecimal?) -> Unit,
    // Date (fast payment)
    private val onClickCalendarExtraButton: () -> Unit,
    private val dueDateStr: String,
    private val onDueDateSelected: (Date?) -> Unit,
    // Message slots
    private val messageForMeInput: @Composable () -> Unit,
    private val messageForRecipientInput: @Composable () -> Unit,
    // Template data change callback
    private val checkTemplateDataChanged: () -> Unit,
    // Message for recipient copy button
    private val onCopyToMessageForMeClicked: () -> Unit,
    private val isOtherDataVisible: Boolean,
    // State read from parent
    private val loadingPreferredAccountState: State<Boolean>,
    private val accountPrefixState: MutableState<String>,
    private val accountNumberState: MutableState<String>,
    private val accountBankCodeState: MutableState<String>,
    private val accountBankCodeReadOnlyState: MutableState<Boolean>,
    private val recipientDataState: State<RecipientData?>,
    private val amountState: MutableState<BigDecimal?>,
    private val amountCurrencyState: State<String?>,
    private val allowAmountCurrencyChangeState: State<Boolean>,
    // Focus / sheet management
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showAccountsBottomSheetState: MutableState<Boolean>,
    private val showCurrencyBottomSheetState: MutableState<Boolean>,
    // Date state (fast payment)
    private val dueDateState: MutableState<Date?>,
    private val maxDueDateState: State<Date>,
    private val errorDueDateState: State<String?>,
    // VS state
    private val vsState: MutableState<String?>,
    // Message state
    private val messageForRecipientState: MutableState<String?>,
    private val errorMessageForRecipientState: State<String?>,
) {

    // As an operator, invoke lets an instance be called like a composable function. It must run
    // inside composition, because it calls composables and stringResource.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The whole account section depends on isTransferAllowed. When it is false, the amount
        // input gets an extra top padding further down to make up for the missing block above it.
        if (viewModel.isTransferAllowed) {
            val loadingPreferredAccount = loadingPreferredAccountState.value
            // While the preferred account is loading, a spinner takes the place of the account
            // input completely, so AccountNumberInput is not composed and none of its callbacks
            // can fire.
            if (loadingPreferredAccount) {
                SmallLoading(
                    modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.contentPadding),
                )
            } else {
                // limit is used as a string resource id after toInt(). When limit is null,
                // limitText stays null and no resource lookup happens.
                val limitText = viewModel.limit?.let { stringResource(it.toInt()) }
                // Several inputs are derived by negation: isNewAccount is the inverse of
                // isScreenReady2, and the bookmark icon is hidden for isSaveAsTemplate.
                // onMyAccountVisible is always passed as false here.
                AccountNumberInput(
                    limit = limitText,
                    accountNumberPrefix = accountPrefixState.value,
                    accountNumber = accountNumberState.value,
                    bankCode = accountBankCodeState.value,
                    bankList = bankInfoList,
                    bankEditable = !accountBankCodeReadOnlyState.value,
                    recipientField = recipientField,
                    recipient = recipientDataState.value,
                    isNewAccount = !viewModel.isScreenReady2,
                    isSameDayAllowed = viewModel.isSameDayAllowed,
                    onMyAccountVisible = false,
                    bookmarkIconVisible = !viewModel.isSaveAsTemplate,
                    onClickSelectRecipientButton = onClickChangeRecipientButton,
                    onChangedAccountNumberPrefix = onChangeAccountNumberPrefix,
                    onChangedAccountNumberNumber = onChangeAccountNumberNumber,
                    onChangedAccountBankCode = onChangeAccountNumberBankCode,
                    onClickBankCodeButton = onChangeBankCodeButton,
                    onValidateAccount = onValidateAccountNumber,
                )
            }
            // This spacer sits inside the transfer branch and uses the same !isEditable2 condition
            // as the amount block below. It appears only when both the account section and the
            // amount block are drawn, and it separates the two.
            if (!viewModel.isEditable2) {
                GreySpacer(
                    height = UnifiedDesignSystemTheme.spaces.sectionSpacing,
                )
            }
        }
        // Everything from here down is gated by !isEditable2. When isEditable2 is true, the column
        // holds at most the account section.
        if (!viewModel.isEditable2) {
            // !isTransferAllowed is passed as the condition for a 16dp top padding, which replaces
            // the spacing the missing account section would otherwise give.
            val amountModifier = Modifier.modifyIf(!viewModel.isTransferAllowed) { padding(top = 16.dp) }
            val amount = amountState.value
            val currency = amountCurrencyState.value
            val currencyChangeAllowed = allowAmountCurrencyChangeState.value
            // All three conditions must hold for the currency selector to show. For example, a
            // null or empty currencyCodeList hides it even when currency change is allowed and a
            // notice is required.
            val showDetailEnabled =
                currencyChangeAllowed && viewModel.isNoticeRequired && !currencyCodeList.isNullOrEmpty()
            val amountError = amountErrorMessage
            val isDueDateVisible = !viewModel.isDateRequired
            val templateDataEnabled = viewModel.isSaveEnabled

            // Opens the currency picker bottom sheet
            val sheetActions: () -> Unit = {
                focusManager.clearFocus()
                showAccountsBottomSheetState.value = false
                showCurrencyBottomSheetState.value = true
                coroutineScope.launch { bottomSheetScaffoldState.expand() }
            }

            // The onValueChanged wrapper is remembered with onAmountChange as the key. It stays
            // the same instance across recompositions and is rebuilt only when the parent passes a
            // different callback.
            RbAmountInputWithExpressions(
                modifier = amountModifier,
                amount = amount,
                currency = currency,
                showCurrencySelect = showDetailEnabled,
                amountError = amountError,
                onShowOperatorButtons = onShowOperatorButtons,
                onCurrencyClick = sheetActions,
                onValueChanged = remember(onAmountChange) { { value: BigDecimal? -> onAmountChange(value) } },
            )
            if (viewModel.isTemplateAllowed) {
                GreySpacer(
                    spaceAfter = 0.dp,
                    height = UnifiedDesignSystemTheme.spaces.sectionSpacing,
                )
            }
            // The due date input exists only for fast payments. It is editable only when
            // isScheduled is true.
            if (viewModel.isFastPayment) {
                val dueDateLabel = stringResource(R.string.payment_label_due_date)
                val dueDate = dueDateState.value
                val dueDateEditable = viewModel.isScheduled
                val recipientBankCode = accountBankCodeState.value
                // Blocked dates are looked up again on every recomposition from the current bank
                // code state. Editing the bank code in the account input therefore changes which
                // dates are blocked.
                val blockedDates = viewModel.getBlockedDatesFor(recipientBankCode)
                val maxDate = maxDueDateState.value
                val dateError = errorDueDateState.value
                // The instant-pay extra button is offered only while isDataChanged is true. Its
                // label is resolved only in that branch.
                val extraButton: DatePickerExtraButton? = if (viewModel.isDataChanged) {
                    val instantPayLabel = stringResource(R.string.payment_label_due_date_instant)
                    DatePickerExtraButton(
                        text = instantPayLabel,
                        onClick = remember(onClickCalendarExtraButton) { { onClickCalendarExtraButton() } },
                    )
                } else {
                    null
                }
                paymentDateInput(
                    label = dueDateLabel,
                    date = dueDate,
                    dateStr = dueDateStr,
                    blockedDates = blockedDates,
                    maxDate = maxDate,
                    error = dateError,
                    editable = dueDateEditable,
                    extraButton = extraButton,
                    onChangeDate = onDueDateSelected,
                )
                // The separator after the date is drawn only when templates are supported.
                if (viewModel.isTemplateSupported) {
                    SeparatorUDS()
                }
            }
            // The "on top" variants of both message slots are drawn before the variable symbol.
            // The other variants are drawn after it, so each slot appears at most once in this
            // column.
            if (viewModel.isMessageForMeVisible && viewModel.isMessageForMeOnTop) {
                messageForMeInput()
            }
            if (viewModel.isMessageForRecipientVisible && viewModel.isMessageForRecipientOnTop) {
                messageForRecipientInput()
            }
            if (viewModel.isVariableSymbolVisible) {
                // A null variable symbol is shown as an empty field.
                val vs = vsState.value ?: ""
                val editable = viewModel.isVariableSymbolEditable
                val vsLabel = stringResource(R.string.payment_label_variable_symbol)
                val textState = TextInputState.Default
                // Input is capped at 10 characters by maxLength.
                paymentTextNumberInput(
                    text = vs,
                    label = vsLabel,
                    maxLength = 10,
                    textState = textState,
                    onValueChange = remember(checkTemplateDataChanged) {
                        { s: String ->
                            checkTemplateDataChanged()
                            vsState.value = s
                        }
                    },
                    editable = editable,
                )
            }
            // This is the non-top position of the recipient message. The copy button below it is
            // offered only when the message for me is also visible.
            if (viewModel.isMessageForRecipientVisible && !viewModel.isMessageForRecipientOnTop) {
                messageForRecipientInput()
                if (viewModel.isMessageForMeVisible) {
                    val msg = messageForRecipientState.value
                    // The button needs a recipient message that is neither null nor blank. For
                    // example, "   " fails isNotBlank, so no button is shown.
                    if (msg != null && msg.isNotBlank()) {
                        val errorMsg = errorMessageForRecipientState.value
                        // Both a null error and a blank error count as "no error". The button is
                        // hidden only while a real error text is present.
                        if (errorMsg == null || errorMsg.isBlank()) {
                            // Bottom padding is applied first and horizontal padding second, both
                            // using the theme's content padding, on a full-width button.
                            val btnModifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = UnifiedDesignSystemTheme.spaces.contentPadding)
                                .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
                            val label = stringResource(R.string.payment_label_message_same_for_me)
                            val colors = ButtonSmallUDSDefaults.disabledColors()
                            ButtonSmallUDS(
                                text = label,
                                modifier = btnModifier,
                                leftIcon = R.drawable.ui_ic_copy,
                                colors = colors,
                                onClick2 = onCopyToMessageForMeClicked,
                            )
                        }
                    }
                }
            }
            // Message for me goes below the other fields when it is not shown on top
            if (!isOtherDataVisible && viewModel.isMessageForMeVisible && !viewModel.isMessageForMeOnTop) {
                // When isOtherDataVisible is true, this slot is not drawn here at all, even if the
                // message for me is visible and not on top.
                messageForMeInput()
            }
        }
    }
}
