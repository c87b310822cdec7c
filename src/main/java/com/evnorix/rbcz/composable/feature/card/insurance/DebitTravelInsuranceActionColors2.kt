/*
 * Supplies the tertiary color set for a small button, exposed as a Function2 so the single shared
 * instance can be passed wherever a composable color factory is expected.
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
internal class DebitTravelInsuranceActionColors2 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // The replace group opened here is closed just before the return; skipping endReplaceGroup
        // would unbalance the composer's group stack.
        composer!!.startReplaceGroup(-253228136)
        if (isTraceInProgress()) {
            traceEventStart(-253228136, changed, -1, ak.a(1263))
        }
        // Unlike its secondary-colored siblings, this asks for tertiary colors; mask 31 marks all
        // five leading arguments as unset, so defaults replace the 0L and null values.
        val colors = ButtonSmallUDSDefaults.tertiaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: DebitTravelInsuranceActionColors2 = DebitTravelInsuranceActionColors2()
    }
}
