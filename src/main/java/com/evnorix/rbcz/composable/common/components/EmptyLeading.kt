package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags

/**
 * Leading slot for cells without leading content. It renders only the theme's small leading space.
 */
object EmptyLeading : ListCellUDSLeading {

    @Composable
    override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
        ListCellUDSLeading.Space().content(enabled, testTags)
    }
}
