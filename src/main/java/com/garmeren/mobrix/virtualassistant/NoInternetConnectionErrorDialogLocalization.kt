/*
 * Holds the texts for the virtual assistant's no-internet-connection error dialog, each defaulting
 * to a Localizer.Res built from a string resource id.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.util.Localizer

/**
 * As a data class with defaults, callers can override single texts by named argument or copy(),
 * and the other texts keep their resource defaults.
 */
data class NoInternetConnectionErrorDialogLocalization(
    val dialogTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_no_internet_connection_dialog_dialog_title),
    val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_no_internet_connection_dialog_caption),
    val iconContentDescription: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_no_internet_connection_dialog_icon_content_description),
    val closeButtonTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_no_internet_connection_dialog_close_button_title),
    val tryAgainButtonTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_no_internet_connection_dialog_try_again_button_title),
)
