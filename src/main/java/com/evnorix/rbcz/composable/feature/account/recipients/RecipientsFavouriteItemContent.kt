/*
 * Draws one row of the reorderable favourites list, choosing its content by the kind of
 * RecipientsFavouriteListItem at the index: a dismissible info box, the section header, or a
 * recipient row with heart and handle icons. Each row is wrapped in ReorderableItem so the shared
 * ReorderableLazyListState can move it. Only recipient rows get the long-press drag gesture and
 * the drag elevation. Texts, bank names, flags and callbacks all come from the constructor, so new
 * data needs a new instance.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import cz.rb.app.smartphonebanking.R
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * items drives indexing and the choice of branch, while favourites is read only to find the last
 * recipient row.
 */
internal class RecipientsFavouriteItemContent(
    private val items: List<RecipientsFavouriteListItem>,
    private val state: ReorderableLazyListState,
    private val showInfoBox: Boolean,
    private val onHideInfoBox: () -> Unit,
    private val bankCodes: Map<String, String>,
    private val favourites: SnapshotStateList<RecipientsFavouriteListItem>,
    private val onNavigateToPayment: (PaymentRecipient) -> Unit,
    private val onPreferenceChange: (recipientId: String, isPreferred: Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items; the list lookup throws for an out-of-range index.
        val item = items[index]
        // The key passed here is the item's itemKey, the same value RecipientsFavouriteItemKey
        // returns for the lazy list. This lets the reorder state match this slot to its list
        // entry.
        ReorderableItem(
            state,
            item.itemKey,
        ) { isDragging ->
            val elevation by animateDpAsState(
                targetValue = if (isDragging) {
                    // While this row is being dragged, elevation animates toward the dragged
                    // value, and it returns to the default when the row is released. Only
                    // recipient rows apply it.
                    UnifiedDesignSystemTheme.elevation.draggedElevation
                } else {
                    UnifiedDesignSystemTheme.elevation.defaultElevation
                },
                label = "elevation_value",
            )

            // Only the Item branch attaches detectReorderAfterLongPress, so Alert and Header rows
            // cannot start a drag themselves.
            when (item) {
                RecipientsFavouriteListItem.Alert -> {
                    // When showInfoBox is false, the Alert slot stays in the list but draws
                    // nothing. Tapping the close icon only calls onHideInfoBox. Because
                    // showInfoBox is fixed at construction, the box stays visible until an
                    // instance is built with false.
                    if (showInfoBox) {
                        ContainedCellUDS(
                            modifier = Modifier
                                .padding(top = UnifiedDesignSystemTheme.spaces.large),
                            primaryText = stringResource(R.string.payment_recipients_text_preferred),
                            leading = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
                            trailing = {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null,
                                    modifier = Modifier.clickable(onClick = onHideInfoBox)
                                )
                            },
                            style = showContainedCellStyle(),
                        )
                    }
                }

                // The header row is drawn whenever it is in items, with no condition, and is
                // always enabled.
                RecipientsFavouriteListItem.Header -> {
                    ListSubHeaderUDS(
                        modifier = Modifier
                            .padding(top = UnifiedDesignSystemTheme.spaces.large)
                            .padding(horizontal = UnifiedDesignSystemTheme.spaces.large)
                            .cardPartShadow(clips = CardShadowClips.bottom),
                        title = stringResource(R.string.payment_recipients_label_preferred),
                        enabled = true,
                        size = ListSubHeaderSize.Large,
                    )
                }

                is RecipientsFavouriteListItem.Item -> {
                    val recipient = item.recipient
                    // isLast and showDivider both compare index with favourites.lastIndex. The row
                    // at that index gets the last-item shadow and no divider, and every other row
                    // gets a divider. Dragging starts only after a long press. Tapping the heart
                    // reports the recipient id with true to onPreferenceChange.
                    RecipientBaseItem(
                        modifier = Modifier
                            .lazyColumnShadowedItem(
                                isLast = index == favourites.lastIndex,
                                elevation = elevation,
                            )
                            .detectReorderAfterLongPress(state),
                        item = recipient,
                        bankName = bankCodes[recipient.account.bankCode] ?: "",
                        trailing = ListCellUDSDualHorizontalItem(
                            first = ListCellUDSTrailing.IconAction(
                                icon = painterResource(id = R.drawable.ui_ic_heart_filled),
                                contentDescription = "",
                                iconTint = UnifiedDesignSystemTheme.colors.iconAccent,
                                onClick = { onPreferenceChange(recipient.recipientId, true) },
                            ),
                            second = ListCellUDSTrailing.IconAction(
                                icon = painterResource(id = R.drawable.ui_ic_burger_hor),
                                contentDescription = "",
                                onClick = {},
                            ),
                        ),
                        showDivider = index != favourites.lastIndex,
                        onNavigateToPayment = onNavigateToPayment,
                    )
                }
            }
        }
    }
}
