package com.garmeren.mobrix.design.input.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.math.BigDecimal

/**
 * The design system's amount input: the amount field with its units decoration, an optional
 * trailing content (currency label or picker) and an optional info line below.
 *
 * The field keeps its own text state; [onAmountChange] gets the amount read from each edit (null
 * when the field is empty). A new [amount] from the caller that differs from the last reported one
 * replaces the text.
 */
@Composable
fun AmountInput(
    amount: BigDecimal?,
    onAmountChange: (BigDecimal?) -> Unit,
    units: AmountUnits,
    modifier: Modifier = Modifier,
    trailingContent: AmountInputUDSContent? = null,
    infoLine: AmountInputUDSInfoLineContent? = null,
    alignment: AmountInputAlignment = AmountInputAlignment.CENTERED,
    visualisation: AmountInputUDSVisualisation = AmountInputUDSDefaults.createVisualisation(units),
    hideKeyboardOutsideTyping: Boolean = false,
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    testTags: AmountInputUDSTestTags = AmountInputUDSTestTags(),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    var reported by remember { mutableStateOf(amount) }
    var text by remember(visualisation) {
        val formatted = visualisation.formatAmount(amount)
        mutableStateOf(TextFieldValue(formatted, TextRange(formatted.length)))
    }
    // The caller changed the amount (not as an echo of our own report): show the new one.
    if (!sameAmount(amount, reported)) {
        val formatted = visualisation.formatAmount(amount)
        text = TextFieldValue(formatted, TextRange(formatted.length))
        reported = amount
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.containerPadding)
            .testTag(testTags.containerTag),
        horizontalAlignment = when (alignment) {
            AmountInputAlignment.CENTERED -> Alignment.CenterHorizontally
            AmountInputAlignment.LEFT_ALIGN -> Alignment.Start
        },
    ) {
        Row(
            modifier = if (alignment == AmountInputAlignment.LEFT_ALIGN) Modifier.fillMaxWidth() else Modifier,
            horizontalArrangement = if (alignment == AmountInputAlignment.LEFT_ALIGN) {
                Arrangement.SpaceBetween
            } else {
                Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.itemSpacing)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AmountInputUDSTextFieldContent(
                rowScope = this,
                onFocusChanged = { state ->
                    if (hideKeyboardOutsideTyping && !state.isFocused) keyboardController?.hide()
                },
                focusRequester = focusRequester,
                testTags = testTags,
                semanticsModifier = Modifier,
                visualisation = visualisation,
                cursorColor = UnifiedDesignSystemTheme.colors.amountTextColor(),
                enabled = enabled,
                amountSet = text.text.isNotEmpty(),
                amount = text,
                readOnly = readOnly,
                onValueChanged = { value, newAmount ->
                    // The handler reports zero for an empty field; the caller gets null then.
                    val typed = newAmount.takeIf { value.text.isNotEmpty() }
                    text = value
                    reported = typed
                    onAmountChange(typed)
                },
            )()
            trailingContent?.let { Box { it.content()(testTags.rightAction, enabled) } }
        }
        infoLine?.let {
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.infoLineSpacing))
            it.infoLineContent()(testTags.infoLine, enabled, alignment)
        }
    }
}

private fun sameAmount(first: BigDecimal?, second: BigDecimal?): Boolean =
    if (first == null || second == null) first == second else first.compareTo(second) == 0
