/*
 * Returns secondary colors for a small button, bracketing the lookup in a replace group keyed
 * 1833750302 and, only while a trace is recording, in a trace section.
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
internal class DebitTravelInsuranceActionColors3 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // composer!! throws NullPointerException on a null composer, so callers must pass the
        // composer in scope.
        composer!!.startReplaceGroup(1833750302)
        if (isTraceInProgress()) {
            traceEventStart(1833750302, changed, -1, ak.a(1264))
        }
        // ButtonSmallUDSDefaults.$stable shifted left by 15 bits passes that object's stability
        // flag in the changed argument, above the bits used for the earlier parameters.
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: DebitTravelInsuranceActionColors3 = DebitTravelInsuranceActionColors3()
    }
}
