package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonState

/**
 * The single action of a sheet or page footer: the main (contained) scaffold button.
 */
@Composable
fun ActionButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.Default,
    onClick: () -> Unit,
) = ScaffoldMainButton(text = buttonText, modifier = modifier, buttonState = buttonState, onClick = onClick)
