package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults

/**
 * Default pill style for a pill action, using all UDS defaults.
 */
internal object ActionSlotPillAction2 {

    /**
     * Gives the same style as ActionSlotPillAction1.resolveStyle(); callable only during
     * composition.
     */
    @Composable
    fun resolveStyle(): PillStyle =
        PillUDSDefaults.style()
}
