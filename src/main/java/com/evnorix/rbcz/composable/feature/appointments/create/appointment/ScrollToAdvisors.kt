/*
 * Animates the scroll state to the pixel offset held in the shared integer state, and suspends
 * until the animation finishes.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

internal suspend fun scrollToAdvisors(scrollState: ScrollState, listOfAdvisorsYPosition: MutableIntState) {
    scrollState.animateScrollTo(listOfAdvisorsYPosition.intValue)
}
