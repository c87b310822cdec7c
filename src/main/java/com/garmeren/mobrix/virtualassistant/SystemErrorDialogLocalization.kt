/*
 * Bundles four Localizer texts, each defaulting to a Localizer.Res string resource, so callers
 * pass only the texts they want changed.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.util.Localizer

/**
 * As a data class, copy() replaces single texts and keeps the rest, and equal texts make equal
 * instances.
 */
data class SystemErrorDialogLocalization(
    val title: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_system_error_dialog_title),
    val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_system_error_dialog_caption),
    val iconContentDescription: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_system_error_dialog_icon_content_description),
    val closeButtonTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_system_error_dialog_close_button_title)
)
