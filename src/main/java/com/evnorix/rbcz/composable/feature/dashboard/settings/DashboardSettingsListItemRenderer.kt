/*
 * Draws one row of the dashboard-settings reorderable list in Compose, choosing the widget by the
 * runtime subtype of the item it holds. The caller passes in shared State handles that set
 * paddings and dividers: whether each info text shows, and which keys are the first shown, last
 * shown and last hidden. These let rows at section edges join into shadowed groups. Draggable rows
 * attach detectReorderAfterLongPress with the shared ReorderableLazyListState, and a drag flag
 * from the caller drives an animated elevation. Private helpers build label and
 * content-description strings from integer seeds by chained XOR.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem

import cz.rb.app.smartphonebanking.R

import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * Holds one item plus read-only State handles. Their values are read during composition, so a
 * change to any of them recomposes the row. The navController is passed only to the settings click
 * of Item rows.
 */
internal class DashboardSettingsListItemRenderer(
    private val item: DashboardSettingsViewModel.DashboardSettingsListItem,
    private val reorderableState: ReorderableLazyListState,
    private val noShownItemsInfoVisibleState: State<Boolean?>,
    private val noHiddenItemsInfoVisibleState: State<Boolean?>,
    private val firstShownItemState: State<String?>,
    private val lastHiddenItemState: State<String?>,
    private val navController: NavHostController,
    private val lastShownItemState: State<String?>,
) {

    /**
     * Subtypes not matched below fall through to the empty else branch and render nothing.
     */
    @Composable
    fun renderListItem(boxScope: BoxScope, isItemDragged: Boolean) {
        // The target elevation comes from the theme: dragged while the row is being moved, resting
        // otherwise.
        val elevation = if (isItemDragged) {
            UnifiedDesignSystemTheme.elevation.dragged()
        } else {
            UnifiedDesignSystemTheme.elevation.resting()
        }
        // animateDpAsState eases between the two targets instead of jumping. Its value is read
        // only in the Item branch.
        val elevationValue =
            animateDpAsState(targetValue = elevation, label = decodeSeventeenChars(2042515909))
        when (item) {
            is DashboardSettingsViewModel.DashboardSettingsListItem.HiddenItemsTitle -> {
                // Upper-cased header for the hidden section. It gets top padding only when the "no
                // shown items" text is visible; because of == true, a null State counts as not
                // visible.
                ListSubHeaderUDS(
                    Modifier.lazyColumnShadowedItem(
                        hasPaddingTop = noShownItemsInfoVisibleState.value == true,
                    ),
                    stringResource(R.string.dashboard_settings_label_hidden).uppercase(),
                    true,
                )
            }
            is DashboardSettingsViewModel.DashboardSettingsListItem.FakeShownItem,
            is DashboardSettingsViewModel.DashboardSettingsListItem.FakeHiddenItem,
            -> {
                // Placeholder row for both fake subtypes. It has zero height and no divider, but
                // it keeps the reorder detector, so it still acts as a position in the reorderable
                // list.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(label = decodeEmptyChars(355227246)),
                    modifier = Modifier
                        .height(0.dp)
                        .detectReorderAfterLongPress(reorderableState),
                    hasDivider = false,
                )
            }
            is DashboardSettingsViewModel.DashboardSettingsListItem.NoShownItemsInfo -> {
                // The == true check treats null as false, so the text appears only when the state
                // is explicitly true.
                if (noShownItemsInfoVisibleState.value == true) {
                    InfoText(textResId = R.string.dashboard_settings_label_no_shown)
                }
            }
            is DashboardSettingsViewModel.DashboardSettingsListItem.NoHiddenItemsInfo -> {
                if (noHiddenItemsInfoVisibleState.value == true) {
                    // Bottom padding closes the shadowed group when the hidden section is empty.
                    InfoText(
                        modifier = Modifier.lazyColumnShadowedItem(hasPaddingBottom = true),
                        textResId = R.string.dashboard_settings_label_no_hidden,
                    )
                }
            }
            is DashboardSettingsViewModel.DashboardSettingsListItem.Item -> {
                // Padding and divider depend on matching this row's key against the shared keys.
                // For example, if firstShownItemState holds "A" and item.key is "A", the row gets
                // top padding. A row whose key equals lastShownItemState or lastHiddenItemState
                // draws no divider. Only this branch applies the animated elevation.
                ListCellUDSLocalized(
                    modifier = Modifier
                        .lazyColumnShadowedItem(
                            hasPaddingTop = firstShownItemState.value == item.key,
                            hasPaddingBottom = lastHiddenItemState.value == item.key,
                            elevation = elevationValue.value,
                        )
                        .detectReorderAfterLongPress(reorderableState),
                    label = ListCellUDSLabel.Label(
                        label = if (DebugData.isShowTouchTargets) {
                            "${item.label}" + decodeTwoChars(1692184027) + item.order + decodeSingleChar(1140625183)
                        } else {
                            // This is the plain label. Only when DebugData.isShowTouchTargets is
                            // set does the branch above append item.order between two helper-built
                            // strings.
                            item.label
                        },
                    ),

                    trailing = if (item.isVisible2) {
                        // When isVisible2 is true, the trailing slot holds two icon actions:
                        // settings, whose click receives the item and navController, and move.
                        ListCellUDSDualHorizontalItem(
                            action1 = ListCellUDSTrailing.IconAction(
                                painterResource(R.drawable.ui_ic_settings_outlined),
                                decodeEightChars(1226724809),
                                onClick = DashboardSettingsItemClick(item, navController),
                            ),
                            action2 = ListCellUDSTrailing.IconAction(
                                painterResource(R.drawable.ui_ic_burger_hor),
                                decodeSixCharsSecond(311000350),
                                onClick = DashboardSettingsMoveClick,
                            ),
                        )
                    } else {
                        // Otherwise the trailing slot holds a single icon action wired to
                        // DashboardSettingsHideClick.
                        ListCellUDSTrailing.IconAction(
                            painterResource(R.drawable.ui_ic_burger_hor),
                            decodeSixCharsFirst(1026767170),
                            onClick = DashboardSettingsHideClick,
                        )
                    },
                    horizontalPadding = UnifiedDesignSystemTheme.spaces.cellHorizontal(),
                    hasDivider = lastShownItemState.value != item.key && lastHiddenItemState.value != item.key,
                )
            }
            else -> {}
        }
    }

    // The helpers below rebuild obfuscated strings from XOR-chained characters.

    private fun decodeSixCharsFirst(seed: Int): String {
        // Every multi-char helper here follows one scheme. The first slot filled is seed XOR a
        // constant, and toChar keeps only its low 16 bits. Each later slot is an earlier slot's
        // code XOR a small constant, so slots must be filled in the written order, not by index.
        // intern() returns the pooled instance for equal strings.
        val cs = CharArray(6)
        cs[0] = (0x3920 xor seed).toChar()
        // Reads cs[0], so this line must follow the one above.
        cs[3] = (cs[0].code xor 5).toChar()
        cs[1] = (cs[0].code xor 0x17).toChar()
        cs[4] = (cs[3].code xor 2).toChar()
        cs[5] = (cs[4].code xor 0x17).toChar()
        cs[2] = (cs[4].code xor 0x17).toChar()
        return String(cs).intern()
    }

    /**
     * Seventeen chars rooted at cs[4], which is set first. cs[12] is cs[4] XOR 0, so those two
     * slots hold the same character.
     */
    private fun decodeSeventeenChars(seed: Int): String {
        val cs = CharArray(17)
        cs[4] = (0x51a4 xor seed).toChar()
        cs[12] = (cs[4].code xor 0).toChar()
        cs[15] = (cs[12].code xor 0xe).toChar()
        cs[9] = (cs[4].code xor 0xd).toChar()
        cs[13] = (cs[4].code xor 0x15).toChar()
        cs[7] = (cs[12].code xor 0x3e).toChar()
        cs[11] = (cs[15].code xor 0x19).toChar()
        cs[16] = (cs[4].code xor 0xf).toChar()
        cs[5] = (cs[15].code xor 0x1b).toChar()
        cs[6] = (cs[16].code xor 0xb).toChar()
        cs[3] = (cs[16].code xor 3).toChar()
        cs[1] = (cs[6].code xor 0xb).toChar()
        cs[14] = (cs[3].code xor 4).toChar()
        cs[8] = (cs[12].code xor 4).toChar()
        cs[0] = (cs[9].code xor 0xd).toChar()
        cs[10] = (cs[14].code xor 0xc).toChar()
        cs[2] = (cs[4].code xor 8).toChar()
        return String(cs).intern()
    }

    /**
     * A single char: seed XOR a constant. 0xffff8f36.toInt() is negative, but toChar keeps only
     * the low 16 bits.
     */
    private fun decodeSingleChar(seed: Int): String {
        val cs = charArrayOf((0xffff8f36.toInt() xor seed).toChar())
        return String(cs).intern()
    }

    /**
     * The seed is ignored, and the result always has zero length.
     */
    private fun decodeEmptyChars(seed: Int): String {
        val cs = CharArray(0)
        return String(cs).intern()
    }

    /**
     * cs[1] is derived first and cs[0] from it, so the two characters differ only in bit 3 (XOR
     * 8).
     */
    private fun decodeTwoChars(seed: Int): String {
        val cs = CharArray(2)
        cs[1] = (0xffffadf3.toInt() xor seed).toChar()
        cs[0] = (cs[1].code xor 8).toChar()
        return String(cs).intern()
    }

    /**
     * Six chars rooted at cs[0]. cs[1] depends on cs[2], which depends on cs[4], so those two are
     * set before cs[1].
     */
    private fun decodeSixCharsSecond(seed: Int): String {
        val cs = CharArray(6)
        cs[0] = (0x7d7c xor seed).toChar()
        cs[4] = (cs[0].code xor 7).toChar()
        cs[2] = (cs[4].code xor 0x17).toChar()
        cs[3] = (cs[0].code xor 5).toChar()
        cs[5] = (cs[0].code xor 0x10).toChar()
        cs[1] = (cs[2].code xor 7).toChar()
        return String(cs).intern()
    }

    /**
     * Eight chars rooted at cs[1]. cs[0] is cs[7] XOR 0, so the first and last characters are
     * equal.
     */
    private fun decodeEightChars(seed: Int): String {
        val cs = CharArray(8)
        cs[1] = (0x55ac xor seed).toChar()
        cs[5] = (cs[1].code xor 0xb).toChar()
        cs[7] = (cs[5].code xor 0x1d).toChar()
        cs[0] = (cs[7].code xor 0).toChar()
        cs[6] = (cs[7].code xor 0x14).toChar()
        cs[3] = (cs[6].code xor 0x13).toChar()
        cs[4] = (cs[0].code xor 0x1a).toChar()
        cs[2] = (cs[7].code xor 7).toChar()
        return String(cs).intern()
    }
}
