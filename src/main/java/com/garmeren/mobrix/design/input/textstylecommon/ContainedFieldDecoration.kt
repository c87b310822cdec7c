package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The contained look of an input around its [innerTextField]: a filled box holding the optional
 * [leading] slot, the [label] (above the value once there is a value or the field is selected,
 * in place of the value otherwise, with a star when [mandatory]), the value or the [placeholder],
 * the [trailing] slot and the state icons; the [message] goes under the box.
 */
@Composable
internal fun containedFieldDecoration(
    innerTextField: @Composable () -> Unit,
    isSelected: Boolean,
    label: String,
    value: String,
    state: TextInputState,
    mandatory: Boolean,
    message: (@Composable () -> Unit)?,
    placeholder: String?,
    isFocused: Boolean,
    enabled: Boolean,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    maxLength: Int,
    maxLines: Int,
    onClearValueClicked: () -> Unit,
    showClearButton: Boolean,
    showTrailingStateIcon: Boolean,
    showClearButtonOnlyWhenFocused: Boolean,
    showLabel: Boolean,
    testTags: TextInputUDSTestTag,
    horizontalPaddings: Boolean = true,
    verticalPaddings: Boolean = true,
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
) {
    val theme = UnifiedDesignSystemTheme
    val hasValue = value.isNotEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor.backgroundColor(), theme.shapes.medium)
                .padding(
                    horizontal = if (horizontalPaddings) theme.spaces.large else 0.dp,
                    vertical = if (verticalPaddings) theme.spaces.medium else 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading?.let {
                Box(modifier = Modifier.padding(end = theme.spaces.medium)) { it() }
            }
            Column(modifier = Modifier.weight(1f)) {
                val labelText = if (mandatory) "$label *" else label
                if (showLabel && (hasValue || isSelected || isFocused)) {
                    Text(
                        text = labelText,
                        modifier = Modifier.testTag(testTags.tagPart2),
                        style = theme.typography.bodySmall,
                        color = theme.colors.labelText.applyDisabledColor(enabled),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Box {
                    when {
                        hasValue -> Unit
                        showLabel && !isSelected && !isFocused -> Text(
                            text = labelText,
                            modifier = Modifier.testTag(testTags.tagPart2),
                            style = theme.typography.inputValue,
                            color = theme.colors.labelText.applyDisabledColor(enabled),
                            maxLines = maxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                        placeholder != null -> Text(
                            text = placeholder,
                            style = theme.typography.inputValue,
                            color = theme.colors.labelText.copy(alpha = 0.6f).applyDisabledColor(enabled),
                            maxLines = maxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                        else -> Unit
                    }
                    innerTextField()
                }
            }
            TrailingIcon(
                state = state,
                text = value.take(maxLength),
                showClearButton = showClearButton,
                onClearValueClicked = onClearValueClicked,
                showTrailingStateIcon = showTrailingStateIcon,
                enabled = enabled,
                stateIconTestTag = testTags.tagPart8,
                isFocused = isFocused,
                showClearButtonOnlyWhenFocused = showClearButtonOnlyWhenFocused,
            )
            trailing?.invoke()
        }
        message?.let {
            Box(modifier = Modifier.padding(top = theme.spaces.small)) { it() }
        }
    }
}
