package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListSubHeaderColorStyle
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTestTags
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing

/**
 * Holds the arguments for ListSubHeaderUDS; equality compares every constructor value, modifier
 * included. Headers start expanded unless told otherwise.
 */
data class ExpandableWidgetListSubHeader(
    val modifier: Modifier = Modifier,
    val title: String,
    val expanded: Boolean = true,
    val size: ListSubHeaderSize = ListSubHeaderSize.Medium,
    val colorStyle: ListSubHeaderColorStyle = ListSubHeaderColorStyle.TintPrimary,
    val trailing: ListSubHeaderUDSTrailing? = null,
    val testTags: ListSubHeaderUDSTestTags = ListSubHeaderUDSTestTags(),
) {
    /**
     * Each read builds a new lambda over this instance's values; as a body property it is left out
     * of equals and hashCode. ListSubHeaderUDS has no open state, so expanded is not passed on.
     */
    val content: @Composable () -> Unit
        get() = {
            ListSubHeaderUDS(
                modifier = modifier,
                title = title,
                size = size,
                colorStyle = colorStyle,
                trailing = trailing,
                testTags = testTags
            )
        }
}
