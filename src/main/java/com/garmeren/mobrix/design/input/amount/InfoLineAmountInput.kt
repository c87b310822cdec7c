/*
 * Supplies the content variants that can sit in the info line under an amount input: an error
 * pill, a spinner, plain text, a pill with an optional icon, and text paired with a clickable info
 * icon. Each variant returns a composable lambda from infoLineContent, and the caller later
 * invokes it with test tags, an enabled flag and an alignment. The variant's own properties are
 * read when the lambda runs, so the data fixes what is drawn while the caller's arguments control
 * tagging, enabled appearance and text alignment. getAccessibilityAction returns null for every
 * variant except TextWithIcon.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSTestTag
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillLabel
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Sealed class representing the possible states of an InfoLine.
 */
sealed class InfoLineAmountInput: AmountInputUDSInfoLineContent {

    /**
     * Displays an UDS PillLabel with an error message.
     * @param message The error message.
     */
    data class Error(val message: String) : InfoLineAmountInput() {
        /**
         * Draws a small PillLabel in the error style and forwards the enabled flag. The test tag
         * goes on the pill itself so tests can find the error line.
         */
        @Composable
        override fun infoLineContent(): @Composable (AmountInputInfoLineTestTags, Boolean, AmountInputAlignment) -> Unit = { testTags: AmountInputInfoLineTestTags, enabled: Boolean, alignment: AmountInputAlignment ->
            PillLabel(
                text = message,
                modifier = Modifier
                    .testTag(testTags.tag),
                style = PillUDSDefaults.errorStyle(),
                size = PillSize.Small,
                enabled = enabled
            )
        }

        /**
         * Returns null, so an error line adds no custom accessibility action.
         */
        override fun getAccessibilityAction(): CustomAccessibilityAction? = null
    }

    /**
     * Displays a spinner animation.
     */
    data object Loading: InfoLineAmountInput() {
        /**
         * Only the test tag reaches the spinner, so the enabled flag and alignment leave it
         * unchanged.
         */
        @Composable
        override fun infoLineContent(): @Composable (AmountInputInfoLineTestTags, Boolean, AmountInputAlignment) -> Unit = { testTags: AmountInputInfoLineTestTags, enabled: Boolean, alignment: AmountInputAlignment ->
            SpinnerUDS(modifier = Modifier.testTag(testTags.tag))
        }

        override fun getAccessibilityAction(): CustomAccessibilityAction? = null
    }

    /**
     * Displays a simple text
     * @param text The to be displayed text.
     */
    data class Text(val text: String): InfoLineAmountInput() {
        /**
         * Uses the theme's info-line color and style. The color goes through applyDisabledColor
         * with the enabled flag, so it depends on whether the input is enabled.
         */
        @Composable
        override fun infoLineContent(): @Composable (AmountInputInfoLineTestTags, Boolean, AmountInputAlignment) -> Unit = { testTags: AmountInputInfoLineTestTags, enabled: Boolean, alignment: AmountInputAlignment ->
            Text(
                text,
                modifier = Modifier
                    .testTag(testTags.tag),
                color = UnifiedDesignSystemTheme.colors.infoLineText().applyDisabledColor(enabled),
                textAlign = when(alignment) {
                    // A centered input keeps its info text centered beneath it.
                    AmountInputAlignment.CENTERED -> TextAlign.Center
                    // TextAlign.Left, unlike Start, stays on the left even in right-to-left
                    // layouts.
                    AmountInputAlignment.LEFT_ALIGN -> TextAlign.Left
                },
                style = UnifiedDesignSystemTheme.typography.infoLineStyle()
            )
        }

        override fun getAccessibilityAction(): CustomAccessibilityAction? = null
    }

    /**
     * Displays a Pill
     * @param title The title of the Pill.
     * @param subtitle The optional subtitle of the Pill.
     * @param style The Style of the Pill.
     * @param size The Size of the Pill.
     */
    data class Pill(val title: String, val style: PillStyle? = null, @DrawableRes val iconRes: Int?, val subtitle: String?, val size: PillSize? = null) :
        InfoLineAmountInput() {
        /**
         * Covers the common case with no icon or subtitle. Pill("Fee") resolves here because the
         * primary constructor has no defaults for iconRes and subtitle. It passes null for both,
         * and the defaults below apply when style or size is left null.
         */
        constructor(title: String, style: PillStyle? = null, size: PillSize? = null) : this(title, style, null, null, size)

        /**
         * A null style falls back to PillUDSDefaults.defaultStyle() and a null size to
         * PillSize.Small when the lambda runs. The subtitle is not drawn as text; it is passed as
         * PillIcon's contentDescription.
         */
        @Composable
        override fun infoLineContent(): @Composable (AmountInputInfoLineTestTags, Boolean, AmountInputAlignment) -> Unit = { testTags: AmountInputInfoLineTestTags, enabled: Boolean, alignment: AmountInputAlignment ->
            PillIcon(
                text = title,
                modifier = Modifier
                    .testTag(testTags.tag),
                style = style ?: PillUDSDefaults.defaultStyle(),
                size = size ?: PillSize.Small,
                isEnabled = enabled,
                icon = iconRes,
                contentDescription = subtitle,
            )
        }

        /**
         * Returns null, so a pill line adds no custom accessibility action.
         */
        override fun getAccessibilityAction(): CustomAccessibilityAction? = null
    }

    /**
     * Displays a Text with an Icon that can be clicked.
     */
    class TextWithIcon protected constructor() : InfoLineAmountInput() {
        /**
         * Only this class can assign it. Reading it before assignment throws
         * UninitializedPropertyAccessException, and equals, hashCode, toString and the composable
         * all read it.
         */
        lateinit var label: String
            private set
        /**
         * Both the icon button and the accessibility action call this, so the two paths run the
         * same handler.
         */
        lateinit var onClick: () -> Unit
            private set
        /**
         * Serves both as the icon button's content description and as the accessibility action
         * label. When it is null, the action gets a built-in label instead.
         */
        var contentDescription: String? = null
            private set


        /**
         * This is the only variant that returns an action. It exposes onClick so accessibility
         * services can trigger it without focusing the icon.
         */
        override fun getAccessibilityAction(): CustomAccessibilityAction {
            // Fallback label when no content description is set
            val actionLabel = contentDescription ?: run {
                // Index 1 is set from a constant, and every other entry is XORed from an entry
                // assigned before it. Index 0 comes last because it reads index 2.
                val chars = CharArray(4)
                chars[1] = (0x7142 xor 0x712c).toChar()
                chars[2] = (chars[1].code xor 8).toChar()
                chars[3] = (chars[1].code xor 1).toChar()
                chars[0] = (chars[2].code xor 0xf).toChar()
                String(chars).intern()
            }
            // The handler returns true after calling onClick, which reports the action as handled.
            return CustomAccessibilityAction(actionLabel) { onClick(); true }
        }

        @Composable
        override fun infoLineContent(): @Composable (AmountInputInfoLineTestTags, Boolean, AmountInputAlignment) -> Unit = { testTags: AmountInputInfoLineTestTags, enabled: Boolean, alignment: AmountInputAlignment ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, false) lets the text use at most the width left after the icon
                // button, without forcing it to fill that width. A long label therefore wraps
                // instead of pushing the button out of the row.
                Text(
                    label,
                    Modifier
                        .weight(1f, false)
                        .testTag(testTags.tag),
                    color = UnifiedDesignSystemTheme.colors.infoLineText().applyDisabledColor(enabled),
                    textAlign = when(alignment) {
                        AmountInputAlignment.CENTERED -> TextAlign.Center
                        AmountInputAlignment.LEFT_ALIGN -> TextAlign.Left
                    },
                    style = UnifiedDesignSystemTheme.typography.infoLineStyle()
                )
                // Shares onClick and the enabled flag with the rest of the line. Its test tag
                // comes from testTags.label, which keeps it distinct from the text's testTags.tag.
                IconButtonUDS(
                    icon = UdsIcon.InfoOutlined.resId,
                    contentDescription = contentDescription,
                    type = IconButtonType.Medium(),
                    enabled = enabled,
                    testTag = IconButtonUDSTestTag(testTags.label),
                    onClick = onClick
                )
            }
        }

        /**
         * Compares all three properties. onClick is a function object, and such objects generally
         * compare by identity, so two instances with separately created lambdas differ even when
         * the labels match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextWithIcon) return false
            if (label != other.label) return false
            if (onClick != other.onClick) return false
            if (contentDescription != other.contentDescription) return false
            return true
        }

        /**
         * Mixes the same three fields as equals, so equal instances hash alike. With label hash L,
         * onClick hash C and no description, the result is 31 * (31 * L + C) + 0.
         */
        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + onClick.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            return result
        }

        // Joins the property values with the fixed separators built below
        override fun toString(): String {
            val prefixChars = CharArray(18)
            prefixChars[16] = (0x41fb xor 0x418f).toChar()
            prefixChars[6] = (prefixChars[16].code xor 0).toChar()
            prefixChars[5] = (prefixChars[6].code xor 0x1d).toChar()
            prefixChars[1] = (prefixChars[16].code xor 0x11).toChar()
            prefixChars[10] = (prefixChars[16].code xor 0x1b).toChar()
            prefixChars[14] = (prefixChars[10].code xor 0xa).toChar()
            prefixChars[11] = (prefixChars[6].code xor 0x1a).toChar()
            prefixChars[8] = (prefixChars[1].code xor 0x2c).toChar()
            prefixChars[12] = (prefixChars[5].code xor 0x41).toChar()
            prefixChars[17] = (prefixChars[6].code xor 0x49).toChar()
            prefixChars[2] = (prefixChars[10].code xor 0x17).toChar()
            prefixChars[3] = (prefixChars[14].code xor 0x11).toChar()
            prefixChars[7] = (prefixChars[12].code xor 0x40).toChar()
            prefixChars[13] = (prefixChars[3].code xor 0).toChar()
            prefixChars[15] = (prefixChars[8].code xor 0x31).toChar()
            prefixChars[0] = (prefixChars[12].code xor 0x7c).toChar()
            prefixChars[9] = (prefixChars[8].code xor 0x2a).toChar()
            prefixChars[4] = (prefixChars[15].code xor 0x2f).toChar()
            // intern returns the pooled instance, so repeated toString calls share one prefix
            // string.
            val prefix = String(prefixChars).intern()

            // Uses the same scheme: index 2 is set from a constant, and every other entry reads an
            // entry assigned before it.
            val onClickSeparatorChars = CharArray(10)
            onClickSeparatorChars[2] = (0x7c9f xor 0x7cf0).toChar()
            onClickSeparatorChars[4] = (onClickSeparatorChars[2].code xor 0x2c).toChar()
            onClickSeparatorChars[5] = (onClickSeparatorChars[4].code xor 0x2f).toChar()
            onClickSeparatorChars[9] = (onClickSeparatorChars[2].code xor 0x52).toChar()
            onClickSeparatorChars[6] = (onClickSeparatorChars[2].code xor 6).toChar()
            onClickSeparatorChars[0] = (onClickSeparatorChars[4].code xor 0x6f).toChar()
            onClickSeparatorChars[3] = (onClickSeparatorChars[2].code xor 1).toChar()
            onClickSeparatorChars[8] = (onClickSeparatorChars[9].code xor 0x56).toChar()
            onClickSeparatorChars[7] = (onClickSeparatorChars[9].code xor 0x5e).toChar()
            onClickSeparatorChars[1] = (onClickSeparatorChars[3].code xor 0x4e).toChar()
            val onClickSeparator = String(onClickSeparatorChars).intern()

            val descriptionSeparatorChars = CharArray(21)
            // Both operands are Long literals because they exceed Int range, so the XOR result is
            // narrowed with toInt before toChar. The remaining entries chain from this one.
            descriptionSeparatorChars[1] = (0xffffae06 xor 0xffffae26).toInt().toChar()
            descriptionSeparatorChars[5] = (descriptionSeparatorChars[1].code xor 0x54).toChar()
            descriptionSeparatorChars[13] = (descriptionSeparatorChars[5].code xor 6).toChar()
            descriptionSeparatorChars[11] = (descriptionSeparatorChars[5].code xor 7).toChar()
            descriptionSeparatorChars[18] = (descriptionSeparatorChars[11].code xor 0x1c).toChar()
            descriptionSeparatorChars[8] = (descriptionSeparatorChars[13].code xor 6).toChar()
            descriptionSeparatorChars[14] = (descriptionSeparatorChars[8].code xor 0x1d).toChar()
            descriptionSeparatorChars[7] = (descriptionSeparatorChars[1].code xor 0x4e).toChar()
            descriptionSeparatorChars[12] = (descriptionSeparatorChars[11].code xor 0x10).toChar()
            descriptionSeparatorChars[4] = (descriptionSeparatorChars[12].code xor 0xd).toChar()
            descriptionSeparatorChars[17] = (descriptionSeparatorChars[11].code xor 0x1a).toChar()
            descriptionSeparatorChars[9] = (descriptionSeparatorChars[13].code xor 0x36).toChar()
            descriptionSeparatorChars[20] = (descriptionSeparatorChars[17].code xor 0x54).toChar()
            descriptionSeparatorChars[0] = (descriptionSeparatorChars[5].code xor 0x58).toChar()
            descriptionSeparatorChars[15] = (descriptionSeparatorChars[5].code xor 4).toChar()
            descriptionSeparatorChars[19] = (descriptionSeparatorChars[17].code xor 7).toChar()
            descriptionSeparatorChars[6] = (descriptionSeparatorChars[15].code xor 0x15).toChar()
            descriptionSeparatorChars[10] = (descriptionSeparatorChars[4].code xor 0xb).toChar()
            descriptionSeparatorChars[2] = (descriptionSeparatorChars[4].code xor 0xd).toChar()
            descriptionSeparatorChars[16] = (descriptionSeparatorChars[4].code xor 0x1a).toChar()
            descriptionSeparatorChars[3] = (descriptionSeparatorChars[19].code xor 1).toChar()
            val descriptionSeparator = String(descriptionSeparatorChars).intern()

            // Builds a single character, set from two Long literals the same way.
            val suffixChars = charArrayOf((0xffffb655 xor 0xffffb67c).toInt().toChar())
            val suffix = String(suffixChars).intern()

            // String concatenation renders a null contentDescription as "null", and onClick
            // contributes its function object's own toString. An unassigned label or onClick
            // throws here.
            return prefix + label + onClickSeparator + onClick.toString() + descriptionSeparator + contentDescription + suffix
        }
    }

    /**
     * Each variant must state whether its info line adds a custom accessibility action, where null
     * means none.
     */
    abstract fun getAccessibilityAction(): CustomAccessibilityAction?
}
