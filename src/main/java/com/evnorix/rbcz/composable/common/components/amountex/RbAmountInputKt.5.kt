package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isAmount

import java.math.BigDecimal

@Composable
private fun RbAmountInputUDSTextField(
    amount: BigDecimal?,
    onValueChanged: (BigDecimal?) -> Unit,
    visualisation: AmountInputUDSVisualisation,
    isError: Boolean,
    focusRequester: FocusRequester,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    enabled: Boolean,
    readOnly: Boolean,
    expressionAllowed: Boolean,
    modifier: Modifier = Modifier,
    semanticsModifier: Modifier,
    testTags: AmountInputUDSTestTags = AmountInputUDSTestTags()
) {

    // Amount is given from outside and returned inside 'onValueChanged' as BigDecimal
    val lastExpressionStateInternal = remember { mutableStateOf(amount?.toString()?.replace('.', visualisation.maskCharacter)) }
    // Kept without a key, so a later amount from outside does not reset the recorded expression,
    // which starts as amount's text with '.' replaced by the mask character.
    val lastExpressionValueInternal = getExpressionValue(lastExpressionStateInternal)
    val lastAmountStateInternal = remember { mutableStateOf(amount) }
    val lastAmountValueInternal = getAmountValue(lastAmountStateInternal)
    val lastExpressionStateLocal = remember { mutableStateOf(lastExpressionValueInternal) }
    val lastExpressionValueLocal = getLocalExpressionValue(lastExpressionStateLocal)
    val amountLabel = String(amountLabelChars(1890115772 - -63068647 - 57)).intern()
    val localAmountLabel = String(localAmountLabelChars(1298418460 - 1253265466 - 60)).intern()
    val logTag = String(logTagChars(2141818310 - 866211840 + 69)).intern()
    DebugLog.debug(
        logTag,
        amountLabel + amount + localAmountLabel + lastAmountValueInternal +
            String(expressionLabelChars(1569544851 - -1454217 - 77)).intern() + lastExpressionValueInternal +
            String(localExpressionLabelChars(347875104 + 1691178967 - 75)).intern() + lastExpressionValueLocal
    )
    // Recomputed only when amount changes. True when the new amount's text is at least two
    // characters longer than the last stored one: last 12 ("12") and new 1234.5 ("1234.5") gives 6
    // - 2 = 4, so true. A shorter or equal-length amount gives false, and a null on either side
    // counts as the four-character text "null".
    val isUserModifyingStateLocal = remember(amount) { mutableStateOf(amount.toString().length - lastAmountValueInternal.toString().length > 1) }
    val isUserModifyingValue = getFlagValue(isUserModifyingStateLocal)
    DebugLog.debug(logTag, String(modifyingFlagLabelChars(745964774 - 251711169 - 88)).intern() + isUserModifyingValue)
    // Reformatted on every amount change, independent of the user's typing.
    val formattedAmountStateLocal = remember(amount) { mutableStateOf(visualisation.formatAmount(amount)) }
    // Starts empty and is never reset by amount changes.
    val textFieldStateLocal = remember { mutableStateOf(TextFieldValue()) }

    // When the amount differs from the locally kept one by more than one character --> use formatted amount
    // Otherwise --> use local state

    val textFieldValueStateInternal = remember(isUserModifyingValue) {
        // A true flag makes a fresh state holding the formatted amount. Otherwise the state is
        // shared with textFieldStateLocal, so edits written in onValueChange survive.
        if (isUserModifyingValue) {
            DebugLog.debug(logTag, String(modifyingBranchMessageChars((0x58ee6697 xor 0x14e3364b) - 20)).intern())
            mutableStateOf(TextFieldValue(getTextValue(formattedAmountStateLocal), TextRange(getTextValue(formattedAmountStateLocal).length)))
        } else {
            DebugLog.debug(logTag, String(localBranchMessageChars((-12 - 1875541230) xor 0xaa7ac54e.toInt())).intern())
            textFieldStateLocal
        }
    }
    // 'textFieldValueInternal' is updated ONLY during keypress or in onFocusChanged
    val textFieldValueInternal = getTextFieldValue(textFieldValueStateInternal)
    DebugLog.debug(logTag, String(fieldTextLabelChars((114 - 1833796619) xor 0xa2492e1e.toInt())).intern() + textFieldValueInternal.text)
    val lastUsedAmount = getAmountValue(lastAmountStateInternal)
    DebugLog.debug(logTag, amountLabel + amount + localAmountLabel + lastUsedAmount)

    // If amount was updated from outside (expression) then textFieldValue must contain formatted amount
    val textFieldValue: TextFieldValue = if (lastUsedAmount != amount) {
        // The amounts differ only when amount was set from outside, because onValueChange stores
        // the new value first. The formatted text is shown with the cursor at its end.
        val localText = getTextValue(formattedAmountStateLocal)
        DebugLog.debug(logTag, String(outsideUpdateLabelChars(1023369906 + 664184882 + 22)).intern() + localText)
        getTextFieldValue(textFieldValueStateInternal).copy(text = localText, selection = TextRange(localText.length))
    }
    else {
        DebugLog.debug(logTag, String(unchangedTextLabelChars(1564595591 - 378440591 - 55)).intern() + textFieldValueInternal.text)
        textFieldValueInternal
    }

    // The states are written before onValueChanged, so when the parent recomposes with newValue,
    // lastUsedAmount already equals amount and the typed text is kept unformatted.
    val onValueChange: (TextFieldValue, BigDecimal?) -> Unit = { newTextFieldValue, newValue ->
        textFieldStateLocal.value = newTextFieldValue
        setTextFieldValue(textFieldValueStateInternal, newTextFieldValue)
        setAmountValue(lastAmountStateInternal, newValue)
        setLocalExpressionValue(lastExpressionStateLocal, newTextFieldValue.text)
        if (getExpressionValue(lastExpressionStateInternal) != newTextFieldValue.text) {
            setExpressionValue(lastExpressionStateInternal, getLocalExpressionValue(lastExpressionStateLocal))
            onValueChanged(newValue)
        }
    }
    val innerOnFocusChanged: (FocusState) -> Unit = {
        if (!it.hasFocus) {
            val updatedTextFieldValueInternal = getTextFieldValue(textFieldValueStateInternal)
            val amountTextInternal = getExpressionValue(lastExpressionStateInternal)
            // On losing focus, a null or plain-amount expression is shown as it was typed (empty
            // when null). Any other expression is replaced by the formatted amount.
            val rawTextLocal = (run {
                if (amountTextInternal == null || isAmount(amountTextInternal))
                    getExpressionValue(lastExpressionStateInternal) ?: ""
                else {
                    visualisation.formatAmount(amount)
                }
            })

            // Set value to internal
            val finalText = getExpressionValue(lastExpressionStateInternal)

            // The cursor goes to the length of the stored expression, or 0 when there is none.
            setTextFieldValue(textFieldValueStateInternal, updatedTextFieldValueInternal.copy(text = rawTextLocal, selection = TextRange(finalText?.length ?: 0)))
        }
        onFocusChanged?.invoke(it)
    }

    // Delegates to the overload that takes value and onValueChange.
    RbAmountInputUDSTextField(
        amount = amount,
        value = textFieldValue,
        onValueChange = onValueChange,
        isError = isError,
        visualisation = visualisation,
        focusRequester = focusRequester,
        onFocusChanged = innerOnFocusChanged,
        enabled = enabled,
        readOnly = readOnly,
        expressionAllowed = expressionAllowed,
        modifier = modifier,
        semanticsModifier = semanticsModifier,
        testTags = testTags
    )
}

private fun getExpressionValue(lastExpressionStateInternal: MutableState<String?>): String? =
    lastExpressionStateInternal.value

private fun setExpressionValue(
    lastExpressionStateInternal: MutableState<String?>,
    rawTextLocal: String?
) {
    lastExpressionStateInternal.value = rawTextLocal
}

private fun getAmountValue(lastAmountStateInternal: MutableState<BigDecimal?>): BigDecimal? =
    lastAmountStateInternal.value

private fun setAmountValue(
    lastAmountStateInternal: MutableState<BigDecimal?>,
    newValue: BigDecimal?
) {
    lastAmountStateInternal.value = newValue
}

private fun getLocalExpressionValue(lastExpressionStateLocal: MutableState<String?>): String? =
    lastExpressionStateLocal.value

private fun setLocalExpressionValue(lastExpressionStateLocal: MutableState<String?>, text: String?) {
    lastExpressionStateLocal.value = text
}

private fun getFlagValue(isUserModifyingStateLocal: MutableState<Boolean>): Boolean =
    isUserModifyingStateLocal.value

private fun getTextValue(formattedAmountLocal: MutableState<String>): String =
    formattedAmountLocal.value

private fun getTextFieldValue(textFieldValueStateInternal: MutableState<TextFieldValue>): TextFieldValue =
    textFieldValueStateInternal.value

private fun setTextFieldValue(textFieldValueStateInternal: MutableState<TextFieldValue>, value: TextFieldValue) {
    textFieldValueStateInternal.value = value
}

private fun getOtherFlagValue(lastExpressionSelected: MutableState<Boolean>): Boolean =
    lastExpressionSelected.value

private fun setOtherFlagValue(
    lastExpressionSelected: MutableState<Boolean>,
    b: Boolean
) {
    lastExpressionSelected.value = b
}
