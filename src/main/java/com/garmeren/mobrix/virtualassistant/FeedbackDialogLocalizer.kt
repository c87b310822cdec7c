/*
 * Holds the texts a feedback dialog shows, each defaulting to a string resource, plus a nested
 * FeedbackUDSLocalizer built with its own defaults.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.feedback.FeedbackUDSLocalizer
import com.garmeren.mobrix.design.util.Localizer

/**
 * As a data class, callers can replace any one text through named arguments or copy while the
 * others keep their defaults.
 */
data class FeedbackDialogLocalizer(
    val title: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_dialog_title),
    val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_dialog_caption),
    val notNowButtonLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_dialog_not_now_button_label),

    val udsLocalizer: FeedbackUDSLocalizer = FeedbackUDSLocalizer(),
)
