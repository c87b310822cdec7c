package com.garmeren.mobrix.design.progress

import androidx.annotation.DrawableRes

/**
 * What a step's squircle shows: an icon or a digit.
 */
sealed class StepperStepContent {

    /** The drawable [icon] inside the squircle. */
    data class Icon(@DrawableRes val icon: Int) : StepperStepContent()

    /** The one-digit number [digit] inside the squircle. */
    data class Digit(val digit: Int) : StepperStepContent()
}
