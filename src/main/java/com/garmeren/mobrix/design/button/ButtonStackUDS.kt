package com.garmeren.mobrix.design.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * One button of a stack: its [label], [style], [state], optional icons and the click.
 */
data class ButtonStackUDSContent(
    val label: String,
    val style: ButtonStyle = ButtonStyle.Contained,
    val state: ButtonState = ButtonState.Default,
    @param:DrawableRes val leadingIcon: Int? = null,
    @param:DrawableRes val trailingIcon: Int? = null,
    val onClick: () -> Unit,
)

/**
 * Up to three buttons, one under the other or side by side (each taking an equal share).
 */
@Composable
fun ButtonStackUDS(
    orientation: ButtonStackOrientation,
    content: ButtonStackUDSContent,
    secondContent: ButtonStackUDSContent? = null,
    thirdContent: ButtonStackUDSContent? = null,
    modifier: Modifier = Modifier,
) {
    val buttons = listOfNotNull(content, secondContent, thirdContent)
    when (orientation) {
        ButtonStackOrientation.Vertical -> Column(modifier = modifier.fillMaxWidth()) {
            buttons.forEachIndexed { index, button ->
                if (index > 0) ButtonStackLambda2.invoke()
                ButtonStackButton(button, Modifier.fillMaxWidth())
            }
        }

        ButtonStackOrientation.Horizontal -> Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.stackSpacing),
        ) {
            buttons.forEach { button -> ButtonStackButton(button, Modifier.weight(1f)) }
        }
    }
}

@Composable
fun ButtonStack(
    content: ButtonStackUDSContent,
    secondContent: ButtonStackUDSContent? = null,
    thirdContent: ButtonStackUDSContent? = null,
    orientation: ButtonStackOrientation = ButtonStackOrientation.Vertical,
    modifier: Modifier = Modifier,
) = ButtonStackUDS(orientation, content, secondContent, thirdContent, modifier)

@Composable
private fun ButtonStackButton(button: ButtonStackUDSContent, modifier: Modifier) {
    val colors = button.style.colors()
    Button(
        onClick = button.onClick,
        modifier = modifier,
        enabled = button.state == ButtonState.Default,
        colors = colors,
        border = if (button.style == ButtonStyle.Outlined) {
            BorderStroke(1.dp, colors.contentColor)
        } else {
            null
        },
    ) {
        if (button.state == ButtonState.Loading) {
            SpinnerUDS()
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                button.leadingIcon?.let {
                    Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize))
                    Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.stackSpacing))
                }
                Text(
                    text = button.label,
                    style = UnifiedDesignSystemTheme.typography.buttonLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                button.trailingIcon?.let {
                    Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.stackSpacing))
                    Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize))
                }
            }
        }
    }
}
