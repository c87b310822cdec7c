package com.evnorix.rbcz.api.model.goals

/**
 * A goal is collecting until its target is reached, then maturing.
 */
enum class SavingGoalPhase {
    Collecting,
    Maturing,
}
