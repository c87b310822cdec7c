package com.evnorix.rbcz.composable.feature.payment.base.components

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.controls.SwitchUDS
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/*
 * The inputs of the payment form (PaymentScreen): each one edits a value that the form keeps and
 * reports changes back through its callbacks.
 */

private val sectionPadding: androidx.compose.ui.unit.Dp
    @Composable get() = ButtonUDSDefaults.themeSpacingMedium

/** One block of the form; its inputs take no input while [enabled] is false. */
@Composable
fun PaymentSection(enabled: Boolean, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(sectionPadding),
        verticalArrangement = Arrangement.spacedBy(sectionPadding),
    ) {
        if (enabled) {
            content()
        } else {
            Column(modifier = Modifier.clickable(enabled = false) {}, content = content)
        }
    }
}

/** The space under the last section, so the footer button does not cover it. */
@Composable
fun PaymentSectionsEnd() {
    Spacer(modifier = Modifier.height(sectionPadding * 4))
}

private fun errorMessageOf(text: String?): TextInputMessage? = text?.let { TextInputMessage.ErrorMessage(it, null) }

private fun stateOf(error: Boolean): TextInputState = if (error) TextInputState.Danger else TextInputState.Default

/** The template's name, shown while a template is edited (the name is not null then). */
@Composable
fun TemplateNameInput(
    value: String?,
    error: Boolean?,
    errorMessage: String?,
    validated: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
) {
    if (value == null) return
    var focused by remember { mutableStateOf(false) }
    TextInputUDS(
        value = value,
        onValueChange = onValueChange,
        label = stringResource(R.string.payment_templates_label_name),
        modifier = Modifier
            .fillMaxWidth()
            .padding(sectionPadding)
            .onFocusChanged {
                if (focused && !it.isFocused && !validated) onFocusLost()
                focused = it.isFocused
            },
        message = if (error == true) errorMessageOf(errorMessage) else null,
        state = stateOf(error == true),
        enabled = enabled,
        readOnly = readOnly,
    )
}

/** A message input (for the recipient or for me) with its validation error. */
@Composable
fun MessageInput(
    value: String?,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    maxLength: Int? = null,
    label: String = stringResource(R.string.payment_label_message_for_recipient),
) {
    TextInputUDS(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        label = label,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { onFocusChanged?.invoke(it.isFocused) },
        message = errorMessageOf(errorMessage),
        state = stateOf(errorMessage != null),
        maxLength = maxLength,
    )
}

/** Copies the message for the recipient into the message for me. */
@Composable
fun CopyMessageButton(visible: Boolean, onClick: () -> Unit) {
    if (!visible) return
    ButtonSmallUDS(
        text = stringResource(R.string.payment_label_message_same_for_me),
        onClick = onClick,
    )
}

/**
 * The recipient's account: the picked recipient (own account or saved recipient) with a change
 * button, or prefix, number and bank code typed by hand. Leaving a field validates the number.
 */
@Composable
fun RecipientAccountInput(
    recipientData: RecipientData?,
    accountPrefix: String?,
    accountNumber: String?,
    accountBankCode: String?,
    bankCodeReadOnly: Boolean,
    bankInfoList: Array<BankInfo>?,
    loading: Boolean,
    onChangeRecipient: () -> Unit,
    onPrefixChange: (String) -> Unit,
    onNumberChange: (String) -> Unit,
    onBankCodeChange: (String) -> Unit,
    onBankCodeButton: () -> Unit,
    onValidate: () -> AccountNumberValidationResult,
    showRecipientButton: Boolean = true,
    recipientButtonText: String = stringResource(R.string.payment_button_change_recipient),
) {
    var validation by remember { mutableStateOf<AccountNumberValidationResult?>(null) }
    val invalid = validation?.let { it.isError || it.isLengthValid } == true
    val validateOnLeave: (Boolean) -> Unit = { focused -> if (!focused) validation = onValidate() }
    Column(verticalArrangement = Arrangement.spacedBy(sectionPadding)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.payment_label_to_account),
                style = UnifiedDesignSystemTheme.typography.caption,
                modifier = Modifier.weight(1f),
            )
            if (showRecipientButton) ButtonSmallUDS(
                text = recipientButtonText,
                loading = loading,
                onClick = onChangeRecipient,
            )
        }
        val account = recipientData?.account
        if (account != null) {
            Text(text = recipientData.name ?: account.displayName.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
            Text(
                text = account.formattedAccountNumberWithBankCode.orEmpty(),
                style = UnifiedDesignSystemTheme.typography.caption,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        } else {
            recipientData?.name?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.body) }
            Row(horizontalArrangement = Arrangement.spacedBy(sectionPadding)) {
                TextInputUDS(
                    value = accountPrefix.orEmpty(),
                    onValueChange = onPrefixChange,
                    label = stringResource(R.string.payment_label_account_prefix),
                    modifier = Modifier.weight(1f).onFocusChanged { validateOnLeave(it.isFocused) },
                    state = stateOf(invalid),
                    maxLength = 6,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                TextInputUDS(
                    value = accountNumber.orEmpty(),
                    onValueChange = onNumberChange,
                    label = stringResource(R.string.payment_label_account_number),
                    modifier = Modifier.weight(2f).onFocusChanged { validateOnLeave(it.isFocused) },
                    state = stateOf(invalid),
                    maxLength = 10,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextInputUDS(
                    value = accountBankCode.orEmpty(),
                    onValueChange = onBankCodeChange,
                    label = stringResource(R.string.payment_label_bank_code),
                    modifier = Modifier.weight(1f).onFocusChanged { validateOnLeave(it.isFocused) },
                    message = if (invalid) errorMessageOf(stringResource(R.string.payment_form_validation_invalid_account_number)) else null,
                    state = stateOf(invalid),
                    readOnly = bankCodeReadOnly,
                    maxLength = 4,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                if (!bankCodeReadOnly) {
                    ButtonSmallUDS(text = stringResource(R.string.payment_button_bank_code_list), onClick = onBankCodeButton)
                }
            }
            // The bank's name for a complete bank code.
            bankInfoList?.firstOrNull { it.code == accountBankCode }?.name?.let {
                Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
            }
        }
    }
}

/**
 * The amount and its currency. Focus shows the operator buttons above the keyboard; the currency
 * opens the currency list when it may be changed.
 */
@Composable
fun AmountInput(
    amount: BigDecimal?,
    currency: String?,
    currencyCodeList: List<CodeListItem>?,
    allowCurrencyChange: Boolean,
    errorMessage: String?,
    onShowOperatorButtons: (Boolean) -> Unit,
    onAmountChange: (BigDecimal?) -> Unit,
    onCurrencyClick: () -> Unit,
) {
    var text by remember { mutableStateOf(amount?.toPlainString().orEmpty()) }
    if (text.replace(',', '.').toBigDecimalOrNull()?.compareTo(amount ?: BigDecimal.ZERO) != 0 && amount != null) {
        text = amount.toPlainString()
    }
    val canChangeCurrency = allowCurrencyChange && (currencyCodeList?.size ?: 0) > 1
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextInputUDS(
            value = text,
            onValueChange = {
                text = it
                onAmountChange(it.replace(',', '.').toBigDecimalOrNull())
            },
            label = stringResource(R.string.payment_summary_label_amount),
            modifier = Modifier.weight(1f).onFocusChanged { onShowOperatorButtons(it.isFocused) },
            message = errorMessageOf(errorMessage),
            state = stateOf(errorMessage != null),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        ButtonSmallUDS(
            text = currency.orEmpty(),
            enabled = canChangeCurrency,
            onClick = onCurrencyClick,
        )
    }
}

/** The due date; a tap opens the calendar (no later than [maxDate]), the extra button sets today. */
@Composable
fun DueDateInput(
    text: String,
    dueDate: Date,
    maxDate: Date?,
    errorMessage: String?,
    onDueDateSelected: (Date) -> Unit,
    onExtraButtonClick: () -> Unit,
) {
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { showDueDatePicker(context, dueDate, maxDate, onDueDateSelected) },
        ) {
            Text(text = stringResource(R.string.payment_label_due_date), style = UnifiedDesignSystemTheme.typography.caption)
            Text(text = text, style = UnifiedDesignSystemTheme.typography.body)
            errorMessage?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.error) }
        }
        ButtonSmallUDS(text = stringResource(R.string.label_today), onClick = onExtraButtonClick)
    }
}

private fun showDueDatePicker(context: Context, dueDate: Date, maxDate: Date?, onDueDateSelected: (Date) -> Unit) {
    val calendar = Calendar.getInstance().apply { time = dueDate }
    val dialog = DatePickerDialog(
        context,
        { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            onDueDateSelected(picked.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )
    dialog.datePicker.minDate = Calendar.getInstance().timeInMillis - 1000
    maxDate?.let { dialog.datePicker.maxDate = it.time }
    dialog.show()
}

/**
 * The due date as the form shows it: "instant" (today, at once) for an instant payment due today,
 * else the medium date.
 */
fun formatDueDate(context: Context, dueDate: Date, isInstant: Boolean, isFixed: Boolean, bankCode: String?): String {
    val date = FormattingUtils.getMediumDate().format(dueDate)
    val today = Calendar.getInstance()
    val due = Calendar.getInstance().apply { time = dueDate }
    val isToday = today.get(Calendar.YEAR) == due.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == due.get(Calendar.DAY_OF_YEAR)
    return if (isInstant && isToday && !isFixed && !bankCode.isNullOrEmpty()) {
        context.getString(R.string.payment_label_due_date_instant) + " " + date
    } else {
        date
    }
}

/**
 * The folding "other" part: the symbols, the message for me and the switches of instant and
 * express payments.
 */
@Composable
fun OtherPaymentData(
    open: Boolean,
    onOpenChange: (Boolean) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    messageForMeInput: @Composable () -> Unit,
    vs: String?,
    ss: String?,
    cs: String?,
    onVsChange: (String) -> Unit,
    onSsChange: (String) -> Unit,
    onCsChange: (String) -> Unit,
    showAllowNonInstant: Boolean,
    allowNonInstantChecked: Boolean,
    onAllowNonInstantChange: (Boolean) -> Unit,
    showExpressPayment: Boolean,
    expressPaymentChecked: Boolean,
    onExpressPaymentChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.spacedBy(sectionPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onOpenChange(!open) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.payment_label_other), style = UnifiedDesignSystemTheme.typography.title, modifier = Modifier.weight(1f))
        }
        if (open) {
            symbolInput(vs, R.string.payment_label_variable_symbol, onVsChange)
            messageForMeInput()
            symbolInput(cs, R.string.payment_label_constant_symbol, onCsChange)
            symbolInput(ss, R.string.payment_label_specific_symbol, onSsChange)
            if (showAllowNonInstant) {
                switchRow(R.string.instant_payment_form_settings_switch, allowNonInstantChecked, onAllowNonInstantChange)
            }
            if (showExpressPayment) {
                switchRow(R.string.payment_switch_express_payment, expressPaymentChecked, onExpressPaymentChange)
            }
        }
    }
}

@Composable
private fun symbolInput(value: String?, label: Int, onValueChange: (String) -> Unit) {
    TextInputUDS(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        label = stringResource(label),
        modifier = Modifier.fillMaxWidth(),
        maxLength = 10,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

@Composable
private fun switchRow(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(label), style = UnifiedDesignSystemTheme.typography.body, modifier = Modifier.weight(1f))
        SwitchUDS(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** A text field of the payment form: its error under it, the text cut to [maxLength]. */
@Composable
fun paymentTextInput(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    maxLength: Int? = null,
    state: TextInputState = stateOf(!errorMessage.isNullOrBlank()),
    enabled: Boolean = true,
) {
    TextInputUDS(
        value = value,
        onValueChange = onValueChange,
        label = label,
        modifier = modifier.fillMaxWidth(),
        message = errorMessage?.takeIf { it.isNotBlank() }?.let { errorMessageOf(it) },
        state = state,
        enabled = enabled,
        maxLength = maxLength,
    )
}

/** A field of the payment form for digits only (the symbols), the text cut to [maxLength]. */
@Composable
fun paymentTextNumberInput(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int? = null,
    state: TextInputState = TextInputState.Default,
    enabled: Boolean = true,
) {
    TextInputUDS(
        value = value,
        onValueChange = { text -> onValueChange(text.filter { it.isDigit() }) },
        label = label,
        modifier = modifier.fillMaxWidth(),
        state = state,
        enabled = enabled,
        maxLength = maxLength,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * A date of the payment form: a tap opens the calendar on [date] (today without one), from today
 * on and up to [maxDate]; the picked day goes to [onDateSelected].
 */
@Composable
fun paymentDateInput(
    label: String,
    date: Date?,
    dateStr: String?,
    onDateSelected: (Date) -> Unit,
    error: String? = null,
    editable: Boolean = true,
    maxDate: Date? = null,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = editable) { showDueDatePicker(context, date ?: Date(), maxDate, onDateSelected) },
    ) {
        Text(text = label, style = UnifiedDesignSystemTheme.typography.caption)
        Text(text = dateStr.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
        error?.let { Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.error) }
    }
}
