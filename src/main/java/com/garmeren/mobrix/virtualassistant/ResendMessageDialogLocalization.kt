/*
 * Holds the five texts of the resend-message dialog, each defaulting to a string resource wrapped
 * in Localizer.Res, so callers override only the texts they need.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.util.Localizer

/**
 * Being a data class, copy(title = ...) swaps one text while keeping the other defaults.
 */
data class ResendMessageDialogLocalization(
    val title: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_resend_message_dialog_title),
    val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_resend_message_dialog_caption),
    val iconContentDescription: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_resend_message_dialog_icon_content_description),
    val tryAgainButtonTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_resend_message_dialog_try_again_button_title),
    val closeButtonTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_resend_message_dialog_close_button_title),
)
