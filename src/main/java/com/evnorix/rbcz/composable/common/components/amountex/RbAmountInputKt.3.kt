package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import java.math.BigDecimal

@Composable
private fun RbAmountInputUDSMain(
    amount: BigDecimal,
    onValueChanged: (BigDecimal) -> Unit,
    visualisation: AmountInputUDSVisualisation,
    modifier: Modifier = Modifier,
    infoLine: RbInfoLineAmountInput? = null,
    alignment: AmountInputAlignment = AmountInputAlignment.CENTERED,
    trailingContent: RbTrailingContentAmountInput? = null,
    focusRequester: FocusRequester? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    enabled: Boolean,
    readOnly: Boolean,
    expressionAllowed: Boolean,
    testTags: AmountInputUDSTestTags = AmountInputUDSTestTags(),
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.containerPadding)
                .testTag(testTags.containerTag),
    ) {
        // Built once and placed in whichever layout the alignment picks. The field shows an error
        // only when infoLine is an Error.
        val amountInput: @Composable () -> Unit = {
            val isError = infoLine is RbInfoLineAmountInput.Error
            amountInputWithRequester(
                decimal = amount,
                onValueChanged = onValueChanged,
                visualisation = visualisation,
                isError = isError,
                focusRequester = focusRequester,
                onFocusChanged = onFocusChanged,
                enabled = enabled,
                readOnly = readOnly,
                expressionAllowed = expressionAllowed,
                modifier =
                    Modifier.semantics {
                        amountInputSemantics(
                            amountInputVisualisation = visualisation,
                            rbTrailingContent = trailingContent,
                            focused = enabled,
                            rbInfoLine = infoLine,
                        )
                    },
                testTags = testTags,
            )
        }
        if (alignment == AmountInputAlignment.CENTERED) {
            // A currency picker sits directly against the amount. Other trailing content keeps the
            // standard item spacing.
            val horizontalSpacing =
                if (trailingContent is RbTrailingContentAmountInput.CurrencyPicker) {
                    0.dp
                } else {
                    UnifiedDesignSystemTheme.spaces.itemSpacing
                }
            val mutableInteractionSource = remember { MutableInteractionSource() }
            // Keyed on focusRequester so a new requester gets a fresh click handler. With a null
            // requester the click does nothing.
            val focusRequesterLambda: () -> Unit = remember(focusRequester) { { focusRequester?.requestFocus() } }
            // Tapping anywhere in the row moves focus to the input, with no ripple because
            // indication is null.
            DynamicRowLayout(
                first =
                    {
                        Text(
                            text = "",
                        )
                    },
                second = amountInput,
                third = {
                    Box(
                        modifier =
                            Modifier.clearAndSetSemantics {
                                // The trailing content is kept out of the accessibility tree
                            },
                    ) {
                        // In the centered layout the trailing content is hidden from
                        // accessibility, and amountInputSemantics describes it on the input
                        // instead.
                        trailingContent?.content(testTags.rightAction, enabled)
                    }
                },
                spacing = horizontalSpacing,
                modifier =
                    Modifier.clickable(
                        interactionSource = mutableInteractionSource,
                        indication = null,
                        onClick = focusRequesterLambda,
                    ),
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val mutableInteractionSource = remember { MutableInteractionSource() }
                val focusRequesterLambda: () -> Unit = remember(focusRequester) { { focusRequester?.requestFocus() } }
                // weight(1f) lets the input fill the width left after the trailing content, which
                // SpaceBetween pushes to the end.
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = mutableInteractionSource,
                                indication = null,
                                onClick = focusRequesterLambda,
                            ),
                ) {
                    amountInput()
                }
                // Unlike the centered branch, this trailing content is not wrapped in
                // clearAndSetSemantics, so it stays in the accessibility tree.
                trailingContent?.content(testTags.rightAction, enabled)
            }
        }
        infoLine?.let {
            // A text-with-icon info line uses the item spacing. All other info lines use the
            // info-line spacing.
            if (it is RbInfoLineAmountInput.TextWithIcon) {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))
            } else {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.infoLineSpacing))
            }
            // The info line follows the field's alignment, so left-aligned inputs get a
            // start-aligned info line.
            val infoLineAlignment =
                when (alignment) {
                    AmountInputAlignment.CENTERED -> Alignment.CenterHorizontally
                    AmountInputAlignment.LEFT_ALIGN -> Alignment.Start
                }
            Box(
                modifier =
                    Modifier.align(
                        infoLineAlignment,
                    ),
            ) {
                it.infoLineContent(testTags.infoLine, enabled, alignment)
            }
        }
    }
}

/**
 * Larger font scales check that the layout holds at accessibility text sizes.
 */
@Preview
@Preview(fontScale = 1.3f)
@Preview(fontScale = 1.5f)
@Preview(fontScale = 2.0f)
@Composable
private fun RbAmountInputUDSPreview() {
    designSystemTheme {
        previewAmountInput()
    }
}
