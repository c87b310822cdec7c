/*
 * Holds shared composable lambdas: an empty one, and a preview that renders
 * NewAppointmentPage2Screen with a new nav controller and fixed arguments.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsNewAppointmentPage2ScreenKt {
    val emptyContent: @Composable () -> Unit = {}

    val previewContent: @Composable () -> Unit = {
        NewAppointmentPage2Screen(
            navController = rememberNavController(),
            String(secondArgumentChars((0x2c5e26ee xor 0x59500b5a) + 95)).intern(),
            null,
            false,
            null,
            {},
            "",
            {},
            {}
        )
    }

    // Rebuilds the screen's second argument from an obfuscated seed.
    private fun secondArgumentChars(seed: Int): CharArray {
        val chars = CharArray(2)
        chars[1] = (0x2e60 xor seed).toChar()
        // The first character is the second with bit 0x10 flipped, so both follow from one seed.
        chars[0] = (chars[1].code xor 0x10).toChar()
        return chars
    }
}
