/*
 * Adds vertical scrolling to a caller's modifier when the object is invoked like a function,
 * always using the ScrollState given at construction.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NewAppointmentCommonPageScrollModifier(
    private val scrollState: ScrollState
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Every call reuses that one state, so each scrolled modifier shares its position.
        return modifier.verticalScroll(scrollState)
    }

}
