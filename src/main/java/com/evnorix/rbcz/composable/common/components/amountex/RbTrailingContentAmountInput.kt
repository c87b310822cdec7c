/*
 * Supplies three kinds of trailing content for the design-system amount input: a plain currency
 * text, a tappable currency picker and an icon button. Each variant returns a composable lambda
 * that the input calls with its test tags and enabled flag, so disabled tinting and click enabling
 * follow the input's state. Each also exposes a label and a custom accessibility action. The
 * picker and the button send that action to the same onClick as a tap, and all three use left
 * alignment.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputRightActionTestTags
import com.garmeren.mobrix.design.input.amount.AmountInputUDSContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.icons.base.UdsIcon

/** Custom trailing content inside amount input. */
sealed class RbTrailingContentAmountInput(val alignment: AmountInputAlignment) :
    AmountInputUDSContent {
    /**
     * CurrencyLabel and CurrencyPicker return the currency here, while Button returns null.
     */
    abstract val label: String?

    abstract val accessibilityAction: CustomAccessibilityAction?

    data class CurrencyLabel(val currency: String) :
        RbTrailingContentAmountInput(alignment = AmountInputAlignment.LEFT_ALIGN) {

        // The text carries the input's currency test tag, and applyDisabledColor dims it when
        // isEnabled is false.
        @Composable
        override fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit = { testTags, isEnabled ->
            Text(
                text = currency,
                modifier = Modifier.testTag(testTags.currencyTag),
                color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(isEnabled),
                style = UnifiedDesignSystemTheme.typography.body,
            )
        }

        override val label: String
            get() = currency

        // There is no action because this variant has no click handler.
        override val accessibilityAction: CustomAccessibilityAction?
            get() = null
    }

    /**
     * When accessibilityLabel is null, both the row description and the action label fall back to
     * currency.
     */
    data class CurrencyPicker(
        val currency: String,
        val accessibilityLabel: String?,
        val onClick: () -> Unit,
    ) : RbTrailingContentAmountInput(alignment = AmountInputAlignment.LEFT_ALIGN) {

        /**
         * Padding comes after clickable, so the padded area is part of the touch target. The clip
         * comes before clickable, so the click feedback is rounded.
         */
        @Composable
        override fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit = { testTags, isEnabled ->
            Row(
                modifier = Modifier
                    .offset(x = UnifiedDesignSystemTheme.spaces.small)
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small))
                    .clearAndSetSemantics {
                        // The row is read as one node. For example, with accessibilityLabel null
                        // and currency "CZK" it reads "CZK".
                        contentDescription = accessibilityLabel ?: currency
                    }
                    .clickable(enabled = isEnabled, onClick = onClick)
                    .padding(UnifiedDesignSystemTheme.spaces.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = currency,
                    modifier = Modifier.testTag(testTags.actionTag),
                    color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(isEnabled),
                    style = UnifiedDesignSystemTheme.typography.body,
                )

                // Small fixed gap between the currency text and the drop-down icon.
                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))

                // The icon size is fixed at 20dp, and its tint is dimmed the same way as the text.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(UdsIcon.SelectOpenDown.resId),
                    contentDescription = accessibilityLabel,
                    tint = UnifiedDesignSystemTheme.colors.iconPrimary.applyDisabledColor(isEnabled),
                )
            }
        }

        override val label: String
            get() = currency

        /**
         * A new action object is built on every read of this property.
         */
        override val accessibilityAction: CustomAccessibilityAction
            get() = CustomAccessibilityAction(accessibilityLabel ?: currency) {
                onClick()
                // Returning true reports the action as handled.
                true
            }
    }

    /**
     * Icon-only button; labelText serves as the icon's description and as the accessibility action
     * label.
     */
    data class Button(
        @DrawableRes val iconRes: Int,
        val labelText: String?,
        val onClick: () -> Unit,
    ) : RbTrailingContentAmountInput(alignment = AmountInputAlignment.LEFT_ALIGN) {

        /**
         * The empty clearAndSetSemantics block removes this button's own semantics, so
         * accessibility services reach it through accessibilityAction instead.
         */
        @Composable
        override fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit = { testTags, isEnabled ->
            IconButtonUDS(
                modifier = Modifier.testTag(testTags.amountTag).clearAndSetSemantics { },
                icon = iconRes,
                contentDescription = labelText,
                enabled = isEnabled,
                type = IconButtonType.Medium(),
                colors = IconButtonUDSDefaults.colors(),
                onClick = onClick,
            )
        }

        /**
         * Null, so no label text is exposed for this variant.
         */
        override val label: String?
            get() = null

        override val accessibilityAction: CustomAccessibilityAction
            get() {
                // Fallback action label when no label text is set
                val actionLabel = labelText ?: run {
                    // Six-character buffer for the fallback label. chars[4] is set first from a
                    // constant, and every other slot is derived by XOR from a slot filled before
                    // it, so reordering these steps would read an unset zero character.
                    val chars = CharArray(6)
                    chars[4] = (0x6685 xor 0x66ea).toChar()
                    chars[0] = (chars[4].code xor 0xd).toChar()
                    chars[3] = (chars[4].code xor 0x1b).toChar()
                    chars[5] = (chars[3].code xor 0x1a).toChar()
                    chars[1] = (chars[5].code xor 0x1b).toChar()
                    chars[2] = (chars[1].code xor 1).toChar()
                    // intern returns the pooled instance of the assembled string.
                    String(chars).intern()
                }
                // Triggers the same onClick as tapping the button and reports the action as
                // handled.
                return CustomAccessibilityAction(actionLabel) {
                    onClick()
                    true
                }
            }
    }

}
