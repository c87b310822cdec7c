package com.evnorix.rbcz.composable.common.screen

import androidx.annotation.StringRes

/**
 * One consent of a consent screen: its title, its (HTML) text and the label of the switch or check
 * box that accepts it. [accepted] is written by the screen as the user toggles it.
 */
class ConsentItem(
    @StringRes val labelId: Int,
    val text: String,
    @StringRes val switchLabelId: Int,
    var accepted: Boolean = false,
)
