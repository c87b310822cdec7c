/*
 * Defines the content variants for an amount input's info line: plain text, text with an info
 * button, a pill, an empty loading slot and an error pill. Each variant's infoLineContent returns
 * a composable lambda. The input calls that lambda with its test tags, its enabled flag and its
 * alignment, so the variant decides what to draw while the input supplies that context. Only the
 * text-with-icon variant returns a custom accessibility action, and that action runs the same
 * onClick as its button.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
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
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputInfoLineTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSInfoLineContent
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillLabel
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Sealed, so every variant is declared here. Each variant must supply both infoLineContent from
 * the interface and accessibilityAction declared at the bottom.
 */
sealed class RbInfoLineAmountInput : AmountInputUDSInfoLineContent {

    /**
     * Renders text in the AmountInput info line area.
     *
     * This is [TextWithIcon] without the (i) icon on the right side.
     */
    data class Text(val value: String) : RbInfoLineAmountInput() {

        @Composable
        override fun infoLineContent(): @Composable (
            AmountInputInfoLineTestTags,
            Boolean,
            AmountInputAlignment,
        ) -> Unit

        {
            // The lambda reads value and the theme colours and typography only when the caller
            // invokes it. The enabled flag dims the primary text colour through
            // applyDisabledColor.
            return { testTags, isEnabled, infoLineAlignment ->
                Text(
                    text = value,
                    style = UnifiedDesignSystemTheme.typography.textStyle,
                    modifier = Modifier
                        .testTag(testTags.tag),
                    color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(
                        enabled = isEnabled
                    ),
                    textAlign = when (infoLineAlignment) {
                        // This when has no else branch, so a new AmountInputAlignment constant
                        // stops compilation here and in TextWithIcon until it is mapped.
                        AmountInputAlignment.CENTERED -> TextAlign.Center
                        AmountInputAlignment.LEFT_ALIGN -> TextAlign.Left
                    }
                )
            }
        }

        /**
         * Plain text has nothing to activate, so no custom action is offered.
         */
        override fun accessibilityAction(): CustomAccessibilityAction? {
            return null
        }
    }

    /**
     * Renders text with (i) info button at the right side.
     */
    data class TextWithIcon(
        val value: String,
        val onClick: () -> Unit,
        val contentDescription: String? = null
    ) :
        RbInfoLineAmountInput() {

        @Composable
        override fun infoLineContent(): @Composable (
            AmountInputInfoLineTestTags,
            Boolean,
            AmountInputAlignment
        ) -> Unit {
            // The Row always starts at the left. Alignment only sets the Text's textAlign, so
            // CENTERED centres the text inside its own bounds, not the whole row.
            return { testTags, isEnabled, infoLineAlignment ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = value,
                        style = UnifiedDesignSystemTheme.typography.textStyle,
                        modifier = Modifier
                            .testTag(testTags.tag),
                        color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(
                        enabled = isEnabled
                        ),
                        textAlign =
                        when (infoLineAlignment) {
                            AmountInputAlignment.CENTERED -> TextAlign.Center
                            AmountInputAlignment.LEFT_ALIGN -> TextAlign.Left
                        }
                    )

                    // The button follows the input's enabled flag, so a disabled input also
                    // disables the info button. Its tag comes from testTags.label, while the Text
                    // already uses testTags.tag.
                    IconButtonUDS(
                        icon = UdsIcon.InfoOutlined.asset,
                        contentDescription = contentDescription,
                        type = IconButtonType.Medium(),
                        enabled = isEnabled,
                        testTag = IconButtonUDSTestTag(
                            firstTag = testTags.label,
                        ),
                        onClick = onClick,
                    )
                }
            }
        }

        /**
         * This override narrows the return type to non-null, so this variant always exposes its
         * onClick as a custom accessibility action.
         */
        override fun accessibilityAction(): CustomAccessibilityAction {
            // When no contentDescription is given, a fixed four-character label is built from
            // XOR-derived character codes and interned. Otherwise the description itself becomes
            // the label.
            val label = if (contentDescription == null) {
                val cs = CharArray(4)
                cs[0] = (0xfffff559.toInt() xor 0xfffff530.toInt()).toChar()
                cs[2] = (cs[0].code xor 0xf).toChar()
                cs[3] = (cs[2].code xor 9).toChar()
                cs[1] = (cs[0].code xor 7).toChar()
                String(cs).intern()
            } else contentDescription
            // The action returns true after calling onClick, which reports to the accessibility
            // framework that the action was handled.
            return CustomAccessibilityAction(label = label, action = {
                onClick()
                true
            })
        }
    }

    /**
     * The primary constructor has no default values, so a call that omits the icon fields resolves
     * to the secondary constructor below.
     */
    data class Pill(
        val text: String,
        val style: PillStyle?,
        @DrawableRes val iconRes: Int?,
        val iconDescription: String?,
        val size: PillSize?
    ) : RbInfoLineAmountInput() {

        /**
         * Builds a pill with no icon by passing null for both iconRes and iconDescription. For
         * example, Pill("x") lands here with a null style and a null size.
         */
        constructor(
            text: String,
            style: PillStyle? = null,
            size: PillSize? = null,
        ) : this(
            text,
            style,
            null,
            null,
            size
        )

        /**
         * iconRes and iconDescription are passed straight to PillIcon, including when they are
         * null.
         */
        @Composable
        override fun infoLineContent(): @Composable (
            AmountInputInfoLineTestTags,
            Boolean,
            AmountInputAlignment
        ) -> Unit {
            // Alignment is ignored here. A null style falls back to PillUDSDefaults.style(),
            // and a null size falls back to PillSize.Small.
            return { testTags, isEnabled, _ ->
                PillIcon(
                    text = text,
                    icon = iconRes,
                    contentDescription = iconDescription,
                    modifier = Modifier.testTag(testTags.tag),
                    style = style ?: PillUDSDefaults.style(),
                    size = size ?: PillSize.Small,
                    isEnabled = isEnabled
                )
            }
        }

        /**
         * A pill has no custom action to expose.
         */
        override fun accessibilityAction(): CustomAccessibilityAction? {
            return null
        }

    }

    /**
     * Loading placeholder
     */
    data object Loading : RbInfoLineAmountInput() {

        @Composable
        override fun infoLineContent(): @Composable (
            AmountInputInfoLineTestTags,
            Boolean,
            AmountInputAlignment
        ) -> Unit {
            // The lambda ignores all three arguments and emits nothing, so the info line stays
            // empty.
            return (@Composable { _, _, _ ->
            })
        }

        /**
         * Loading has no custom action.
         */
        override fun accessibilityAction(): CustomAccessibilityAction? {
            return null
        }
    }

    /**
     * Error message rendered as a small pill.
     */
    data class Error(val text: String) : RbInfoLineAmountInput() {

        @Composable
        override fun infoLineContent(): @Composable (
            AmountInputInfoLineTestTags,
            Boolean,
            AmountInputAlignment
        ) -> Unit {
            // Unlike Pill, the error pill always uses the default style and the small size, has no
            // icon and ignores alignment.
            return { testTags, isEnabled, _ ->
                PillLabel(
                    text = text,
                    modifier = Modifier
                        .testTag(testTags.tag),
                    style = PillUDSDefaults.style(),
                    size = PillSize.Small,
                    enabled = isEnabled
                )
            }
        }

        /**
         * The error pill offers no custom action.
         */
        override fun accessibilityAction(): CustomAccessibilityAction? {
            return null
        }

    }

    /**
     * Declared on the sealed base rather than on the interface. Null means the variant offers no
     * action, and of the variants here only TextWithIcon returns one.
     */
    abstract fun accessibilityAction(): CustomAccessibilityAction?

}
