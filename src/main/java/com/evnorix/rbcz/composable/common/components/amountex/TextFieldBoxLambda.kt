package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import java.math.BigDecimal

/** Render the core amount `BasicTextField` for the current entry mode and configuration. */
internal class TextFieldBoxLambda(
    private val onFocusChanged: (FocusState) -> Unit,
    private val focusRequester: FocusRequester?,
    private val testTags: AmountInputUDSTestTags,
    private val semanticsModifier: Modifier,
    private val visualisation: AmountInputUDSVisualisation,
    private val cursorColor: Color,
    private val enabled: Boolean,
    private val amountSet: Boolean,
    private val amountInput: TextFieldValue,
    private val readOnly: Boolean,
    private val expressionContainsOperator: MutableState<Boolean>,
    private val expressionAllowed: Boolean,
    private val amount: BigDecimal,
    private val onValueChanged: (TextFieldValue, BigDecimal) -> Unit,
    private val onExpressionChanged: (TextFieldValue, BigDecimal?) -> Unit
) {
/**
 * Each composition starts again from the theme's amount font size and shrinks it, so the size
 * follows both the current text and the box's maximum width.
 */
@Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
                    var fontSize: TextUnit = UnifiedDesignSystemTheme.typography.amountStyle.fontSize

                    // Reads fontSize at each call, so every call measures the text at the size
                    // reached so far.
                    @Composable
                    fun calculateIntrinsics(): ParagraphIntrinsics = ParagraphIntrinsics(
                        text = amountInput.text,
                        style = UnifiedDesignSystemTheme.typography.amountStyle.copy(fontSize = fontSize),
                        density = LocalDensity.current,
                        fontFamilyResolver = LocalFontFamilyResolver.current
                    )

                    // Measures the text at the full theme size; when it already fits, the loop
                    // below never runs.
                    val intrinsics: ParagraphIntrinsics = calculateIntrinsics()
                    val density: Density = LocalDensity.current
                    var paragraphIntrinsics: ParagraphIntrinsics = intrinsics
                    // Shrink the font by 10% until the amount fits into the available width.
                    while (paragraphIntrinsics.maxIntrinsicWidth > density.run { boxWithConstraintsScope.maxWidth.toPx() }) {
                        // Each pass keeps 90% of the previous size, e.g. 40sp, 36sp, 32.4sp,
                        // 29.16sp, until the single-line width no longer exceeds maxWidth in
                        // pixels.
                        fontSize = fontSize.times(0.9f)
                        paragraphIntrinsics = calculateIntrinsics()
                    }
                    // The shrunk fontSize also goes into the text style, so the drawn width
                    // matches the measured one. While the expression holds an operator, the
                    // visualisation's formatting is dropped and the raw text shows.
                    BasicTextField(
                        value = amountInput,
                        onValueChange = { value: TextFieldValue ->
                            if (expressionAllowed) {
                                // In expression mode the visualisation evaluates the typed text (a
                                // plain amount or arithmetic) and hands the result to the callback.
                                val expressions = visualisation as? RbDefaultAmountInputUDSVisualisation
                                if (expressions != null) {
                                    expressions.evaluateInput(value, amountInput, amount, RbAmountInputUDSTextFieldAmountChange(onExpressionChanged))
                                } else {
                                    onExpressionChanged(value, amount)
                                }
                            } else {
                                // Text that does not parse as a number, such as an empty field,
                                // keeps the previous amount instead of clearing it.
                                onValueChanged(value, value.text.toBigDecimalOrNull() ?: amount)
                            }
                        },
                        modifier = Modifier.onFocusChanged(onFocusChanged)
                            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                            .width(IntrinsicSize.Min)
                            .fillMaxWidth()
                            .testTag(tag = testTags.secondaryTag)
                            .then(other = semanticsModifier),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = UnifiedDesignSystemTheme.typography.amountStyle.copy(
                            color = applyDisabledColor(
                                UnifiedDesignSystemTheme.colors.amountText,
                                enabled
                            ), fontSize = fontSize
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        visualTransformation = if (expressionContainsOperator.value)
                            VisualTransformation.None else visualisation.visualTransformation,
                        cursorBrush = SolidColor(value = cursorColor),
                        decorationBox = amountDecoration(
                            visualisation = visualisation,
                            amountSet = amountSet
                        )
                    )
                }
  }
