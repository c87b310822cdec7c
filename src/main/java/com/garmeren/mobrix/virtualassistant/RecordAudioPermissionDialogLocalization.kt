/*
 * Holds the five texts of a dialog asking for record-audio permission, each a Localizer that
 * defaults to a bundled string resource, so callers can override any one text and keep the rest.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.util.Localizer

/**
 * As a data class, sets compare by value, and copy() replaces single texts.
 */
data class RecordAudioPermissionDialogLocalization(
    val title: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_record_audio_permission_dialog_title),
    val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_record_audio_permission_dialog_caption),
    val iconContentDescription: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_record_audio_permission_dialog_icon_content_description),
    val notNowButton: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_record_audio_permission_dialog_not_now_button_title),
    val goSettingsButton: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_record_audio_permission_dialog_go_settings_button_title),
)
