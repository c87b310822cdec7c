/*
 * Holds one reusable composable lambda that draws the right-arrow drawable as a Material 3 icon
 * tinted with the theme's primary color.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal class DatePickerGoRightIcon {
    companion object {
        /**
         * The lambda is created once with the companion object, but the tint is read from
         * MaterialTheme on each composition, so it follows the current theme.
         */
        val instance: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ui_ic_go_right),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
