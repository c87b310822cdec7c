package com.garmeren.mobrix.design.progress

/**
 * Test tags of [StepperUDS]: [firstTag] marks the whole stepper; the others are suffixed with the
 * step's index and mark each step ([secondTag]), its icon ([thirdTag]), its digit ([fourthTag])
 * and its label ([fifthTag]).
 */
data class StepperUDSTestTags(
    val firstTag: String = "StepperUDS",
    val secondTag: String = "StepperUDS.step",
    val thirdTag: String = "StepperUDS.icon",
    val fourthTag: String = "StepperUDS.digit",
    val fifthTag: String = "StepperUDS.label",
)
