package com.garmeren.mobrix.design.feedback

import androidx.annotation.IntRange
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

/**
 * Holds the selected rating. Call [selectRating] to set the rating.
 *
 * @param rating A value between 1 and 5 for the initial selected rating value
 * @param onStateChange Called with the rating on every state change, can be used for side effects.
 */
@Stable
public class RatingState(
    @IntRange(1, 5) rating: Int? = null,
    private val onStateChange: (Int) -> Unit = {},
) {
    // Snapshot state, so reading it in a composable triggers recomposition; the private setter
    // keeps selectRating the only writer.
    var state: Int? by mutableStateOf(rating)
        private set

    /**
     * to be called to update the state.
     */
    fun selectRating(rating: Int) {
        state = rating
        // Runs after the state is written and on every call, even when the rating is unchanged.
        onStateChange(rating)
    }

    companion object {
        /**
         * The lambda is not saved, so each restore takes it from the caller.
         */
        fun saver(onStateChange: (Int) -> Unit): Saver<RatingState, Int> {
            return Saver(
                save = { state ->
                    state.state
                },
                restore = { rating ->
                    RatingState(rating, onStateChange)
                })
        }
    }

}
