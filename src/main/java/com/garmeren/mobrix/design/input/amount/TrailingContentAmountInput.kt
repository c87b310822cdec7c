package com.garmeren.mobrix.design.input.amount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * What the amount input shows at the end of its field: a currency label or a currency picker.
 * [contentDescription] is what the input reads out for it.
 */
sealed class TrailingContentAmountInput : AmountInputUDSContent {

    /** What the content is read out as. */
    abstract val label: String?

    /** The action the whole input offers for the content, if any. */
    abstract val accessibilityAction: CustomAccessibilityAction?

    abstract val contentDescription: String?

    /** The [currencyLabel] written after the amount. */
    data class CurrencyLabel(val currencyLabel: String) : TrailingContentAmountInput() {

        @Composable
        override fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit = { testTags, isEnabled ->
            Text(
                text = currencyLabel,
                modifier = Modifier.testTag(testTags.currencyTag),
                color = UnifiedDesignSystemTheme.colors.primary.applyDisabledColor(isEnabled),
                style = UnifiedDesignSystemTheme.typography.body,
            )
        }

        override val label: String get() = currencyLabel
        override val contentDescription: String get() = currencyLabel
        override val accessibilityAction: CustomAccessibilityAction? get() = null
    }

    /**
     * The currency [title] (with an optional [subtitle] under it) and an open-down arrow; a tap,
     * or the accessibility action, calls [onClick] to pick another currency.
     */
    data class CurrencyPicker(
        val title: String,
        val subtitle: String? = null,
        val onClick: () -> Unit,
    ) : TrailingContentAmountInput() {

        @Composable
        override fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit = { testTags, isEnabled ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.small))
                    .clearAndSetSemantics { contentDescription = title }
                    .clickable(enabled = isEnabled, onClick = onClick)
                    .padding(UnifiedDesignSystemTheme.spaces.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.testTag(testTags.actionTag)) {
                    Text(
                        text = title,
                        color = UnifiedDesignSystemTheme.colors.primary.applyDisabledColor(isEnabled),
                        style = UnifiedDesignSystemTheme.typography.body,
                    )
                    subtitle?.let {
                        Text(
                            text = it,
                            color = UnifiedDesignSystemTheme.colors.secondary.applyDisabledColor(isEnabled),
                            style = UnifiedDesignSystemTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.small))
                Icon(
                    modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
                    painter = painterResource(UdsIcon.SelectOpenDown.resId),
                    contentDescription = null,
                    tint = UnifiedDesignSystemTheme.colors.iconDefault.applyDisabledColor(isEnabled),
                )
            }
        }

        override val label: String get() = title
        override val contentDescription: String get() = title
        override val accessibilityAction: CustomAccessibilityAction
            get() = CustomAccessibilityAction(title) {
                onClick()
                true
            }
    }
}
