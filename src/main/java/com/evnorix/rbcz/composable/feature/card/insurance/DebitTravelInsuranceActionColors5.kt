/*
 * Gives the secondary color set for a small button; a caller invokes the shared instance with its
 * composer, and the result comes straight from ButtonSmallUDSDefaults.secondaryColors.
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
internal class DebitTravelInsuranceActionColors5 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        composer!!.startReplaceGroup(153506981)
        if (isTraceInProgress()) {
            // The trace key repeats the group key 153506981, which ties the trace section to this
            // group.
            traceEventStart(153506981, changed, -1, ak.a(1242))
        }
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Must run on every path that reached startReplaceGroup; an early return before it would
        // leave the group open.
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: DebitTravelInsuranceActionColors5 = DebitTravelInsuranceActionColors5()
    }
}
