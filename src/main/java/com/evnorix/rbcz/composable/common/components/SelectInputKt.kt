/*
 * Provides a reusable composable trailing icon for select inputs, drawn from one drawable resource
 * with no content description.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import cz.rb.app.smartphonebanking.R

/**
 * The Boolean argument goes unchanged to the icon's content call, which draws it.
 */
val trailingIcon: @Composable (Boolean) -> Unit = {
    SelectInputTrailing.Icon(
        icon = painterResource(id = R.drawable.ui_ic_select_open_down),
        contentDescription = null,
    ).content(it)

}
