/*
 * Holds the title, body and two button texts for the camera-permission dialog, each defaulting to
 * a string resource, so callers override only what differs.
 */
package com.garmeren.mobrix.qrcode.scanner

import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.qrcode.scanner.R

/**
 * As a data class, copy() can replace one text and keep the other defaults.
 */
data class PermissionDialogLocalization(
        val title: Localizer = Localizer.Res(R.string.qr_code_scanner_allow_access_to_camera_dialog_title),
        val text: Localizer = Localizer.Res(R.string.qr_code_scanner_allow_access_to_camera_dialog_text),
        val goToSettings: Localizer = Localizer.Res(R.string.qr_code_scanner_dialog_open_settings),
        val close: Localizer = Localizer.Res(R.string.qr_code_scanner_dialog_close)
)
