/*
 * Listens for taps in a pointer-input scope, and each tap focuses the field, opens the keyboard
 * and collapses the toolbar.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private suspend fun PointerInputScope.detectFocusTaps(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
    isExpanded: MutableState<Boolean>,
) {
    // The keyboard show is skipped when the keyboard is null, but the focus request and collapse
    // still run; this call suspends while taps are watched.
    detectTapGestures(
        onTap = {
            focusRequester.requestFocus()
            keyboard?.show()
            isExpanded.value = false
        }
    )
}
