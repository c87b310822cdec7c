package com.garmeren.mobrix.design.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A one-line text input with a floating [label], an optional [trailing] slot and the container
 * colour of [backgroundColor].
 */
@Composable
fun TextInputGeneric(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailing: TextInputTrailing? = null,
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
) {
    val container = backgroundColor.backgroundColor()
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(text = label) },
        trailingIcon = trailing?.let { { it.content(enabled) } },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        textStyle = UnifiedDesignSystemTheme.typography.body,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = container,
            unfocusedContainerColor = container,
            disabledContainerColor = container,
        ),
    )
}
