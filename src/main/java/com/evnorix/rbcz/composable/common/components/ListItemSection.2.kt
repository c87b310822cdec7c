package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize

@Composable
fun ListItemSection(
    modifier: Modifier = Modifier,
    useWidget: Boolean = true,
    headerTitleText: String? = null,
    headerSize: ListSubHeaderSize = ListSubHeaderSize.Large,
    // defines data for each list item in the section
    itemList: List<SectionListItemData>,
    paddingBottom: Dp = 0.dp,
    insertSeparator: Boolean = false,
    showDividerAfterLastItem: Boolean = !useWidget
) {
    // The flag decides whether the section draws its own title. Separators are always dropped when
    // a widget wraps the content.
    val sectionContent: @Composable (Boolean) -> Unit = { showHeader ->
        listItemSection(
            modifier = modifier,
            headerTitle = if (showHeader) headerTitleText else null,
            size = headerSize,
            list = itemList,
            paddingBottom = paddingBottom,
            insertSeparator = if (useWidget) false else insertSeparator,
            showDividerAfterLastItem = showDividerAfterLastItem
        )
    }
    when (useWidget) {
        // Without a widget, the section draws its own title.
        false -> sectionContent(true).also { return }
        // With a title, HeaderWidget renders it, so the inner section gets false and the title is
        // not shown twice. Large maps to Large and every other size to Default.
        true -> when (headerTitleText) {
            null -> {
                WidgetUDSCard {
                    sectionContent(false)
                }
            }
            else -> HeaderWidget(
                title = headerTitleText,
                impact = if (headerSize == ListSubHeaderSize.Large) WidgetHeaderSize.Large else WidgetHeaderSize.Default
            ) {
                sectionContent(false)
            }
        }
    }
}
