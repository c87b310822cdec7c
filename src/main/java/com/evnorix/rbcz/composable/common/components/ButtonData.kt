/*
 * Holds a button's label, its optional drawable icon resource and its click callback.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes

data class ButtonData(
    val label: String,

    @DrawableRes
    val iconRes: Int? = null,

    val onClick: () -> Unit,
)
