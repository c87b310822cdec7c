/*
 * Lays out a lazy column with a leading item, three section entries, four indexed list cells and
 * five trailing items, in that order. Section and cell labels share one prefix built at runtime
 * and are numbered from zero.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel

internal val widgetListContent: @Composable () -> Unit = {
    LazyColumn {
        item(content = leadingItem)

        val prefixChars = CharArray(5)
        // Each later character is derived from one set before it, so the assignments must keep
        // this order: index 4, then 3, then 0, 1 and 2.
        prefixChars[4] = (0xffffa84a xor 0xffffa86a).toInt().toChar()
        prefixChars[3] = (prefixChars[4].code xor 0x4d).toChar()
        prefixChars[0] = (prefixChars[3].code xor 4).toChar()
        prefixChars[1] = (prefixChars[3].code xor 0x19).toChar()
        prefixChars[2] = (prefixChars[3].code xor 8).toChar()
        val prefix = String(prefixChars).intern()

        // Each label is the prefix followed by its index.
        val sectionLabels = ArrayList<String>(3)
        for (i in 0 until 3) {
            sectionLabels.add(prefix + i)
        }
        sectionItems(sectionLabels, content = sectionItemContent)

        val cellLabels = ArrayList<String>(4)
        // Cell labels restart at zero, so their first three match the section labels.
        for (i in 0 until 4) {
            cellLabels.add(prefix + i)
        }
        itemsIndexed(cellLabels) { index, label ->
            ListCellUDS(
                ListCellUDSLabel.Label(label),
                Modifier.listItem(itemPosition(cellLabels, index))
            )
        }

        // The trailing items follow the cells in this fixed order.
        item(content = firstTrailingItem)
        item(content = secondTrailingItem)
        item(content = thirdTrailingItem)
        item(content = fourthTrailingItem)
        item(content = fifthTrailingItem)
    }
}
