package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags

/**
 * Leading slot for cells without leading content. It renders only ListCellThemeSpacer.
 */
object EmptyLeading : ListCellUDSLeading {

    override fun content(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return ListCellThemeSpacer
    }
}
