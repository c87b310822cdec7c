/*
 * Builds one BasicTextField from values fixed at construction, and emits it when invoked inside a
 * composition. The modifier chain aligns the field by baseline in the given row and reports focus
 * changes. It attaches the focus requester only when one is supplied, sizes the field to its
 * minimum intrinsic width, tags it for tests and then appends the caller's semantics. The
 * visualisation object is used in three places: it supplies the visual transformation, it is
 * passed to the value-change handler, and it is passed to the decoration slot along with
 * amountSet. The text colour comes from the theme and goes through the disabled-colour helper with
 * the enabled flag.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import java.math.BigDecimal

internal class AmountInputUDSTextFieldContent(
    private val rowScope: RowScope,
    private val onFocusChanged: (FocusState) -> Unit,
    private val focusRequester: FocusRequester?,
    private val testTags: AmountInputUDSTestTags,
    private val semanticsModifier: Modifier,
    private val visualisation: AmountInputUDSVisualisation,
    private val cursorColor: Color,
    private val enabled: Boolean,
    private val amountSet: Boolean,
    private val amount: TextFieldValue,
    private val readOnly: Boolean,
    private val onValueChanged: (TextFieldValue, BigDecimal) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Edits reach onValueChanged only through AmountInputUDSValueChangeHandler. The field
        // always shows amount as passed in, so the caller must supply the updated value for an
        // edit to appear.
        BasicTextField(
            value = amount,
            modifier = with(rowScope) { Modifier.alignByBaseline() }
                .onFocusChanged(onFocusChanged)
                .run { if (focusRequester != null) focusRequester(focusRequester) else this }
                .width(IntrinsicSize.Min)
                .testTag(testTags.secondaryTag)
                .then(semanticsModifier),
            visualTransformation = visualisation.visualTransformation,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = UnifiedDesignSystemTheme.instance
                .typography.amountText().copy(
                    color = UnifiedDesignSystemTheme.instance.colors.amountTextColor().applyDisabledColor(enabled),
                ),
            onValueChange = AmountInputUDSValueChangeHandler(visualisation, onValueChanged),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            cursorBrush = SolidColor(cursorColor),
            decorationBox = AmountInputUDSSlot(visualisation, amountSet)
        )
    }

}
