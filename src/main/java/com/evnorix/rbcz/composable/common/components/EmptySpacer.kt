package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

object EmptySpacer : ListCellUDSTrailing {
    /**
     * onClick is never used. The trailing slot always renders nothing.
     */
    override fun content(onClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit {
        return ListCellUDSTrailing.None.content(onClick)
    }
}
