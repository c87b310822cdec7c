/*
 * Handles one press on a story: it flags the press, waits for release, and navigates only when a
 * short press completes. isPressed is cleared afterwards whether or not navigation happened.
 */
package com.garmeren.mobrix.design.story

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun PressGestureScope.onStoryPress(
    offset: Offset,
    maxWidth: Int,
    state: StoryStateUDS,
    isPressed: MutableState<Boolean>,
) {
    val pressStartedAt = System.currentTimeMillis()

    isPressed.value = true
    // False when the gesture is cancelled, which skips navigation.
    val released = tryAwaitRelease()

    val pressDuration = System.currentTimeMillis() - pressStartedAt

    // Short taps navigate: the left quarter goes back, the rest advances.
    if (released && pressDuration < 200) {
        // Integer division: with maxWidth 1000 the threshold is 250, so a tap at x = 250 still
        // goes back.
        if (offset.x > maxWidth / 4) {
            state.next()
        } else {
            state.previous()
        }
    }

    isPressed.value = false
}
