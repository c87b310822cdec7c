/*
 * Second secondary-color factory for GuardInsuranceAction; it behaves like the first apart from
 * its group key 1292158436 and its trace name, and callers use the shared instance.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import gnodelntl.ak

/** Colors of a small button in [GuardInsuranceAction]. */
internal class GuardInsuranceActionColors2 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    /**
     * Delegates so the object satisfies Function2 while buttonColors stays callable by name.
     */
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        composer!!.startReplaceGroup(1292158436)
        if (isTraceInProgress()) {
            traceEventStart(1292158436, changed, -1, ak.a(1289))
        }
        // To get custom colors, clear the matching bit in mask 31 as well as passing the color,
        // because set bits select the defaults.
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: GuardInsuranceActionColors2 = GuardInsuranceActionColors2()
    }
}
