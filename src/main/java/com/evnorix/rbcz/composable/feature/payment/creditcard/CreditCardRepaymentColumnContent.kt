/*
 * Lays out the credit card repayment form inside a column: a read-only recipient account cell, an
 * amount input with optional installment chips, a due date picker, a variable symbol field and a
 * personal message field. Every value lives in a state holder owned by the caller, which this code
 * reads for display and writes back on user edits. The view model validates the due date and the
 * message. Amount and chip selection are coupled: a chosen chip overrides the typed amount, and
 * typing clears the chip.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipsChoiceStack
import com.garmeren.mobrix.design.controls.createChipsContent
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDueDate
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentDateInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextInput
import com.evnorix.rbcz.composable.feature.payment.base.components.paymentTextNumberInput
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state parameters are shared with the caller, so every write made here is visible to any
 * other reader of the same holder.
 */
@Composable
fun ColumnScope.CreditCardRepaymentColumnContent(
    selectedAmount: MutableState<InstallmentChipData?>,
    bringIntoViewRequester: BringIntoViewRequester,
    accountPrefix: MutableState<String?>,
    accountNumber: MutableState<String?>,
    accountBankCode: MutableState<String?>,
    amount: MutableState<BigDecimal?>,
    amountCurrency: State<String?>,
    installmentItems: State<List<InstallmentChipData>?>,
    dueDate: MutableState<Date?>,
    dueDateStr: MutableState<String?>,
    errorDueDate: State<String?>,
    context: Context,
    viewModel: CreditCardRepaymentViewModel,
    vs: MutableState<String?>,
    coroutineScope: CoroutineScope,
    parentPlaced: MutableState<Boolean>,
    messageForMe: MutableState<String?>,
    errorMessageForMe: State<String?>,
) {
    Column {
    // The recipient is display-only: prefix, number and bank code are joined by
    // FormattingUtils.joinThreeParts, and nothing here writes those three states.
    ListCellUDSLocalized(
        ListCellUDSLabel.LabelCaption(
            stringResource(R.string.creditcards_instalment_recipient_label),
            FormattingUtils.joinThreeParts(
                accountPrefix.value,
                accountNumber.value,
                accountBankCode.value
            )
        )
    )
    }
    GreySpacer()
    // The shown amount prefers the selected chip's amount and falls back to the typed amount only
    // when no chip is chosen. For example, a chip of 1500 with a typed 200 shows 1500.
    RbAmountInputWithExpressions(
        amount = selectedAmount.value?.amount ?: amount.value,
        currency = amountCurrency.value,
        autoFocus = false
    ) {
        amount.value = it
        // Clearing the chip lets the typed value show on the next recomposition. Without this, the
        // chip's amount would keep overriding the input.
        selectedAmount.value = null
    }
    // Chips render only when the installment list is non-null. An empty list still reaches
    // ChipsChoiceStack.
    installmentItems.value?.let {
        // Picking a chip writes straight into selectedAmount, which then drives the amount shown
        // in the input above.
        ChipsChoiceStack(
            items = it.map {
                createChipsContent(it) { chip -> chip.title }
            },
            choice = selectedAmount,
            appearance = ChipAppearance.Selected,
            scrollable = true
        )
    }
    GreySpacer()
    // Picking a date updates both date holders, then the date is validated.
    paymentDateInput(
        label = stringResource(R.string.payment_label_due_date),
        date = dueDate.value,
        dateStr = dueDateStr.value,
        error = errorDueDate.value,
        onDateSelected = { newDate ->
            dueDate.value = newDate
            dueDateStr.value = formatDueDate(context, newDate, false, false, null)
            viewModel.validateDueDate(newDate)
        }
    )
    // The variable symbol is capped at 10 characters, and a null state shows as an empty field. It
    // gets no view model validation here, unlike the message below.
    paymentTextNumberInput(
        value = vs.value ?: "",
        label = stringResource(R.string.payment_label_variable_symbol),
        maxLength = 10,
        state = TextInputState.Default,
        onValueChange = { vs.value = it },
    )
    // Focusing the message field asks the shared requester to scroll this field into view.
    paymentTextInput(
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in the caller's coroutine scope rather
                    // than directly inside the focus callback.
                    coroutineScope.launch {
                        // The scroll happens only once parentPlaced is true. If focus arrives
                        // before the parent is placed, nothing scrolls and the request is not
                        // retried.
                        if (parentPlaced.value) {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
            },
        value = messageForMe.value ?: "",
        label = stringResource(R.string.payment_label_message_for_me),
        errorMessage = errorMessageForMe.value,
        maxLength = 140,
        // A non-blank validation error switches the input to the danger state
        state = if (!errorMessageForMe.value.isNullOrBlank()) TextInputState.Danger else TextInputState.Default,
        onValueChange = {
            messageForMe.value = it
            viewModel.validateMeInput(it)
        }
    )
}
