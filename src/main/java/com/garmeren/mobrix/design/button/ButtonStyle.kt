/*
 * Maps each button style to a composable lambda that fetches its Material 3 ButtonColors from
 * ButtonUDSDefaults.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable

/**
 * Call colors only inside composition; it looks the colors up on each call rather than storing
 * them.
 */
enum class ButtonStyle(val colors: @Composable () -> ButtonColors) {
    Contained({ ButtonUDSDefaults.primaryButtonColors() }),
    Outlined({ ButtonUDSDefaults.outlinedButtonColors() }),
    Text({ ButtonUDSDefaults.textButtonColors() }),
    Danger({ ButtonUDSDefaults.secondaryButtonColors() });
}
