/*
 * Produces the secondary small-button colors for another spot in DebitTravelInsuranceAction; the
 * body matches the other secondary-color classes except for its group key and trace name.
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
internal class DebitTravelInsuranceActionColors4 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    /**
     * Forwarding lets the companion instance be called directly as a function value with a
     * composer and a change mask.
     */
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // The key -2114552612 identifies this group in the composition and must stay the same
        // between recompositions.
        composer!!.startReplaceGroup(-2114552612)
        if (isTraceInProgress()) {
            traceEventStart(-2114552612, changed, -1, ak.a(1240))
        }
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        /**
         * Holds no state, so this one shared instance serves every call.
         */
        val instance: DebitTravelInsuranceActionColors4 = DebitTravelInsuranceActionColors4()
    }
}
