package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletons class for ListCellUDSTrailing
 *
 */
object ComposableSingletonsListCellUDSTrailingKt {
    /***********************************************************************************************
     * ListCellUDSTrailing
     **********************************************************************************************/

    // Fixed 20.dp placeholder used as trailing content
    @JvmField
    val lambda: @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
        { isEnabled: Boolean, tags: ListCellUDSTestTags, listAppearance: Boolean -> Spacer(Modifier.size(20.dp)) }

    /**
     * Previews
     *
     */
    @JvmField
    val lambda1: @Composable () -> Unit = { ListCellTrailingContentPreview() }
}
