/*
 * Holds the data for one icon button: an optional label and colors, a required drawable resource,
 * and an optional click handler.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.design.button.IconButtonColorsUDS

data class IconRowButtonItem(
    val label: String?,
    val colors: IconButtonColorsUDS? = null,
    @DrawableRes val iconRes: Int,
    val onClick: (() -> Unit)?,
)
