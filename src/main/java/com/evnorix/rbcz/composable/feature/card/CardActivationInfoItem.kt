/*
 * Holds the title, text and icon resource ids for one activation info row, with its divider shown
 * unless turned off.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardActivationInfoItem(
    @StringRes val title: Int,
    @StringRes val text: Int,
    @DrawableRes val icon: Int,
    val showDivider: Boolean = true
)
