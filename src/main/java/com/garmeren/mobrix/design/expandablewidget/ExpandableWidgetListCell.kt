package com.garmeren.mobrix.design.expandablewidget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.util.Localizer

/**
 * One list cell of [ExpandableWidgetUDS]. The widget copies each cell with its own enabled and
 * skeleton values before drawing it; by default the skeleton follows the nearest LocalSkeleton.
 */
data class ExpandableWidgetListCell(
    val label: ListCellUDSLabel,
    val leadingPart: ListCellUDSLeading = ListCellUDSLeading.None,
    val trailingPart: ListCellUDSTrailing? = null,
    val isVisibleWhenCollapsed: Boolean = true,
    val enabled: Boolean = true,
    val skeletonContent: @Composable () -> Boolean = { ExpandableWidgetListSkeletonShown.isSkeletonShown() },
    val skeletonDescriptionContent: @Composable () -> Localizer = ExpandableWidgetListCellLocalizer.instance,
) {
    /**
     * The cell followed by the widget's spacing between cells.
     */
    val content: @Composable () -> Unit
        get() = {
            ListCellUDSLocalized(
                label = label,
                leading = leadingPart,
                trailing = trailingPart,
                enabled = enabled,
                skeleton = skeletonContent(),
                skeletonContentDescription = skeletonDescriptionContent(),
            )
            Spacer(modifier = Modifier.height(ExpandableWidgetListCellSpacing.getCellSpacing()))
        }
}
