/*
 * Supplies secondary colors for a small button in GuardInsuranceAction, computing them inside a
 * keyed replace group so the composer tracks this lookup as its own group.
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
internal class GuardInsuranceActionColors1 : Function2<Composer?, Int, ButtonSmallUDSDefaults.ButtonSmallColorsUDS> {
    override operator fun invoke(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        return buttonColors(composer, changed)
    }
    fun buttonColors(composer: Composer?, changed: Int): ButtonSmallUDSDefaults.ButtonSmallColorsUDS {
        // A null composer fails here with NullPointerException before any group is opened.
        composer!!.startReplaceGroup(-1570599177)
        if (isTraceInProgress()) {
            traceEventStart(-1570599177, changed, -1, ak.a(1291))
        }
        // With mask 31, every one of the five leading arguments takes its default, so changing the
        // 0L values alone has no effect.
        val colors = ButtonSmallUDSDefaults.secondaryColors(0L, 0L, 0L, 0L, null, composer, ButtonSmallUDSDefaults.`$stable` shl 15, 31)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return colors
    }
    companion object {
        val instance: GuardInsuranceActionColors1 = GuardInsuranceActionColors1()
    }
}
