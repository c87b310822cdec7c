/*
 * Holds one reusable composable lambda that draws the left-arrow drawable as a Material 3 icon
 * tinted with the theme's primary color.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal class DatePickerGoLeftIcon {
    companion object {
        /**
         * A null contentDescription makes accessibility services treat the icon as decorative, so
         * any label must come from the surrounding control.
         */
        val instance: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ui_ic_go_left),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
