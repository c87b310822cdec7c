/*
 * Describes one decision dialog button: its label, optional start and end icons, a state that
 * defaults to Default, a required style and the click action.
 */
package com.evnorix.rbcz.composable.common.dialog

import androidx.annotation.DrawableRes

import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle

data class DecisionDialogButtonContent(
        val text: String,
        @DrawableRes val startIconRes: Int? = null,
        @DrawableRes val endIconRes: Int? = null,
        val state: ButtonState = ButtonState.Default,
        val style: ButtonStyle,
        val onClick: () -> Unit,
)
