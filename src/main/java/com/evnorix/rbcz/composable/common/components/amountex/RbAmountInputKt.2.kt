package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import java.math.BigDecimal

@Composable
fun RbAmountInputUDS(
    amount: BigDecimal?,
    onValueChanged: (BigDecimal?) -> Unit,
    amountUnits: AmountUnits,
    modifier: Modifier = Modifier,
    trailingContent: RbTrailingContentAmountInput? = null,
    visualisation: AmountInputUDSVisualisation = RbAmountInputUDSDefaults.composeVisualisation(amountUnits),
    infoLineAmountInput: RbInfoLineAmountInput? = null,
    alignment: AmountInputAlignment = trailingContent?.alignment ?: AmountInputAlignment.CENTERED,
    focusRequester: FocusRequester? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    expressionAllowed: Boolean = false,
    testTags: AmountInputUDSTestTags = AmountInputUDSTestTags()
){
    RbAmountInputUDSMain(
        amount = amount,
        onValueChanged = onValueChanged,
        visualisation = visualisation,
        modifier = modifier,
        infoLineAmountInput = infoLineAmountInput,
        alignment = alignment,
        trailingContent = trailingContent,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        enabled = enabled,
        readOnly = readOnly,
        expressionAllowed = expressionAllowed,
        testTags = testTags
    )
}

@Composable
private fun RbAmountInputUDSExample(amountPart: BigDecimal? = null, expressionPart: String? = null){
    // remember keeps the first value, so a later change of amountPart does not reset the amount.
    val amountState = remember {
        mutableStateOf<BigDecimal?>(
            value = amountPart ?: BigDecimal(100000000)
        )
    }

    val noExpression: String = String(noExpressionChars((51 - 1693620773) xor 0xbe75b301.toInt())).intern()
    val expressionState = remember {
        // The expression text is fixed from the amount at first composition; later amount edits do
        // not update it.
        mutableStateOf("" + getAmount(amountState) + (expressionPart ?: noExpression))
    }

    // The expression line appears only when an expression was passed, so the preview shows just
    // the input.
    if (expressionPart != null) {
        Text(
            text = getExpression(expressionState) ?: noExpression,
            style = UnifiedDesignSystemTheme.typography.bodyStyle
        )
    }
    RbAmountInputUDS(
        amount = getAmount(amountState),
        onValueChanged = {
            setAmount(amountState, it)
        },
        amountUnits = AmountUnits.None,
        trailingContent = RbTrailingContentAmountInput.CurrencyLabel(
            String(currencyLabelChars((0x79e64523 xor 0x211e4522) - 109)).intern()
        ),
        infoLineAmountInput = RbInfoLineAmountInput.Error(
            String(errorMessageChars(95955440 + 991840421 - 72)).intern()
        ),
        alignment = AmountInputAlignment.CENTERED
    )
}

private fun getAmount(state: MutableState<BigDecimal?>): BigDecimal?{
    return state.value
}

private fun setAmount(state: MutableState<BigDecimal?>, value: BigDecimal?){
    state.value = value
}

private fun getExpression(state: MutableState<String>): String{
    return state.value
}

@Preview
@Composable
private fun RbAmountInputUDSExpressionPreview(){
    designSystemTheme {
        RbAmountInputUDSExample()
    }
}
