package com.garmeren.mobrix.design.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A button in the colours of [style]; its content changes animated to a spinner while [state] is
 * Loading. It is clickable only in the Default state.
 */
@Composable
fun buttonUDSAnimated(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes trailingIcon: Int? = null,
    @DrawableRes leadingIcon: Int? = null,
    style: ButtonStyle = ButtonStyle.Contained,
    state: ButtonState = ButtonState.Default,
    onClick: () -> Unit,
) {
    Button(
        onClick = { if (state == ButtonState.Default) onClick() },
        modifier = modifier,
        enabled = state != ButtonState.Disabled,
        colors = style.colors(),
        contentPadding = ButtonUDSDefaults.contentPadding,
    ) {
        AnimatedContent(targetState = state == ButtonState.Loading, label = text) { loading ->
            if (loading) {
                SpinnerUDS()
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    leadingIcon?.let { ButtonIcon(it) }
                    Text(text = text, style = UnifiedDesignSystemTheme.typography.button)
                    trailingIcon?.let { ButtonIcon(it) }
                }
            }
        }
    }
}

@Composable
private fun ButtonIcon(@DrawableRes icon: Int) =
    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(ButtonUDSDefaults.iconSize))
