package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.response.Document

/**
 * One document row of the list: its title over its date; a tap goes to the click handler, which
 * opens a bank document's detail or downloads an uploaded one. The last row of a group has no divider.
 */
@Composable
internal fun showDocumentItem(
    modifier: Modifier,
    doc: Document,
    isLast: Boolean,
    documentClickHandler: DocumentClickHandler,
) {
    ListCellUDS(
        label = ListCellUDSLabel.LabelCaption(doc.title, doc.bornDate.orEmpty()),
        modifier = modifier,
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = !isLast,
        onClick = { documentClickHandler.onDocumentClick(doc) },
    )
}
