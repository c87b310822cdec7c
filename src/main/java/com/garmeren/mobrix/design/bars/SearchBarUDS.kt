package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * A one-line search field: a search icon, the text (or [placeholder] while it is empty) and, while
 * there is text, a clear button. The clear button is a text button titled [clearButtonTitle] when
 * one is given, else a cross icon; it empties the text and calls [onClear]. The keyboard's search
 * action calls [onTextSubmit]. [trailing] is drawn after the clear button.
 */
@Composable
fun SearchBarUDS(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
    onTextSubmit: (() -> Unit)? = null,
    placeholder: String = "",
    enabled: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
    clearButtonTitle: String? = null,
    clearButtonContentDescription: String? = null,
    onClear: (() -> Unit)? = null,
) {
    val textColor = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(enabled)
    val clear: () -> Unit = {
        onTextChanged("")
        onClear?.invoke()
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(backgroundColor.backgroundColor(), RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius))
            .padding(start = UnifiedDesignSystemTheme.spaces.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ui_ic_search),
            contentDescription = null,
            modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
            tint = UnifiedDesignSystemTheme.colors.textSecondary.applyDisabledColor(enabled),
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.small),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (text.isEmpty()) {
                Text(
                    text = placeholder,
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.textSecondary.applyDisabledColor(enabled),
                    maxLines = 1,
                )
            }
            BasicTextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                singleLine = true,
                textStyle = UnifiedDesignSystemTheme.typography.body.copy(color = textColor),
                cursorBrush = SolidColor(textColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onTextSubmit?.invoke() }),
            )
        }
        if (text.isNotEmpty()) {
            if (clearButtonTitle != null) {
                TextButton(onClick = clear, enabled = enabled) { Text(clearButtonTitle) }
            } else {
                IconButton(onClick = clear, enabled = enabled) {
                    Icon(
                        painter = painterResource(R.drawable.ui_ic_close),
                        contentDescription = clearButtonContentDescription,
                        modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
                        tint = textColor,
                    )
                }
            }
        }
        trailing?.invoke()
    }
}

/** The search bar with its own text, for the catalogue. */
@Composable
internal fun SearchBarUDSExample() {
    var text by remember { mutableStateOf("") }
    SearchBarUDS(text = text, onTextChanged = { text = it })
}
