/*
 * Builds the content of a lazy list with one row per suggested note string. The returned lambda
 * must be invoked inside a LazyListScope, such as a LazyColumn's content block. Tapping a row runs
 * ApplySuggestedNote, built from that row's text and the shared note state.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue

import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized

import cz.rb.app.smartphonebanking.R

/**
 * The click action is remembered with noteState and item as keys, so it is rebuilt only when one
 * of them changes. An empty items list emits no rows.
 */
internal fun NoteEditScreenItemsContent(
    items: List<String>,
    noteState: MutableState<TextFieldValue>
): LazyListScope.() -> Unit =
    {
        itemsIndexed(items) { index, item ->
            val action = remember(noteState, item) { ApplySuggestedNote(item, noteState) }

            // Each row shows the suggestion beside a search icon at the small cell height. The
            // icon has no content description.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(item),
                leading = ListCellUDSLeading.Icon(
                    painter = painterResource(R.drawable.ui_ic_search),
                    contentDescription = null
                ),
                // No divider below the last row
                showDivider = index != items.lastIndex,
                modifier = Modifier.height(ListCellUDSDefaults.smallHeight),
                onListCellClick = action,
            )
        }
    }
