/*
 * Builds a Compose amount-entry component. RbAmountInputUDS forwards to RbAmountInputUDSMain,
 * which lays out a padded column: first the field row, then an optional info line. The field row
 * is either a centred three-slot row or a left-aligned row with the trailing content at the end.
 * The field goes through two private overloads of RbAmountInputUDSTextField. The BigDecimal
 * overload keeps remembered state (last expression text, last amount, a local TextFieldValue) to
 * choose between the formatted amount and the user's own text. It then calls the TextFieldValue
 * overload, which draws prefix, field and suffix and writes debug logs. Small get/set helpers wrap
 * every MutableState read and write.
 */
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isAmount
import androidx.compose.ui.text.TextRange

/**
 * Renders the example with no amount or expression part, so it shows the example's default amount.
 */
@Composable
fun previewAmountInput() {
    RbAmountInputUDSExample()
}

/**
 * Adapter for callers that hold the TextFieldValue themselves: both the text and the amount come
 * from the caller, focus changes are ignored and expressions are turned off.
 */
@Composable
fun amountInput(
    amount: BigDecimal,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue, BigDecimal?) -> Unit,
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
    // The combined callback calls onValueChange with the text first and then onValueChanged with
    // text and amount. A caller that updates its text state in the first callback has already done
    // so when the second runs.
    RbAmountInputUDSTextField(
        amount = amount,
        amountInput = value,
        onValueChanged = { newValue, newAmount ->
            onValueChange(newValue)
            onValueChanged(newValue, newAmount)
        },
        visualisation = visualisation,
        focusRequester = requester,
        onFocusChanged = {},
        isError = isError,
        enabled = enabled,
        readOnly = readOnly,
        expressionAllowed = false,
        modifier = modifier,
        semanticsModifier = textModifier,
        testTags = testTags
    )
}

/**
 * Adapter that lets the BigDecimal overload own the text state, so the caller only receives
 * amounts. A null amount from the field reaches onAmountChange as BigDecimal.ZERO, so clearing the
 * field reports 0 rather than null.
 */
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
    // No onFocusChanged is passed, so the overload's default of null applies and only its internal
    // focus handling runs.
    RbAmountInputUDSTextField(
        amount = amount,
        onValueChanged = { onAmountChange(it ?: BigDecimal.ZERO) },
        visualisation = visualisation,
        isError = isError,
        focusRequester = requester,
        enabled = enabled,
        readOnly = readOnly,
        expressionAllowed = false,
        modifier = modifier,
        semanticsModifier = textModifier,
        testTags = testTags
    )
}

/**
 * Returns a decoration wrapper: a function that takes the field content and draws it over the
 * placeholder text.
 */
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
    // Both the placeholder and the content sit centred in one Box. The content is emitted last, so
    // it is drawn on top of the placeholder.
    return { content: @Composable () -> Unit ->
        Box(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ) {
            // The placeholder appears only while amountSet is false; once an amount is set, only
            // the content is drawn.
            if (!amountSet) {
                // If the visualisation has no decoration, or the decoration has no text, nothing
                // is drawn besides the content. The placeholder uses the theme text colour at half
                // alpha and the amount typography.
                visualisation.decoration?.text?.let { text ->
                    Text(
                        text = text,
                        color = UnifiedDesignSystemTheme.colors.textColor().copy(alpha = 0.5f),
                        style = UnifiedDesignSystemTheme.typography.amountStyle()
                    )
                }
            }
            content()
        }
    }
}

/**
 * Public entry point; it only renames infoLineAmountInput to infoLine and forwards everything.
 * Default arguments are evaluated in order, so the alignment default can read trailingContent: it
 * uses the trailing content's own alignment, or CENTERED when there is no trailing content.
 */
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
    // enabled, readOnly and expressionAllowed have no defaults in the Main function, so this entry
    // point is where their defaults of true, false and false are fixed.
    RbAmountInputUDSMain(
        amount = amount,
        onValueChanged = onValueChanged,
        visualisation = visualisation,
        modifier = modifier,
        infoLine = infoLineAmountInput,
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

/**
 * Sample screen with its own state. The amount lives in a remembered MutableState that the field
 * writes back into, so each edit recomposes the sample with the new amount.
 */
@Composable
private fun RbAmountInputUDSExample(amountPart: BigDecimal? = null, expressionPart: String? = null){
    // The remember block runs once per composition slot, so amountPart is read only on first
    // composition; with null it starts at 100000000.
    val amountState = remember {
        mutableStateOf<BigDecimal?>(
            value = amountPart ?: BigDecimal(100000000)
        )
    }

    // Text used when no expression part is given. It is built from the character table returned by
    // noExpressionChars.
    val noExpression: String = String(noExpressionChars((51 - 1693620773) xor 0xbe75b301.toInt())).intern()
    // Seeded once by string concatenation of the current amount and the expression part. With the
    // default amount and no expression part this is "100000000" followed by noExpression. Later
    // amount changes do not update it.
    val expressionState = remember {
        mutableStateOf("" + getAmount(amountState) + (expressionPart ?: noExpression))
    }

    // The expression line is shown only when the caller passed an expression part.
    if (expressionPart != null) {
        Text(
            text = getExpression(expressionState) ?: noExpression,
            style = UnifiedDesignSystemTheme.typography.bodyStyle
        )
    }
    // The amount shown is re-read from state on each recomposition. The sample fixes the trailing
    // content to a currency label and the info line to an error, so the field renders in its error
    // state.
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

/**
 * Plain read of the state value; reading it inside composition subscribes the caller to later
 * changes.
 */
private fun getAmount(state: MutableState<BigDecimal?>): BigDecimal?{
    return state.value
}

/**
 * Plain write; any composition that read this state is scheduled to recompose.
 */
private fun setAmount(state: MutableState<BigDecimal?>, value: BigDecimal?){
    state.value = value
}

/**
 * Plain read of the expression state.
 */
private fun getExpression(state: MutableState<String>): String{
    return state.value
}

/**
 * Design-time preview of the sample wrapped in the design-system theme, which supplies the
 * UnifiedDesignSystemTheme values the component reads.
 */
@Preview
@Composable
private fun RbAmountInputUDSExpressionPreview(){
    designSystemTheme {
        RbAmountInputUDSExample()
    }
}

/**
 * Lays out the whole component. The field is built once as a composable lambda and placed either
 * in the centred three-slot row or in the left-aligned row, depending on alignment. An optional
 * info line follows below, aligned to match.
 */
@Composable
private fun RbAmountInputUDSMain(
    amount: BigDecimal?,
    onValueChanged: (BigDecimal?) -> Unit,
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
    // The column always fills the width, gets container padding and carries the container test
    // tag, whatever modifier the caller passes.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.containerPadding)
                .testTag(testTags.containerTag),
    ) {
        // Remembered, so the same fallback requester survives recompositions. The row click
        // handlers and the field then keep pointing at one requester when the caller passes none.
        val fallbackFocusRequester = remember { FocusRequester() }
        val effectiveFocusRequester = focusRequester ?: fallbackFocusRequester
        // The field is in error state exactly when the info line is an Error. Its accessibility
        // properties come from AmountInputSemantics, built from the visualisation, trailing
        // content, enabled flag and info line.
        val amountInput: @Composable () -> Unit = {
            val isError = infoLine is RbInfoLineAmountInput.Error
            RbAmountInputUDSTextField(
                amount = amount,
                onValueChanged = onValueChanged,
                visualisation = visualisation,
                isError = isError,
                focusRequester = effectiveFocusRequester,
                onFocusChanged = onFocusChanged,
                enabled = enabled,
                readOnly = readOnly,
                expressionAllowed = expressionAllowed,
                semanticsModifier =
                    Modifier.semantics(
                        properties = AmountInputSemantics(
                            visualisation,
                            trailingContent,
                            enabled,
                            infoLine,
                        )
                    ),
                testTags = testTags,
            )
        }
        // Centred layout: an empty leading slot, the field, and the trailing content. The whole
        // row is clickable, so a tap anywhere on it moves focus to the field.
        if (alignment == AmountInputAlignment.CENTERED) {
            // The gap between slots is zero when the trailing content is a CurrencyPicker; in
            // every other case, including no trailing content, it is the theme item spacing.
            val horizontalSpacing =
                if (trailingContent is RbTrailingContentAmountInput.CurrencyPicker) {
                    0.dp
                } else {
                    UnifiedDesignSystemTheme.spaces.itemSpacing
                }
            // With indication set to null, a click on the row shows no visual feedback; it only
            // requests focus.
            val mutableInteractionSource = remember { MutableInteractionSource() }
            // Keyed on the requester so a new requester gets a fresh click handler. With a null
            // requester the internally created one is used.
            val focusRequesterLambda: () -> Unit = remember(effectiveFocusRequester) { { effectiveFocusRequester.requestFocus() } }
            // The first slot is an empty Text, so the row always holds three children and the
            // spacing applies on both sides of the field.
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
                        // content() may return null, in which case the slot stays empty. Otherwise
                        // it is called with the right-action test tag and the enabled flag. The
                        // enclosing Box clears semantics, so nothing inside it reaches the
                        // accessibility tree.
                        trailingContent?.content()?.invoke(testTags.rightAction, enabled)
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
            // Left-aligned layout: the field takes the remaining width at the start and the
            // trailing content sits at the end, both centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same click-to-focus setup as in the centred branch, but it covers only the
                // field's Box, not the trailing content.
                val mutableInteractionSource = remember { MutableInteractionSource() }
                // Keyed on the effective requester, so swapping the caller's requester builds a
                // new handler.
                val focusRequesterLambda: () -> Unit = remember(effectiveFocusRequester) { { effectiveFocusRequester.requestFocus() } }
                // weight(1f) gives the field all width left after the trailing content is
                // measured, which pushes the trailing content to the right edge.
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
                    // Only the field sits inside the clickable Box.
                    amountInput()
                }
                // The trailing content lies outside the clickable Box, so taps on it do not
                // request focus. Unlike the centred branch, its semantics are not cleared here.
                trailingContent?.content()?.invoke(testTags.rightAction, enabled)
            }
        }
        // Nothing below the field is drawn without an info line. A TextWithIcon line gets item
        // spacing above it; every other kind gets info-line spacing.
        infoLine?.let {
            if (it is RbInfoLineAmountInput.TextWithIcon) {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))
            } else {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.infoLineSpacing))
            }
            // The when is an expression over both alignment values, so adding a value to
            // AmountInputAlignment will not compile until it is mapped here.
            val infoLineAlignment =
                when (alignment) {
                    AmountInputAlignment.CENTERED -> Alignment.CenterHorizontally
                    AmountInputAlignment.LEFT_ALIGN -> Alignment.Start
                }
            // align comes from the Column scope and positions only this Box horizontally, matching
            // the field's alignment.
            Box(
                modifier =
                    Modifier.align(
                        infoLineAlignment,
                    ),
            ) {
                // infoLineContent() returns a composable that takes the info-line test tag, the
                // enabled flag and the alignment; it is invoked right away.
                it.infoLineContent()(testTags.infoLine, enabled, alignment)
            }
        }
    }
}

/**
 * Previews the default sample at four font scales to check the layout under larger text.
 */
@Preview
@Preview(fontScale = 1.3f)
@Preview(fontScale = 1.5f)
@Preview(fontScale = 2.0f)
@Composable
private fun RbAmountInputUDSPreview() {
    // The theme wrapper is required because the component reads UnifiedDesignSystemTheme values.
    designSystemTheme {
        previewAmountInput()
    }
}

/**
 * Draws the field from a TextFieldValue supplied by the caller. It derives colours and style from
 * the visualisation and tracks a saveable flag computed with isAmount. It then emits prefix text,
 * the field and suffix text in one row. Edits reach the caller through onExpressionChanged, which
 * refreshes the flag and logs before forwarding.
 */
@Composable
private fun RbAmountInputUDSTextField(
    amount: BigDecimal?,
    amountInput: TextFieldValue,
    onValueChanged: (TextFieldValue, BigDecimal?) -> Unit,
    visualisation: AmountInputUDSVisualisation,
    focusRequester: FocusRequester,
    onFocusChanged: (FocusState) -> Unit,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    expressionAllowed: Boolean,

    modifier: Modifier = Modifier,
    semanticsModifier: Modifier,
    testTags: AmountInputUDSTestTags = AmountInputUDSTestTags()
) {
    // Debug line pairing the incoming amount with the current text; the labels are built from
    // character tables.
    val logMessage = "${String(decodeChars14Alt((0x1ce166b1 xor 0x376f7043) - 59)).intern()}$amount${String(decodeDecBrief(1211300062 - -193216196 - 16)).intern()}${amountInput.text}"
    DebugLog.debug(String(decodeTagChars(1010534818 + 287474897 - 48)).intern(), logMessage)
    // Whether an amount is "set" depends only on the text being non-empty, not on amount. A
    // non-null amount with empty text still counts as unset.
    val amountSet = amountInput.text.isNotEmpty()

    // The decoration style's colour wins; the theme primary text colour is the fallback.
    val amountColors = visualisation.decoration?.style?.color ?: UnifiedDesignSystemTheme.colors.textPrimary()

    // The disabled tint is applied first. When the text is empty, the colour is then dimmed to
    // half alpha, so an empty disabled field is both tinted and faded.
    var currencySymbolColor = amountColors.applyDisabledColor(enabled)
    if (!amountSet) currencySymbolColor = currencySymbolColor.copy(alpha = 0.5f)

    // Prefix and suffix are both optional; each is drawn only when the decoration provides it.
    val textSuffix = visualisation.decoration?.suffix
    val textPrefix = visualisation.decoration?.prefix

    // The same style is used for prefix and suffix text, falling back to the theme amount style.
    val textStyle = visualisation.decoration?.style ?: UnifiedDesignSystemTheme.typography.amount()

    // rememberSaveable keeps the flag across configuration changes. It is initialised only once
    // from the first text and is recomputed with isAmount on every change made through
    // onExpressionChanged.
    val expressionContainsOperatorState = rememberSaveable { mutableStateOf(amountInput.text.isAmount()) }
    // Property delegation lets the lambda below assign the flag directly, while the state object
    // itself is passed to TextFieldBoxLambda.
    var expressionContainsOperator by expressionContainsOperatorState

    // The lambda's parameters shadow the outer amountInput and amount, so everything inside refers
    // to the new text and amount. The flag is refreshed first, so the logged value is already
    // current. A debug message is logged, then the new text and amount are forwarded to
    // onValueChanged unchanged.
    val onExpressionChanged: (TextFieldValue, BigDecimal?) -> Unit = { amountInput, amount ->
        expressionContainsOperator = amountInput.text.isAmount()
        val text = amountInput.text
        val containsOperator = expressionContainsOperator
        // Log texts are assembled from encoded character arrays.
        val headChars = CharArray(57)
        headChars[23] = (0xffffddbe xor 0xffffddd2).toInt().toChar()
        headChars[20] = (headChars[23].code xor 0x2a).toChar()
        headChars[45] = (headChars[20].code xor 0x6a).toChar()
        headChars[48] = (headChars[20].code xor 0x23).toChar()
        headChars[10] = (headChars[45].code xor 0x5c).toChar()
        headChars[56] = (headChars[45].code xor 0x11).toChar()
        headChars[28] = (headChars[48].code xor 0x20).toChar()
        headChars[31] = (headChars[56].code xor 0x4f).toChar()
        headChars[4] = (headChars[28].code xor 0x2a).toChar()
        headChars[40] = (headChars[23].code xor 0xd).toChar()
        headChars[24] = (headChars[10].code xor 0x14).toChar()
        headChars[29] = (headChars[56].code xor 0x45).toChar()
        headChars[38] = (headChars[23].code xor 0x2f).toChar()
        headChars[37] = (headChars[20].code xor 0x28).toChar()
        headChars[6] = (headChars[10].code xor 0x1e).toChar()
        headChars[51] = (headChars[38].code xor 0x2e).toChar()
        headChars[21] = (headChars[4].code xor 6).toChar()
        headChars[9] = (headChars[21].code xor 7).toChar()
        headChars[49] = (headChars[6].code xor 0x19).toChar()
        headChars[2] = (headChars[10].code xor 0x31).toChar()
        headChars[19] = (headChars[49].code xor 3).toChar()
        headChars[34] = (headChars[20].code xor 0x35).toChar()
        headChars[47] = (headChars[49].code xor 0x19).toChar()
        headChars[50] = (headChars[10].code xor 0x31).toChar()
        headChars[13] = (headChars[45].code xor 0x79).toChar()
        headChars[44] = (headChars[23].code xor 8).toChar()
        headChars[16] = (headChars[48].code xor 0x31).toChar()
        headChars[30] = (headChars[23].code xor 0x1c).toChar()
        headChars[7] = (headChars[47].code xor 0x1a).toChar()
        headChars[15] = (headChars[2].code xor 0x12).toChar()
        headChars[46] = (headChars[24].code xor 0x44).toChar()
        headChars[33] = (headChars[51].code xor 0x1e).toChar()
        headChars[8] = (headChars[34].code xor 0x3a).toChar()
        headChars[53] = (headChars[28].code xor 0x30).toChar()
        headChars[43] = (headChars[53].code xor 0x10).toChar()
        headChars[22] = (headChars[49].code xor 0x12).toChar()
        headChars[36] = (headChars[50].code xor 0x2e).toChar()
        headChars[42] = (headChars[48].code xor 2).toChar()
        headChars[5] = (headChars[38].code xor 0x36).toChar()
        headChars[32] = (headChars[22].code xor 0).toChar()
        headChars[41] = (headChars[31].code xor 0x1c).toChar()
        headChars[1] = (headChars[34].code xor 0x11).toChar()
        headChars[55] = (headChars[6].code xor 0x1a).toChar()
        headChars[12] = (headChars[38].code xor 0x37).toChar()
        headChars[54] = (headChars[20].code xor 0x28).toChar()
        headChars[52] = (headChars[48].code xor 0xa).toChar()
        headChars[14] = (headChars[46].code xor 0x64).toChar()
        headChars[17] = (headChars[47].code xor 0xb).toChar()
        headChars[11] = (headChars[17].code xor 0x10).toChar()
        headChars[35] = (headChars[23].code xor 5).toChar()
        headChars[39] = (headChars[53].code xor 0x1d).toChar()
        headChars[0] = (headChars[23].code xor 0x3e).toChar()
        headChars[27] = (headChars[55].code xor 0x1a).toChar()
        headChars[25] = (headChars[48].code xor 0x4b).toChar()
        headChars[26] = (headChars[45].code xor 0x43).toChar()
        headChars[18] = (headChars[21].code xor 0x11).toChar()
        headChars[3] = (headChars[37].code xor 3).toChar()
        val head = String(headChars).intern()
        val amountText = amount.toString()
        val textLabelChars = CharArray(8)
        textLabelChars[2] = (0xffffa31a xor 0xffffa373).toInt().toChar()
        textLabelChars[3] = (textLabelChars[2].code xor 7).toChar()
        textLabelChars[7] = (textLabelChars[3].code xor 0x53).toChar()
        textLabelChars[5] = (textLabelChars[7].code xor 0x48).toChar()
        textLabelChars[1] = (textLabelChars[2].code xor 0x49).toChar()
        textLabelChars[4] = (textLabelChars[7].code xor 0x4d).toChar()
        textLabelChars[6] = (textLabelChars[2].code xor 0x1d).toChar()
        textLabelChars[0] = (textLabelChars[5].code xor 0x59).toChar()
        val textLabel = String(textLabelChars).intern()
        val flagLabelChars = CharArray(20)
        flagLabelChars[18] = (0xffff8062 xor 0xffff8010).toInt().toChar()
        flagLabelChars[14] = (flagLabelChars[18].code xor 0).toChar()
        flagLabelChars[12] = (flagLabelChars[18].code xor 2).toChar()
        flagLabelChars[9] = (flagLabelChars[14].code xor 1).toChar()
        flagLabelChars[8] = (flagLabelChars[9].code xor 0x1d).toChar()
        flagLabelChars[6] = (flagLabelChars[12].code xor 0x11).toChar()
        flagLabelChars[1] = (flagLabelChars[9].code xor 0x53).toChar()
        flagLabelChars[16] = (flagLabelChars[14].code xor 6).toChar()
        flagLabelChars[19] = (flagLabelChars[1].code xor 0x1d).toChar()
        flagLabelChars[0] = (flagLabelChars[19].code xor 0x11).toChar()
        flagLabelChars[15] = (flagLabelChars[9].code xor 0x12).toChar()
        flagLabelChars[2] = (flagLabelChars[19].code xor 0x5e).toChar()
        flagLabelChars[17] = (flagLabelChars[19].code xor 0x52).toChar()
        flagLabelChars[10] = (flagLabelChars[2].code xor 0x43).toChar()
        flagLabelChars[4] = (flagLabelChars[18].code xor 0x1c).toChar()
        flagLabelChars[7] = (flagLabelChars[2].code xor 0xa).toChar()
        flagLabelChars[11] = (flagLabelChars[15].code xor 0xe).toChar()
        flagLabelChars[13] = (flagLabelChars[16].code xor 0x11).toChar()
        flagLabelChars[3] = (flagLabelChars[10].code xor 0x4f).toChar()
        flagLabelChars[5] = (flagLabelChars[9].code xor 7).toChar()
        val message = head + amountText + textLabel + text + String(flagLabelChars).intern() + containsOperator
        val tagChars = CharArray(14)
        tagChars[5] = (0x2c8e xor 0x2cda).toChar()
        tagChars[12] = (tagChars[5].code xor 0).toChar()
        tagChars[3] = (tagChars[5].code xor 4).toChar()
        tagChars[13] = (tagChars[3].code xor 0xd).toChar()
        tagChars[11] = (tagChars[5].code xor 0x1a).toChar()
        tagChars[0] = (tagChars[13].code xor 6).toChar()
        tagChars[6] = (tagChars[0].code xor 4).toChar()
        tagChars[7] = (tagChars[6].code xor 0x1e).toChar()
        tagChars[8] = (tagChars[6].code xor 0x12).toChar()
        tagChars[10] = (tagChars[3].code xor 5).toChar()
        tagChars[1] = (tagChars[7].code xor 8).toChar()
        tagChars[2] = (tagChars[8].code xor 3).toChar()
        tagChars[9] = (tagChars[2].code xor 1).toChar()
        tagChars[4] = (tagChars[8].code xor 0x18).toChar()
        DebugLog.debug(String(tagChars).intern(), message)
        onValueChanged(amountInput, amount)
    }

    // Vertical alignment is Top for the row, but prefix and suffix align themselves. They align on
    // the text baseline once text exists, otherwise at the bottom with inset padding, so they line
    // up with the placeholder.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Prefix text sits before the field with a gap on its end side. Its semantics are cleared,
        // so screen readers skip it and rely on the field's own semantics.
        textPrefix?.also {
            Text(
                text = it,
                modifier = Modifier
                    .then(if (amountSet) Modifier.alignByBaseline() else Modifier.align(Alignment.Bottom).padding(
                            vertical = UnifiedDesignSystemTheme.spaces.inset()
                        ))
                    .padding(end = UnifiedDesignSystemTheme.spaces.gap())
                    .testTag(testTags.tertiaryTag)
                    .clearAndSetSemantics { },
                color = currencySymbolColor,
                style = textStyle
            )
        }
        // The cursor colour is the theme error colour in error state and the primary colour
        // otherwise.
        val cursorColor = if (isError) UnifiedDesignSystemTheme.colors.error()
        else UnifiedDesignSystemTheme.colors.primary()
        // Selection handles use the cursor colour and the selection background uses it at 40%
        // alpha. The provider covers only the field and the suffix, not the prefix.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(handleColor = cursorColor, backgroundColor = cursorColor.copy(alpha = 0.4f))
        ) {
            // BoxWithConstraints supplies a constraints scope; TextFieldBoxLambda returns a
            // function of that scope, which is invoked with this.
            BoxWithConstraints {
                // A null amount is passed on as BigDecimal.ZERO. Both the raw onValueChanged and
                // the logging onExpressionChanged are handed over, together with the flag state
                // object so the field can read and write it.
                TextFieldBoxLambda(
                    onFocusChanged,
                    focusRequester,
                    testTags,
                    semanticsModifier,
                    visualisation,
                    cursorColor,
                    enabled,
                    amountSet,
                    amountInput,
                    readOnly,
                    expressionContainsOperatorState,
                    expressionAllowed,
                    amount ?: BigDecimal.ZERO,
                    onValueChanged,
                    onExpressionChanged
                )(this)
            }
            // Mirror of the prefix: placed after the field, with the gap on its start side and the
            // quaternary test tag.
            textSuffix?.also {
                Text(
                    text = it,
                    modifier = Modifier
                        .then(if (amountSet) Modifier.alignByBaseline() else Modifier.align(Alignment.Bottom).padding(
                            vertical = UnifiedDesignSystemTheme.spaces.inset()
                        ))
                        .padding(start = UnifiedDesignSystemTheme.spaces.gap())
                        .testTag(testTags.quaternaryTag)
                        .clearAndSetSemantics { },
                    color = currencySymbolColor,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Keeps text state for callers that hold only a BigDecimal. It remembers the last expression text,
 * the last amount and a local TextFieldValue, then picks the text to show. If the incoming amount
 * differs from the last amount the field reported, the formatted amount is shown with the cursor
 * at the end; otherwise the user's text is kept. Losing focus rewrites the text once more.
 */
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
    // The remembered expression is the first amount's toString with '.' replaced by maskCharacter;
    // for example 12.50 with ',' gives "12,50", and a null amount gives null. It changes later
    // only through onValueChange.
    val lastExpressionValueInternal = getExpressionValue(lastExpressionStateInternal)
    // Holds the last amount this field reported. Only onValueChange writes it, so it is what the
    // parent's amount is compared against below.
    val lastAmountStateInternal = remember { mutableStateOf(amount) }
    val lastAmountValueInternal = getAmountValue(lastAmountStateInternal)
    // Seeded once from the internal expression. onValueChange then sets it to each new text before
    // the internal expression is compared and updated.
    val lastExpressionStateLocal = remember { mutableStateOf(lastExpressionValueInternal) }
    val lastExpressionValueLocal = getLocalExpressionValue(lastExpressionStateLocal)
    val amountLabel = String(amountLabelChars(1890115772 - -63068647 - 57)).intern()
    val localAmountLabel = String(localAmountLabelChars(1298418460 - 1253265466 - 60)).intern()
    val logTag = String(logTagChars(2141818310 - 866211840 + 69)).intern()
    // Debug line comparing the incoming amount with the stored one and the internal expression
    // with the local one.
    DebugLog.debug(
        logTag,
        amountLabel + amount + localAmountLabel + lastAmountValueInternal +
            String(expressionLabelChars(1569544851 - -1454217 - 77)).intern() + lastExpressionValueInternal +
            String(localExpressionLabelChars(347875104 + 1691178967 - 75)).intern() + lastExpressionValueLocal
    )
    // Recomputed only when amount changes. It is true when amount's string is more than one
    // character longer than the stored amount's. Stored 5 and new 500 gives 3 − 1 = 2, so true;
    // stored 50 and new 500 gives 1, so false. A null on either side is measured as "null", four
    // characters. A shorter new amount always gives false.
    val isUserModifyingStateLocal = remember(amount) { mutableStateOf(amount.toString().length - lastAmountValueInternal.toString().length > 1) }
    val isUserModifyingValue = getFlagValue(isUserModifyingStateLocal)
    DebugLog.debug(logTag, String(modifyingFlagLabelChars(745964774 - 251711169 - 88)).intern() + isUserModifyingValue)
    // Formatted once per distinct amount; this text replaces the field text whenever the amount
    // came from outside.
    val formattedAmountStateLocal = remember(amount) { mutableStateOf(visualisation.formatAmount(amount)) }
    // Remembered once with an empty TextFieldValue. It is the state used while the flag is false,
    // and onValueChange always writes to it.
    val textFieldStateLocal = remember { mutableStateOf(TextFieldValue()) }

    // When the amount differs from the locally kept one by more than one character --> use formatted amount
    // Otherwise --> use local state

    val textFieldValueStateInternal = remember(isUserModifyingValue) {
        // The state is re-created only when the flag changes value. When true, it is a fresh state
        // holding the formatted amount with the cursor at the end. When false, it is the shared
        // local state, so edits written to either state show up here.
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
    // Debug line with the text now held in the chosen state.
    DebugLog.debug(logTag, String(fieldTextLabelChars((114 - 1833796619) xor 0xa2492e1e.toInt())).intern() + textFieldValueInternal.text)
    // Read again after the branch above, so the comparison uses the current stored amount.
    val lastUsedAmount = getAmountValue(lastAmountStateInternal)
    DebugLog.debug(logTag, amountLabel + amount + localAmountLabel + lastUsedAmount)

    // If amount was updated from outside (expression) then textFieldValue must contain formatted amount
    val textFieldValue: TextFieldValue = if (lastUsedAmount != amount) {
        // The amount came from outside: the shown text is replaced by the formatted amount, with
        // the cursor at the end. The comparison uses BigDecimal equality, which includes scale, so
        // 1.0 and 1.00 count as different and reformat the text.
        val localText = getTextValue(formattedAmountStateLocal)
        DebugLog.debug(logTag, String(outsideUpdateLabelChars(1023369906 + 664184882 + 22)).intern() + localText)
        getTextFieldValue(textFieldValueStateInternal).copy(text = localText, selection = TextRange(localText.length))
    }
    else {
        // The parent echoed the amount this field reported, so the user's own text and selection
        // stay untouched.
        DebugLog.debug(logTag, String(unchangedTextLabelChars(1564595591 - 378440591 - 55)).intern() + textFieldValueInternal.text)
        textFieldValueInternal
    }

    // Every edit updates both text states, the stored amount and the local expression. The parent
    // is notified only when the text differs from the stored expression, so a cursor move or
    // selection change with identical text is absorbed here.
    val onValueChange: (TextFieldValue, BigDecimal?) -> Unit = { newTextFieldValue, newValue ->
        textFieldStateLocal.value = newTextFieldValue
        setTextFieldValue(textFieldValueStateInternal, newTextFieldValue)
        setAmountValue(lastAmountStateInternal, newValue)
        setLocalExpressionValue(lastExpressionStateLocal, newTextFieldValue.text)
        if (getExpressionValue(lastExpressionStateInternal) != newTextFieldValue.text) {
            // The local expression was just set to the new text, so this stores the new text as
            // the compared expression before the parent is told.
            setExpressionValue(lastExpressionStateInternal, getLocalExpressionValue(lastExpressionStateLocal))
            onValueChanged(newValue)
        }
    }
    // On losing focus, the stored text and selection are rewritten. The caller's onFocusChanged,
    // if any, is then invoked on every focus change, gained or lost.
    val innerOnFocusChanged: (FocusState) -> Unit = {
        if (!it.hasFocus) {
            val updatedTextFieldValueInternal = getTextFieldValue(textFieldValueStateInternal)
            val amountTextInternal = getExpressionValue(lastExpressionStateInternal)
            // If the stored expression is null or passes isAmount, that expression is shown again
            // (empty when null); otherwise the current amount is formatted.
            val rawTextLocal = (run {
                if (amountTextInternal == null || amountTextInternal.isAmount())
                    getExpressionValue(lastExpressionStateInternal) ?: ""
                else {
                    visualisation.formatAmount(amount)
                }
            })

            // Set value to internal
            val finalText = getExpressionValue(lastExpressionStateInternal)

            // The selection collapses to the end of the stored expression, or to 0 when it is
            // null. This is written to whichever state is currently chosen, so it shows on the
            // next recomposition.
            setTextFieldValue(textFieldValueStateInternal, updatedTextFieldValueInternal.copy(text = rawTextLocal, selection = TextRange(finalText?.length ?: 0)))
        }
        onFocusChanged?.invoke(it)
    }

    // Hands the chosen text and the wrapped callbacks to the TextFieldValue overload, which does
    // the drawing.
    RbAmountInputUDSTextField(
        amount = amount,
        amountInput = textFieldValue,
        onValueChanged = onValueChange,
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

/**
 * The helpers below only read or write the value of the MutableState they receive; reads during
 * composition subscribe the caller and writes schedule recomposition.
 */
private fun getExpressionValue(lastExpressionStateInternal: MutableState<String?>): String? =
    lastExpressionStateInternal.value

private fun setExpressionValue(
    lastExpressionStateInternal: MutableState<String?>,
    rawTextLocal: String?
) {
    lastExpressionStateInternal.value = rawTextLocal
}

/**
 * Read of the stored amount; null means no amount has been seen or reported.
 */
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

/**
 * Read of the flag computed from the difference in amount string lengths.
 */
private fun getFlagValue(isUserModifyingStateLocal: MutableState<Boolean>): Boolean =
    isUserModifyingStateLocal.value

private fun getTextValue(formattedAmountLocal: MutableState<String>): String =
    formattedAmountLocal.value

/**
 * Reads the TextFieldValue in the state chosen by the flag.
 */
private fun getTextFieldValue(textFieldValueStateInternal: MutableState<TextFieldValue>): TextFieldValue =
    textFieldValueStateInternal.value

private fun setTextFieldValue(textFieldValueStateInternal: MutableState<TextFieldValue>, value: TextFieldValue) {
    textFieldValueStateInternal.value = value
}

/**
 * Reads a Boolean state; the write counterpart follows.
 */
private fun getOtherFlagValue(lastExpressionSelected: MutableState<Boolean>): Boolean =
    lastExpressionSelected.value

private fun setOtherFlagValue(
    lastExpressionSelected: MutableState<Boolean>,
    b: Boolean
) {
    lastExpressionSelected.value = b
}

/**
 * Builds a 14-character array from the argument. ch[4] is the argument xor a constant, and every
 * other character follows from ch[4] through a fixed xor chain. toChar keeps only the low 16 bits,
 * so only those bits of the argument affect the result.
 */
internal fun decodeChars14Alt(i: Int): CharArray {
    val ch = CharArray(14)
    ch[4] = (0xe16 xor i).toChar()
    ch[8] = (ch[4].code xor 0x18).toChar()
    ch[3] = (ch[4].code xor 0x05).toChar()
    ch[13] = (ch[3].code xor 0x0d).toChar()
    ch[6] = (ch[3].code xor 0x0f).toChar()
    ch[1] = (ch[4].code xor 0x1c).toChar()
    ch[11] = (ch[4].code xor 0x1b).toChar()
    ch[10] = (ch[13].code xor 0x08).toChar()
    ch[2] = (ch[4].code xor 0x1b).toChar()
    ch[0] = (ch[2].code xor 0x15).toChar()
    ch[12] = (ch[8].code xor 0x19).toChar()
    ch[5] = (ch[12].code xor 0x00).toChar()
    ch[7] = (ch[0].code xor 0x1a).toChar()
    ch[9] = (ch[7].code xor 0x0e).toChar()
    return ch
}


// The character tables of these texts are not in the repository; opaque stable keys stand in.
private fun noExpressionChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * Like the other seed-based builders, this returns "amountex." followed by the seed in
 * hexadecimal; seed 255 gives "amountex.ff". The callers compute seeds with Int arithmetic that
 * may wrap. Integer.toHexString prints negatives as unsigned, so -1 gives "amountex.ffffffff".
 */
private fun currencyLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun errorMessageChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * The result is the log tag for the debug line written at the start of the TextFieldValue
 * overload.
 */
private fun decodeTagChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun amountLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun localAmountLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * Log tag shared by every debug line in the BigDecimal overload.
 */
private fun logTagChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun expressionLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun localExpressionLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun modifyingFlagLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * Text logged when the state is rebuilt from the formatted amount.
 */
private fun modifyingBranchMessageChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * Text logged when the shared local text state is chosen.
 */
private fun localBranchMessageChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun fieldTextLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * Label logged before the formatted text when the amount came from outside.
 */
private fun outsideUpdateLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

private fun unchangedTextLabelChars(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()

/**
 * The centred amount row: [first], [second] (the amount field) and [third] (the trailing content)
 * side by side with [spacing] between them, centred vertically.
 */
@Composable
private fun DynamicRowLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    third: @Composable () -> Unit,
    spacing: androidx.compose.ui.unit.Dp,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterHorizontally puts the spacing between children and centres the group
    // when it is narrower than the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children appear in the order first, second, third, left to right.
        first()
        second()
        third()
    }
}
/**
 * Same form as the other builders; its result labels the text part of the opening debug line in
 * the TextFieldValue overload.
 */
private fun decodeDecBrief(seed: Int): CharArray = ("amountex." + Integer.toHexString(seed)).toCharArray()
