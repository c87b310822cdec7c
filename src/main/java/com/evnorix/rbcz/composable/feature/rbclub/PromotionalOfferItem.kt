package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

/**
 * One offer row of the club's offer lists: the partner (tag; the title, the offer's id, when it has
 * none) over the subtitle (or the offer's text, code, when there is none); a click opens the offer.
 * The last row of a list has no divider.
 */
@Composable
internal fun PromotionalOfferItem(
    item: RbClubDataItem.PromotionalItem,
    isLast: Boolean,
    onItemClicked: (RbClubDataItem.PromotionalItem) -> Unit,
) {
    ListCellUDS(
        label = ListCellUDSLabel.LabelCaption(item.tag.ifEmpty { item.title }, item.subtitle ?: item.code),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = !isLast,
        onClick = { onItemClicked(item) },
    )
}
