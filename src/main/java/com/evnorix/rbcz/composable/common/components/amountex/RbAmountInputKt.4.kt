package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.TextFieldValue
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.input.amount.AmountInputUDSTestTags
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.provideTextSelectionColors
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isAmount
import java.math.BigDecimal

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
    // Runs on every recomposition, not only on edits. A null amount is rendered as "null" by the
    // string template.
    val logMessage = "${String(decodeChars14Alt((0x1ce166b1 xor 0x376f7043) - 59)).intern()}$amount${String(decodeDecBrief(1211300062 - -193216196 - 16)).intern()}${amountInput.text}"
    DebugLog.debug(String(decodeTagChars(1010534818 + 287474897 - 48)).intern(), logMessage)
    // True for any non-empty text, even when amount is null because the text does not parse. It
    // drives both the symbol dimming and the symbol alignment below.
    val amountSet = amountInput.text.isNotEmpty()

    // A decoration style overrides the theme's primary text colour. The same style also replaces
    // the amount typography below, so the symbols and the field share one look.
    val amountColors = visualisation.decoration?.style?.color ?: UnifiedDesignSystemTheme.colors.textPrimary()

    var currencySymbolColor = amountColors.applyDisabledColor(enabled)
    // copy sets alpha to exactly 0.5 rather than scaling it, so any alpha from applyDisabledColor
    // is replaced while the field is empty.
    if (!amountSet) currencySymbolColor = currencySymbolColor.copy(alpha = 0.5f)

    val textSuffix = visualisation.decoration?.suffix
    val textPrefix = visualisation.decoration?.prefix

    val textStyle = visualisation.decoration?.style ?: UnifiedDesignSystemTheme.typography.amount()

    // Saved across recomposition and configuration change, and seeded from the text only at first
    // composition. After that it changes only inside onExpressionChanged, so text replaced from
    // outside that callback leaves the flag as it was.
    var expressionContainsOperator by rememberSaveable { mutableStateOf(amountInput.text.isAmount()) }

    // The lambda parameters shadow the outer amount and amountInput, so everything below sees the
    // new values rather than the ones this composition was built with. The flag is written first
    // because the log message and the next recomposition of the field box both read it.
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

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The prefix is drawn only when the decoration supplies one. clearAndSetSemantics removes
        // it from the accessibility tree, so screen readers do not announce it apart from the
        // field, which gets its semantics through semanticsModifier.
        textPrefix?.also {
            // With text present the symbol follows the field's text baseline. When the field is
            // empty it sits at the bottom with vertical inset padding instead.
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
        // An error takes precedence over the primary colour. The chosen colour serves both the
        // cursor and the text selection colours provided below.
        val cursorColor = if (isError) UnifiedDesignSystemTheme.colors.error()
        else UnifiedDesignSystemTheme.colors.primary()
        provideTextSelectionColors(cursorColor) {
            BoxWithConstraints {
                // Both callbacks are handed down. Only onExpressionChanged refreshes
                // expressionContainsOperator before forwarding to onValueChanged, so a change
                // delivered through onValueChanged alone leaves the flag stale.
                RbAmountInputUDSTextFieldBox(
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
                    expressionContainsOperator,
                    expressionAllowed,
                    amount,
                    onValueChanged,
                    onExpressionChanged
                )
            }
            // The suffix is placed inside the selection-colour block, unlike the prefix. RowScope
            // is still the implicit receiver here, so alignByBaseline and align keep working.
            textSuffix?.also {
                // Mirrors the prefix, with padding on the start side and quaternaryTag instead of
                // tertiaryTag. Any change to the alignment rule should be made to both.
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
