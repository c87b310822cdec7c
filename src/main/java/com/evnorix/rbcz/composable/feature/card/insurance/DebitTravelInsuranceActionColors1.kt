/*
 * Supplies the secondary color set for a small button as a composable function value: invoke
 * forwards to buttonColors, which wraps the defaults lookup in a replace group and, while a trace
 * is recording, a trace section.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import gnodelntl.ak

/** Colors of a small button in [DebitTravelInsuranceAction]. */
internal class DebitTravelInsuranceActionColors1 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // Throws if composer is null; the group opened here must be closed by endReplaceGroup
        // before returning, and its key differs from those of the sibling color classes.
        composer!!.startReplaceGroup(-698367112)
        if (isTraceInProgress()) {
            traceEventStart(-698367112, changed, -1, ak.a(1265))
        }
        // Mask 31 sets the five low bits, one per leading argument, so the four 0L colors and the
        // null fall back to library defaults.
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: DebitTravelInsuranceActionColors1 = DebitTravelInsuranceActionColors1()
    }
}
