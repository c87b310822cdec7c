/*
 * Writes each rating passed in into shared integer Compose state; any Int is stored as given.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableIntState

internal class SetRatingAction(private val feedbackRatingState: MutableIntState) : (Int) -> Unit {

    override fun invoke(rating: Int): Unit {
        feedbackRatingState.value = rating
    }
}
