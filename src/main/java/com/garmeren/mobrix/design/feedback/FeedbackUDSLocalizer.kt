package com.garmeren.mobrix.design.feedback

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

/**
 * The spoken names of the feedback ratings: the star, and the five faces from angry to excited.
 */
data class FeedbackUDSLocalizer(
    val feedbackRatingStar: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_star),
    val feedbackRatingAngryFace: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_angry_face),
    val feedbackRatingSadFace: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_sad_face),
    val feedbackRatingNeutralFace: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_neutral_face),
    val feedbackRatingHappyFace: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_happy_face),
    val feedbackRatingExcitedFace: Localizer = Localizer.Res(R.string.designsystem_sdk_feedback_rating_excited_face),
)
