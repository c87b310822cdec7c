package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults

/**
 * Default pill style for a pill action, using all UDS defaults.
 */
internal object ActionSlotPillAction1 {

    /**
     * Callable only during composition; returns PillUDSDefaults.style() as is, with no overrides
     * applied.
     */
    @Composable
    fun resolveStyle(): PillStyle =
        PillUDSDefaults.style()
}
