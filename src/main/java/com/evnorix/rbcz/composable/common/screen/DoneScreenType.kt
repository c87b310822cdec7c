/*
 * Maps each kind of done screen to a pair of drawable resources, one for the light theme and one
 * for the dark theme.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.annotation.DrawableRes
import cz.rb.app.smartphonebanking.R

/**
 * Type of the [DoneScreen] determines an icon to be displayed.
 */
enum class DoneScreenType(
    @DrawableRes val defaultIconLight: Int,
    @DrawableRes val defaultIconDark: Int,
) {
    /**
     * The order of these entries fixes their ordinal values, so reordering them changes ordinal()
     * and anything keyed on it.
     */
    Success(
        defaultIconLight = R.drawable.done_success_light,
        defaultIconDark = R.drawable.done_success_dark,
    ),
    Info(
        defaultIconLight = R.drawable.done_info_light,
        defaultIconDark = R.drawable.done_info_dark,
    ),
    Warning(
        defaultIconLight = R.drawable.done_warning_light,
        defaultIconDark = R.drawable.done_warning_dark,
    ),
    Danger(
        defaultIconLight = R.drawable.done_error_light,
        defaultIconDark = R.drawable.done_error_dark,
    ),
    /**
     * Unlike the other four entries, this one uses the same drawable for both light and dark.
     */
    Raiffeisen(
        defaultIconLight = R.drawable.ui_ic_logo_black_framed,
        defaultIconDark = R.drawable.ui_ic_logo_black_framed,
    ),
}
