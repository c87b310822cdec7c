package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * One navigation tab. Lambdas compare by reference, so data-class equality holds only for pages
 * sharing the same lambda instances.
 */
data class ScaffoldPage(
    val screen: NavigationScreen,
    @DrawableRes val outlinedIconRes: Int,
    @DrawableRes val filledIconRes: Int,
    @StringRes val labelRes: Int,
    @StringRes val contentDescriptionRes: Int,
    val isHighlighted: Boolean = false,
    val alertMessageProvider: (() -> Int?)? = null, // Lambda to provide the alert message resource, null if no alert
    val onTap: (() -> Unit)? = null // Optional callback when the tab is tapped
)
