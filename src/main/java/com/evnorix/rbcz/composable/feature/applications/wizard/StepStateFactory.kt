/*
 * Factory for a Compose int state seeded with ApplicationStepScreenData.step at call time. Later
 * changes to either value do not affect the other.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object StepStateFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(ApplicationStepScreenData.step)
}
