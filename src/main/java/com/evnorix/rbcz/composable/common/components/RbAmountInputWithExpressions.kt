package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.evnorix.rbcz.composable.common.components.amountex.RbAmountInputUDS
import com.evnorix.rbcz.composable.common.components.amountex.RbInfoLineAmountInput
import com.evnorix.rbcz.composable.common.components.amountex.RbTrailingContentAmountInput
import com.garmeren.mobrix.design.input.amount.AmountUnits
import java.math.BigDecimal

/**
 * The app's amount input that also takes calculator expressions (1200+300). The currency is shown
 * beside the amount, as a picker when it may be changed; an amount error is shown under the field.
 * Focus changes are reported through [onShowOperatorButtons], so the screen can show the operator
 * buttons above the keyboard while the field is focused.
 */
@Composable
fun RbAmountInputWithExpressions(
    modifier: Modifier = Modifier,
    amount: BigDecimal?,
    currency: String?,
    showCurrencySelect: Boolean = false,
    amountError: String? = null,
    autoFocus: Boolean = false,
    onShowOperatorButtons: (Boolean) -> Unit = {},
    onCurrencyClick: () -> Unit = {},
    onValueChanged: (BigDecimal?) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val currencyText = currency.orEmpty()
    RbAmountInputUDS(
        amount = amount,
        onValueChanged = onValueChanged,
        amountUnits = AmountUnits.None,
        modifier = modifier,
        trailingContent = if (showCurrencySelect) {
            RbTrailingContentAmountInput.CurrencyPicker(currencyText, null, onCurrencyClick)
        } else {
            RbTrailingContentAmountInput.CurrencyLabel(currencyText)
        },
        infoLineAmountInput = amountError?.let { RbInfoLineAmountInput.Error(it) },
        focusRequester = focusRequester,
        onFocusChanged = { onShowOperatorButtons(it.isFocused) },
        expressionAllowed = true,
    )
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
