/*
 * Renders a dashboard card that lists the first five items of a MultiWidgetData. It adds a count
 * pill and a button when there are more than five items. The button runs the caller's callback if
 * one is given; otherwise it stores the widget data and balance visibility in DashboardScreenData,
 * then navigates to the all-products route. Each item becomes a list cell built by ItemListCell.
 * When drag-and-drop payment is on, each cell is wrapped in a drop target, and every item must
 * then be a bank account. shouldShowMultiWidget decides separately, from a debug setting, whether
 * the widget is shown at all.
 */
package com.evnorix.rbcz.composable.feature.dashboard.widget

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelBlur
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.debug.DebugMultiWidgetType
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.dashboard.DragAndDropPaymentItem
import com.evnorix.rbcz.composable.feature.widget.MultiWidget
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import kotlin.math.min

@Composable
fun <T> DashboardMultiWidget(
    modifier: Modifier = Modifier,
    navController: NavController? = null,
    widgetData: MultiWidgetData<T>,
    blurBalances: Boolean,
    @StringRes titleTextId: Int,
    @StringRes pillTextId: Int,
    @StringRes buttonTextId: Int,
    contentDescription: String? = null,
    onItemClick: ((T) -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    dragAndDropPayment: Boolean = false,
) {
    // Both values are kept across recompositions and recomputed when the item count changes.
    val overflow = remember(widgetData.items.size) { widgetData.items.size > 5 }
    // This is the index of the last rendered cell, capped at 4 because only five items are drawn.
    // With 8 items it is 4, and with 3 items it is 2. With no items it is -1, but then no cells
    // render.
    val lastItemIndex = remember(widgetData.items.size) { min(4, widgetData.items.size - 1) }

    // For example, with 12 items the pill text is "12", then one character from pillTextJoinChars,
    // then the pillTextId string.
    MultiWidget(
        modifier = modifier,
        title = stringResource(id = titleTextId),
        pillText = if (overflow) {
            "${widgetData.items.size}" +
                String(pillTextJoinChars((-34 - 1158677063) xor 0xbab74c52.toInt())).intern() +
                stringResource(id = pillTextId)
        } else {
            // With five or fewer items there is no pill and no button, so every item fits in the
            // card.
            null
        },
        buttonText = if (overflow) stringResource(id = buttonTextId) else null,
        showButton = overflow,
        contentDescription = contentDescription,
        onButtonClick = {
            if (onButtonClick != null) {
                // A caller-supplied callback replaces the default navigation entirely, so
                // DashboardScreenData is not touched in this branch.
                onButtonClick()
            } else {
                // The shared screen data is written before navigate is called. If navController is
                // null, the data is still written but no navigation happens.
                DashboardScreenData.widgetData = widgetData
                // Balances are shown exactly when they are not blurred here.
                DashboardScreenData.showBalance = !blurBalances
                navController?.navigate(NavigationScreen.AllProducts.route)
            }
        },
        listCell = {
            widgetData.items.take(5)
                .forEachIndexed { index, item ->
                    if (dragAndDropPayment) {
                        // Drop targets need an account with a currency. A plain BankAccount is
                        // converted, and any other item type throws during composition. The
                        // exception message comes from argumentErrorChars.
                        val accountWithCurrency =
                            when (item) {
                                is BankAccount -> BankAccountWithCurrency.createFromAccount(item)
                                is BankAccountWithCurrency -> item
                                else -> throw IllegalArgumentException(
                                    String(argumentErrorChars((0x58443c3 xor 0x3e60f548) - 95)).intern()
                                )
                            }
                        // The drop handler does nothing when navController is null; the cell still
                        // renders and accepts drags.
                        DragAndDropPaymentItem(
                            sourceAccount = accountWithCurrency,
                            // The account dragged onto this one pays to it.
                            onDrop = { target ->
                                if (navController != null) {
                                    LaunchAccountEffectLambda(navController, accountWithCurrency).LaunchAccountEffect(target)
                                }
                            },
                        ) {
                            ItemListCell(
                                widgetData = widgetData,
                                item = item,
                                blurBalances = blurBalances,
                                index = index,
                                lastItemIndex = lastItemIndex,
                                onItemClick = onItemClick,
                            )
                        }
                    } else {
                        // This is the same cell as the drag-and-drop branch, just without the
                        // drop-target wrapper.
                        ItemListCell(
                            widgetData = widgetData,
                            item = item,
                            blurBalances = blurBalances,
                            index = index,
                            lastItemIndex = lastItemIndex,
                            onItemClick = onItemClick,
                        )
                    }
                }
        },
    )
}

/**
 * Builds one list cell by combining a label, a leading image and a trailing balance or pill, all
 * read from widgetData for this item. Tapping the cell passes the item to onItemClick, if one is
 * given.
 */
@Composable
internal fun <T> ItemListCell(
    widgetData: MultiWidgetData<T>,
    item: T,
    blurBalances: Boolean,
    index: Int,
    lastItemIndex: Int,
    onItemClick: ((T) -> Unit)?,
) {
    val context = LocalContext.current
    // A non-null identifier adds a caption under the display name; a null one leaves a single-line
    // label.
    val identifier = widgetData.getIdentifier(context, item)

    // Get the balance/trailing text for this item
    val trailingText = widgetData.formatBalance(context, item)

    // Get card-specific tracking state (if item is a Card)
    val card = item as? Card
    // Items that are not a Card get a null state, so their trailing text falls through to the
    // blurrable label.
    val cardTrackingState = card?.getCurrentCardTrackingState()

    // Label
    val label = if (identifier != null) {
        ListCellUDSLabel.LabelCaption(widgetData.getDisplayName(context, item), identifier)
    } else {
        ListCellUDSLabel.Label(widgetData.getDisplayName(context, item))
    }

    // Trailing with pill or label based on tracking state
    val trailing: ListCellUDSTrailing =
        if (trailingText != null) {
            // Processing, Shipping and Delivered show a success pill, Expiring shows an error pill
            // and Blocked shows a primary pill. Pills show the text even when blurBalances is
            // true. Any other state uses the blurrable label.
            if (cardTrackingState != null) {
                when (cardTrackingState) {
                    CardTrackingState.Processing,
                    CardTrackingState.Shipping,
                    CardTrackingState.Delivered,
                    -> ListCellUDSTrailing.Pill(trailingText, PillUDSDefaults.successPillStyle())

                    CardTrackingState.Expiring -> ListCellUDSTrailing.Pill(trailingText, PillUDSDefaults.errorPillStyle())

                    CardTrackingState.Blocked -> ListCellUDSTrailing.Pill(trailingText, PillUDSDefaults.primaryPillStyle())

                    else -> ListCellUDSTrailingLabelBlur(trailingText, blurBalances)
                }
            } else {
                ListCellUDSTrailingLabelBlur(trailingText, blurBalances)
            }
        } else {
            // Without trailing text nothing is drawn on the right, even for a card that has a
            // tracking state.
            ListCellUDSTrailing.None
        }

    // Leading
    val leading: ListCellUDSLeading = if (widgetData.getSecondaryText(item) == null) {
        // A null value from getSecondaryText means no image, so the cell gets an empty leading
        // slot.
        EmptyLeading
    } else {
        val ud = UnifiedDesignSystemTheme
        // The value from getSecondaryText is passed as the image model. It is loaded through the
        // cached painter at avatar size, with a null content description.
        ListCellUDSLeading.Image(
            painter = rememberCachedImagePainter(model = widgetData.getSecondaryText(item)),
            null,
            size = ud.spaces.avatarSize(),
        )
    }

    // The divider is hidden only on lastItemIndex. With 7 items, only five render and index 4 has
    // no divider.
    ListCellUDSLocalized(
        label = label,
        leading = leading,
        trailing = trailing,
        showDivider = index != lastItemIndex,
        onListCellClick = { onItemClick?.invoke(item) },
    )
}

// The debug setting controls when the multi-widget appears.
// - When null: default visibility (show only when there are 3+ items)
// - When Never: never show the widget
// - When Always: always show the widget

fun shouldShowMultiWidget(
    itemsSize: Int,
): Boolean {
    // The when has no else branch, so it compiles only while null, Always and Never cover every
    // value.
    return when (DebugData.multiWidgetType) {
        // By default, 2 items hide the widget and 3 show it. With three to five items the widget
        // appears without the pill or the button.
        null -> itemsSize >= 3
        DebugMultiWidgetType.Always -> true
        DebugMultiWidgetType.Never -> false
    }
}

// Builds the characters of an encoded string from the given seed.
private fun pillTextJoinChars(seed: Int): CharArray =
    charArrayOf((0xffffb1e5.toInt() xor seed).toChar())

// Builds the characters of an encoded string from the given seed.
private fun argumentErrorChars(seed: Int): CharArray {
    // Every index from 0 to 27 is assigned exactly once below.
    val chars = CharArray(28)
    // Only this entry uses the seed; each later line derives its character by XOR from an entry
    // already set. That is why the order of the lines matters: reading an entry before it is set
    // would read a zero character.
    chars[23] = (0xffffb60c.toInt() xor seed).toChar()
    chars[21] = (chars[23].code xor 0x45).toChar()
    chars[13] = (chars[21].code xor 0xb).toChar()
    chars[27] = (chars[23].code xor 0x4d).toChar()
    chars[16] = (chars[21].code xor 0x15).toChar()
    chars[1] = (chars[27].code xor 0x1f).toChar()
    chars[22] = (chars[23].code xor 0x44).toChar()
    chars[7] = (chars[13].code xor 0x2a).toChar()
    chars[19] = (chars[21].code xor 0x17).toChar()
    chars[8] = (chars[27].code xor 0x1f).toChar()
    chars[26] = (chars[7].code xor 0x21).toChar()
    chars[5] = (chars[26].code xor 0xb).toChar()
    chars[4] = (chars[26].code xor 0x24).toChar()
    chars[24] = (chars[13].code xor 7).toChar()
    chars[12] = (chars[4].code xor 0x34).toChar()
    chars[6] = (chars[7].code xor 0x20).toChar()
    chars[3] = (chars[1].code xor 0x15).toChar()
    chars[0] = (chars[21].code xor 0x21).toChar()
    chars[17] = (chars[27].code xor 0x1d).toChar()
    chars[11] = (chars[26].code xor 0x45).toChar()
    chars[18] = (chars[11].code xor 0x4f).toChar()
    chars[2] = (chars[8].code xor 0x13).toChar()
    chars[15] = (chars[22].code xor 0x11).toChar()
    // XOR with 0 copies chars[18] unchanged, and index 10 below copies chars[17] the same way.
    chars[9] = (chars[18].code xor 0).toChar()
    chars[20] = (chars[1].code xor 6).toChar()
    chars[14] = (chars[4].code xor 0x32).toChar()
    chars[10] = (chars[17].code xor 0).toChar()
    chars[25] = (chars[0].code xor 0x30).toChar()
    return chars
}
