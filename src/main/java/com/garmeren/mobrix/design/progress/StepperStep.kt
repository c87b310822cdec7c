package com.garmeren.mobrix.design.progress

/**
 * One step of [StepperUDS]: its [state] draws the squircle, and a non-null [label] is shown
 * under it.
 */
data class StepperStep(
    val state: StepperStepState,
    val label: String? = null,
)
