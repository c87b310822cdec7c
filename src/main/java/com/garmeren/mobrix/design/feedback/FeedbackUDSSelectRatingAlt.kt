/*
 * Callback that ignores its Boolean argument and selects the rating index fixed at construction.
 */
package com.garmeren.mobrix.design.feedback

internal class FeedbackUDSSelectRatingAlt(private val rating: RatingState, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        rating.selectRating(index)
    }
}
