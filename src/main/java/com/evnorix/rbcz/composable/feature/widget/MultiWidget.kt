package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.composable.utils.withContentDescription

/**
 * A widget listing several products of one kind: the title with the count pill, the rows drawn
 * by [listCell] and, when not every product fits, the button to all of them.
 */
@Composable
fun MultiWidget(
    modifier: Modifier = Modifier,
    title: String,
    pillText: String? = null,
    buttonText: String? = null,
    showButton: Boolean = false,
    contentDescription: String? = null,
    onButtonClick: () -> Unit = {},
    listCell: @Composable () -> Unit,
) {
    WidgetUDSCard(modifier = modifier.withContentDescription(contentDescription)) {
        WidgetHeader(
            title = title,
            trailing = pillText?.let { WidgetHeaderTrailing.Pill(it) },
        )
        listCell()
        if (showButton && buttonText != null) {
            ListCellUDS(
                label = ListCellUDSLabel.Label(buttonText),
                onClick = onButtonClick,
            )
        }
    }
}
