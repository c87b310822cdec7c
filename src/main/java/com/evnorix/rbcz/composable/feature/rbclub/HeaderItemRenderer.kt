/*
 * Draws one header row of a lazy list as a large sub-header. The title comes from the header
 * item's string resource and is read during composition through stringResource.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS

internal class HeaderItemRenderer(
    private val header: RbClubDataItem.HeaderItem
) {

    @Composable
    fun LazyItemScope.renderHeaderItem() {
        ListSubHeaderUDS(
            size = ListSubHeaderSize.Large,
            title = stringResource(header.labelRes)
        )
    }
}
