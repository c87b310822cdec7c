package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.math.BigDecimal

@Composable
fun previewAmountInput() {
    RbAmountInputUDSPreview()
}

@Composable
fun amountInput(
    amount: BigDecimal,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue, BigDecimal) -> Unit,
    visualisation: AmountInputUDSVisualisation,
    requester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    modifier: Modifier,
    textModifier: Modifier,
    testTags: AmountInputUDSTestTags
) {
    // Arguments are passed by position, so reordering this function's parameters changes which
    // value reaches each slot.
    RbAmountInputUDSTextField(
        amount,
        value,
        onValueChanged,
        visualisation,
        requester,
        onValueChange,
        enabled,
        readOnly,
        isError,
        singleLine,
        modifier,
        textModifier,
        testTags
    )
}

@Composable
fun amountInputWithRequester(
    amount: BigDecimal,
    onAmountChange: (BigDecimal) -> Unit,
    visualisation: AmountInputUDSVisualisation,
    enabled: Boolean,
    requester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    readOnly: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    modifier: Modifier,
    textModifier: Modifier,
    testTags: AmountInputUDSTestTags
) {
    // Positional too: here enabled comes before requester, unlike amountInput.
    RbAmountInputUDSAmountField(
        amount,
        onAmountChange,
        visualisation,
        enabled,
        requester,
        onValueChange,
        readOnly,
        isError,
        singleLine,
        modifier,
        textModifier,
        testTags
    )
}

@Composable
fun amountDecoration(
    visualisation: AmountInputUDSVisualisation,
    amountSet: Boolean
): @Composable (@Composable () -> Unit) -> Unit = createAmountDecoration(visualisation, amountSet)

// Wraps the input content and shows the dimmed decoration text while no amount is set
@Composable
private fun createAmountDecoration(
    visualisation: AmountInputUDSVisualisation,
    amountSet: Boolean
): @Composable (@Composable () -> Unit) -> Unit {
    // Returns a wrapper that the caller invokes with the field content. The Box exposes test tags
    // inside it as resource ids.
    return { content: @Composable () -> Unit ->
        Box(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ) {
            // The dimmed text appears only while no amount is set. Nothing is drawn if the
            // decoration or its text is null.
            if (!amountSet) {
                visualisation.decoration?.text?.let { text ->
                    Text(
                        text = text,
                        color = UnifiedDesignSystemTheme.colors.textColor().copy(alpha = 0.5f),
                        style = UnifiedDesignSystemTheme.typography.amountStyle()
                    )
                }
            }
            // Content is emitted after the decoration text, so the Box draws the input on top of
            // it, both centred.
            content()
        }
    }
}
