/*
 * Draws one row of a reorderable category settings list and picks the composable from the row's
 * item variant: an info alert, a section subheader, an empty-section hint shown only while its
 * flag is true, or a category cell. The owner passes in the item, its index, the shared categories
 * list, the reorder state, the view model and three observed State values. Only unselected
 * category cells are wired to the drag handler and get an elevation that lifts while dragged.
 * Heart taps hand the item to move actions built on the view model. Icon descriptions come from
 * three private char-array builders.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsViewModel.RbClubSettingsListItem
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem

import cz.rb.app.smartphonebanking.R

import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

/**
 * Holds everything one row needs, so a renderer is built per item and index. The State values and
 * the snapshot list are read during composition, so changing them recomposes the row.
 */
internal class RbClubSettingsItemRenderer(
    private val item: RbClubSettingsListItem,
    private val index: Int,
    private val categories: SnapshotStateList<RbClubSettingsListItem>,
    private val state: ReorderableLazyListState,
    private val noPreferredItemsInfoVisible: State<Boolean?>,
    private val noDefaultItemsInfoVisible: State<Boolean?>,
    private val viewModel: RbClubSettingsViewModel,
    private val lastPreferredItem: State<String?>,
) {

    @Composable
    fun renderListItem(
        scope: BoxScope,
        isDragged: Boolean,
    ) {
        // Animates between the theme's low and high elevation whenever isDragged flips. Only the
        // unselected-item branch uses it, so other rows never lift.
        val elevation by animateDpAsState(
            if (isDragged) UnifiedDesignSystemTheme.elevation.high else UnifiedDesignSystemTheme.elevation.low,
            label = ""
        )
        // The branches are tested top to bottom. An item that matches none of them renders
        // nothing, because this `when` has no else branch.
        when {
            item is RbClubSettingsListItem.Alert -> {
                ContainedCellUDS(
                    primaryText = stringResource(R.string.rbclub_categories_description),
                    modifier = Modifier.padding(
                        bottom = UnifiedDesignSystemTheme.spaces.medium,
                    ),
                    style = ContainedCellUDSDefaults.infoStyle(),
                )
            }
            // Both section titles share one subheader, and only the preferred title gets bottom
            // padding. isLast holds only for the final entry: with five categories, only index 4.
            item is RbClubSettingsListItem.PreferredItemsTitle ||
            item is RbClubSettingsListItem.DefaultItemsTitle -> {
                ListSubHeaderUDS(
                    modifier = Modifier.lazyColumnShadowedItem(
                        hasPaddingBottom = (item is RbClubSettingsListItem.PreferredItemsTitle),
                        isLast = index == categories.lastIndex
                    ),
                    title = stringResource(
                        if (item is RbClubSettingsListItem.PreferredItemsTitle)
                            R.string.rbclub_categories_favorites
                        else R.string.rbclub_categories_other
                    ),
                    size = ListSubHeaderSize.Medium,
                )
            }
            item is RbClubSettingsListItem.NoPreferredItemsInfo -> {
                // Comparing with `== true` hides the hint while the flag is still null, not only
                // when it is false.
                if (noPreferredItemsInfoVisible.value == true) {
                    InfoText()
                }
            }
            item is RbClubSettingsListItem.NoDefaultItemsInfo -> {
                if (noDefaultItemsInfoVisible.value == true) {
                    // Same hint as the preferred section, but called with true.
                    InfoText(true)
                }
            }
            item is RbClubSettingsListItem.Item -> {
                // Only these rows get detectReorder, so only they can start a drag through the
                // reorder state. Their trailing area has two icon actions, and the drag-handle
                // icon's click does nothing by itself.
                if (!item.isSelected) {
                    ListCellUDSLocalized(
                        modifier = Modifier.lazyColumnShadowedItem(
                            elevation = elevation
                        ).detectReorder(state),
                        label = ListCellUDSLabel.Label(text = item.title),
                        trailing = ListCellUDSDualHorizontalItem(
                            first = ListCellUDSTrailing.IconAction(
                                icon = painterResource(R.drawable.ui_ic_heart_filled),
                                contentDescription = String(filledHeartDescription(1823273079 - 1062211719 - 125)).intern(),
                                iconTint = UnifiedDesignSystemTheme.colors.iconPrimary,
                                onClick = MoveToDefaultAction(viewModel, item)
                            ),
                            second = ListCellUDSTrailing.IconAction(
                                icon = painterResource(R.drawable.ui_ic_burger_hor),
                                contentDescription = String(dragHandleDescription(704478688 - -477225292 - 123)).intern(),
                                iconTint = UnifiedDesignSystemTheme.colors.iconPrimary,
                                onClick = NoOpAction
                            )
                        ),
                        showDivider = item.label != lastPreferredItem.value,
                    )
                } else {
                    // Selected rows take no drag modifier or elevation. Both isLast and
                    // showDivider depend only on whether this is the final index of categories.
                    ListCellUDSLocalized(
                        modifier = Modifier.lazyColumnShadowedItem(
                            isLast = index == categories.lastIndex
                        ),
                        label = ListCellUDSLabel.Label(item.title),
                        trailing = ListCellUDSTrailing.IconAction(
                            icon = painterResource(R.drawable.ui_ic_heart_outlined),
                            contentDescription = String(outlinedHeartDescription((0x200e0f78 xor 0x15c50c67) - 92)).intern(),
                            onClick = MoveToPreferredAction(viewModel, item)
                        ),
                        showDivider = index != categories.lastIndex,
                    )
                }
            }
        }
    }

    // Builds an obfuscated string from the given seed.
    private fun filledHeartDescription(seed: Int): CharArray {
        // Only the first char depends on the seed, and each later entry is XORed from an entry set
        // before it. The assignment order therefore matters, and reordering these lines changes
        // the result.
        val cs = CharArray(5)
        cs[0] = (0xffffdf1b.toInt() xor seed).toChar()
        cs[4] = (cs[0].code xor 0x1c).toChar()
        cs[3] = (cs[4].code xor 6).toChar()
        cs[2] = (cs[3].code xor 0x13).toChar()
        cs[1] = (cs[4].code xor 0x11).toChar()
        return cs
    }

    // Builds an obfuscated string from the given seed.
    private fun dragHandleDescription(seed: Int): CharArray {
        val cs = CharArray(6)
        // The seed sets index 1, and every other index is derived from it through indices 3 and 4,
        // so index 1 must be assigned first.
        cs[1] = (0x5ec4 xor seed).toChar()
        cs[3] = (cs[1].code xor 0x12).toChar()
        cs[4] = (cs[3].code xor 2).toChar()
        cs[5] = (cs[3].code xor 0x15).toChar()
        cs[2] = (cs[4].code xor 0x17).toChar()
        cs[0] = (cs[1].code xor 0x17).toChar()
        return cs
    }

    // Builds an obfuscated string from the given seed.
    private fun outlinedHeartDescription(seed: Int): CharArray {
        val cs = CharArray(5)
        // This builder starts at index 4. Index 2 and then index 3 must exist before index 1 can
        // be computed from index 3.
        cs[4] = (0x2b7 xor seed).toChar()
        cs[2] = (cs[4].code xor 0x15).toChar()
        cs[3] = (cs[2].code xor 0x13).toChar()
        cs[0] = (cs[4].code xor 0x1c).toChar()
        cs[1] = (cs[3].code xor 0x17).toChar()
        return cs
    }

}
