package com.garmeren.mobrix.design.util

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

@Composable
@Preview
fun BaseScaffoldWithRequestFocusPreview() {
    designSystemTheme {}
}

/**
 * A utility composable that clears the focus when the keyboard is hidden.
 * This function must be called in a composable scope and passes the SoftwareKeyboardController
 * to the provided composable lambda.
 * The keyboard visibility is observed to clear the focus when the keyboard is hidden, for example
 * as a result of pressing the IME action like "Done" or "Back" on the keyboard.
 *
 * @param onReceive A composable lambda that receives the SoftwareKeyboardController.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FocusClearingEffect(
    onReceive: @Composable (SoftwareKeyboardController?) -> Unit,
) {
    // rememberUpdatedState lets the long-running effect read the latest IME visibility without
    // restarting.
    val keyboardVisibilityState by rememberUpdatedState(newValue = WindowInsets.isImeVisible)
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // A new focusManager restarts collection and resets the skipped start value.
    LaunchedEffect(focusManager) {
        // snapshotFlow emits the current value first and then only distinct changes, so drop(1)
        // skips the start value and every later change to hidden clears focus, whether the
        // keyboard was visible or hidden at start.
        snapshotFlow { keyboardVisibilityState }
            .drop(1)
            .filter { isKeyboardVisible -> !isKeyboardVisible }
            .collect { focusManager.clearFocus(true) }
    }

    onReceive(softwareKeyboardController)
}

/**
 * Executes the provided [content] with the focus requester that requests focus
 * after a specified delay using a [LaunchedEffect].
 *
 * @param delayInMillis The delay in milliseconds before requesting focus.
 * @param content The composable content that binds the focus requester.
 */
@Composable
fun RequestFocusAfterDelay(
    delayInMillis: Long = 0,
    content: @Composable (FocusRequester) -> Unit,
) {
    // remember keeps one requester across recompositions, so the effect and content share it.
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        delay(delayInMillis)
        focusRequester.requestFocus()
    }

    // Content must attach the requester to a focusable node before the effect requests focus.
    content(focusRequester)
}
