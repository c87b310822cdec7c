/*
 * Bundles the text sources for a numeric keyboard's close, clear-input, confirm and biometry
 * labels, each defaulting to a string resource so callers override only the labels they need.
 */
package com.garmeren.mobrix.design.keyboard

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

data class NumericKeyboardLocalizer(
    val closeLabel: Localizer = Localizer.Res(R.string.ui_label_close),
    val clearInputLabel: Localizer = Localizer.Res(R.string.ui_label_clear_input),
    val confirmLabel: Localizer = Localizer.Res(R.string.ui_label_confirm),
    val useBiometryLabel: Localizer = Localizer.Res(R.string.ui_label_use_biometry)
)
