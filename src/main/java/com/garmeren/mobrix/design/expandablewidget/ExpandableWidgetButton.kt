/*
 * Holds, as one immutable value, everything needed to describe a button: its label, layout
 * modifier, optional leading and trailing drawable icons with their content descriptions, button
 * state and test tags.
 */
package com.garmeren.mobrix.design.expandablewidget

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonUDSTestTags

/**
 * Only label is required, since every other property has a default, so callers can set single
 * fields by named argument or change them later with copy.
 */
data class ExpandableWidgetButton(
    val label: String,
    val modifier: Modifier = Modifier,
    @DrawableRes
    val leadingIconRes: Int? = null,
    val leadingContentDescription: String? = null,
    @DrawableRes
    val trailingIconRes: Int? = null,
    val trailingContentDescription: String? = null,
    val state: ButtonState = ButtonState.Default,
    val testTags: ButtonUDSTestTags = ButtonUDSTestTags()
)
